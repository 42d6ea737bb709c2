/*
 * Holds a null-safe emptiness check; spaces count as content, so " " is not empty.
 */
package me.mvp.frame.utils;

public class StringUtils {

    private StringUtils() {
    }

    /**
     * 字符串是否为 null 或长度为 0
     */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
