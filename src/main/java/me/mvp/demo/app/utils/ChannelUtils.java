/*
 * Works out the install channel by asking the PackageManager which installer package installed
 * this app.
 */
package me.mvp.demo.app.utils;

import com.blankj.utilcode.util.Utils;

public class ChannelUtils {

    private static final String GOOGLE_PLAY_INSTALLER = "com.android.vending";

    private ChannelUtils() {
    }

    /**
     * 是否为 Google Play 渠道（由 Google Play 安装）
     */
    public static boolean isGooglePlay() {
        // The constant is on the left, so a null installer (as with a sideloaded APK) gives false
        // instead of throwing.
        return GOOGLE_PLAY_INSTALLER.equals(
                Utils.getApp().getPackageManager().getInstallerPackageName(Utils.getApp().getPackageName()));
    }
}
