/*
 * Application entry point: after the base setup it starts the third-party SDKs, but only when the
 * user has agreed to the protocol or the app came from Google Play.
 */
package me.mvp.demo.app;

import me.mvp.demo.app.utils.ChannelUtils;
import me.mvp.demo.app.utils.MySpUtils;
import me.mvp.frame.base.BaseApplication;

public class App extends BaseApplication {

    @Override
    public void onCreate() {
        // Must run first, because the base class calls Utils.init, which MySpUtils and
        // ChannelUtils need in order to reach SharedPreferences and the PackageManager.
        super.onCreate();
        // 已同意用户协议（或 Google Play 渠道）时才初始化第三方 SDK
        if (MySpUtils.isAgreeProtocol() || ChannelUtils.isGooglePlay()) {
            AppConfiguration.initThirdSDK(this);
        }
    }
}
