/*
 * Builds ready-to-send Bluetooth messages for the time-sync and status-query commands, each from a
 * command object's encoded frame plus a text label; some of the int constants are returned as
 * command ids by the cmd classes.
 */
package me.mvp.demo.yoyo.protocol;

import java.util.Calendar;

import me.mvp.demo.bluetooth.BluetoothMessage;
import me.mvp.demo.yoyo.protocol.cmd.StatusCmd;
import me.mvp.demo.yoyo.protocol.cmd.TimeSetCmd;

public class ProtocolMannager {

    public static final int CMD_STATUS = 1;
    public static final int CMD_CONFIG = 2;
    public static final int CMD_CONTRL = 3;
    public static final int CMD_SET_TIME = 4;
    public static final int CMD_CONFIG2 = 0x05;
    public static final int CMD_CONFIG3 = 0x06;

    private static short getNowMins() {
        Calendar calendar = Calendar.getInstance();
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int mins = calendar.get(Calendar.MINUTE);
        // Counts minutes since Monday 00:00 in the default time zone: Sunday maps to 6, Monday to
        // 0. For example, Wednesday 10:30 gives (2*24+10)*60+30 = 3510, and the largest value,
        // 10079, fits a short.
        if (week == Calendar.SUNDAY) week = 6;
        else week -= 2;
        return (short) ((((week) * 24 + hour) * 60) + mins);
    }

    public static BluetoothMessage nowTime() {
        return new BluetoothMessage(new TimeSetCmd(getNowMins()).encode(), "同步时间");
    }

    public static BluetoothMessage getStatusInfo() {
        return new BluetoothMessage(new StatusCmd().encode(), "获取状态信息");
    }

}
