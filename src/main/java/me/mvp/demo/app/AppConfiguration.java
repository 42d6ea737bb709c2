/*
 * Holds the static setup for third-party SDKs; at present this initializes the BLE manager with
 * the Application.
 */
package me.mvp.demo.app;

import android.app.Application;

import com.clj.fastble.BleManager;

public class AppConfiguration {

    private AppConfiguration() {
    }

    /**
     * 初始化第三方 SDK（用户同意协议后）
     */
    public static void initThirdSDK(Application application) {
        // The BLE manager is given the Application, not an Activity, so it can outlive any screen.
        BleManager.getInstance().init(application);
    }
}
