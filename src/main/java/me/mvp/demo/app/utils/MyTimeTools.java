package me.mvp.demo.app.utils;

import java.util.Locale;

/**
 * 时间格式化工具
 */
public class MyTimeTools {

    /**
     * @param minutesOfDay 一天中的分钟数（如 8:30 为 510）
     * @return "HH:mm"，如 "08:30"
     */
    public static String formatterMMSS(short minutesOfDay) {
        return String.format(Locale.US, "%02d:%02d", minutesOfDay / 60, minutesOfDay % 60);
    }
}
