/*
 * Abstract base for control commands: it holds the on/off, timer and weekday fields and a helper
 * that writes a short little-endian.
 */
package me.mvp.demo.yoyo.protocol.cmd;

import me.mvp.demo.app.utils.NumberUtils;
import me.mvp.demo.yoyo.protocol.BaseProtocol;

/**
 * 控制指令：开关、两组定时与星期
 */
public abstract class ContrlCmd extends BaseProtocol {
    boolean isOff = false;
    boolean isCloseFirstGrp = false;
    short _1GrpOpenTime;
    short _1GrpCloseTime;
    short _1GrpOpenRecycerDuration;
    short _1GrpCloseRecycerDuration;
    short _2GrpOpenTime;
    short _2GrpCloseTime;
    short _2GrpOpenRecycerDuration;
    short _2GrpCloseRecycerDuration;
    byte mWeek;

    /**
     * Writes the low byte first; 510 (0x01FE) puts 0xFE at start and 0x01 at start+1, and the
     * method returns start+2 for the next field.
     */
    protected int insertBytes(byte[] data, int start, short value) {
        byte[] bytes = NumberUtils.shortToBytes(value);
        data[start++] = bytes[1];
        data[start++] = bytes[0];
        return start;
    }
}
