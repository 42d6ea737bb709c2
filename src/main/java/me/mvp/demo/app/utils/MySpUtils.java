/*
 * Keeps two persistent settings in the default SPUtils store: whether the protocol was agreed to,
 * and the MAC address of the current device.
 */
package me.mvp.demo.app.utils;

import com.blankj.utilcode.util.SPUtils;

public class MySpUtils {

    private static final String KEY_AGREE_PROTOCOL = "agree_protocol";
    private static final String KEY_CUR_MAC_ADDRESS = "cur_mac_address";

    private MySpUtils() {
    }

    /**
     * 是否已同意用户协议和隐私政策
     */
    public static boolean isAgreeProtocol() {
        // Defaults to false, so on a fresh install App.onCreate skips SDK setup unless the install
        // came from Google Play.
        return SPUtils.getInstance().getBoolean(KEY_AGREE_PROTOCOL, false);
    }

    public static void setAgreeProtocol() {
        // No shown code clears the flag, so once it is set it stays true.
        SPUtils.getInstance().put(KEY_AGREE_PROTOCOL, true);
    }

    /**
     * 保存当前连接设备的 mac 地址
     */
    public static void saveCurMacAddress(String mac) {
        SPUtils.getInstance().put(KEY_CUR_MAC_ADDRESS, mac);
    }

    /**
     * 当前连接设备的 mac 地址，没有时为 ""
     */
    public static String getCurMacAddress() {
        // Returns "" when nothing has been saved, so callers should test for an empty string
        // rather than null.
        return SPUtils.getInstance().getString(KEY_CUR_MAC_ADDRESS, "");
    }
}
