/*
 * Holds a two-group command with on/off, mWindPower, mWuNum and week bytes, and encodes it through
 * BaseProtocol.encode into a 22-byte payload under command id CMD_CONTRL. setDeviceType must come
 * before setmWindPower, because the power setter reads deviceType at call time to decide whether
 * to alter the value. getPayload reads the fields only when encode is called.
 */
package me.mvp.demo.yoyo.protocol.cmd;

import me.mvp.demo.app.utils.NumberUtils;
import me.mvp.demo.yoyo.protocol.BaseProtocol;
import me.mvp.demo.yoyo.protocol.ProtocolMannager;

public class ConfigCmd extends BaseProtocol {
    String deviceId;
    byte deviceType;
    boolean isOff = false;
    /**
     * Defaults to 0; only setmWindPower changes it, possibly with bits 0x0A ORed in.
     */
    byte mWindPower = 0;
    byte mWuNum = 0;
    boolean isCloseGrp1 = false;
    short _1GrpOpenTime;
    short _1GrpCloseTime;
    short _1GrpOpenRecycerDuration;
    short _1GrpCloseRecycerDuration;

    boolean isCloseGrp2 = false;
    short _2GrpOpenTime;
    short _2GrpCloseTime;
    short _2GrpOpenRecycerDuration;
    short _2GrpCloseRecycerDuration;

    boolean isWarnNoResoure = false;
    byte mWeek;

    @Override
    protected byte getCmdId() {
        // CMD_CONTRL, the int 3, is narrowed to a byte and placed right after the 0xFA header.
        return ProtocolMannager.CMD_CONTRL;
    }

    @Override
    protected byte[] getPayload() {
        int index = 0;
        // 22 bytes = on/off, mWindPower, mWuNum at 0 to 2, the group 1 flag at 3 with its shorts
        // at 4 to 11, the group 2 flag at 12 with its shorts at 13 to 20, and mWeek at 21.
        byte[] data = new byte[22];
        // 开关
        data[index++] = (byte) (isOff ? 0x00 : 0x01);
        // 功率
        data[index++] = mWindPower;
        // Unlike Config2Cmd, one power byte and one mWuNum byte cover both groups and come before
        // the group blocks.
        data[index++] = mWuNum;
        // Grp0
        data[index++] = (byte) (isCloseGrp1 ? 0x00 : 0x01);
        // Group flags are inverted like isOff, true writing 0x00. Each insertBytes call adds two
        // bytes and returns the new index, which must be kept.
        index = insertBytes(data, index, _1GrpOpenTime);
        index = insertBytes(data, index, _1GrpCloseTime);
        index = insertBytes(data, index, _1GrpOpenRecycerDuration);
        index = insertBytes(data, index, _1GrpCloseRecycerDuration);

        // Grp1
        data[index++] = (byte) (isCloseGrp2 ? 0x00 : 0x01);
        // The group 2 flag is at byte 12, and its four shorts fill 13 to 20.
        index = insertBytes(data, index, _2GrpOpenTime);
        index = insertBytes(data, index, _2GrpCloseTime);
        index = insertBytes(data, index, _2GrpOpenRecycerDuration);
        index = insertBytes(data, index, _2GrpCloseRecycerDuration);
        // index is 21 here, the last slot, so no increment is needed.
        data[index] = mWeek;
        return data;
    }

    /**
     * The same writer as Config2Cmd.insertBytes: element 1 of shortToBytes' array first, then
     * element 0, returning start+2.
     */
    protected int insertBytes(byte[] data, int start, short value) {
        byte[] bytes = NumberUtils.shortToBytes(value);
        data[start++] = bytes[1];
        data[start++] = bytes[0];
        return start;
    }

    public void setOff(boolean off) {
        isOff = off;
    }

    /**
     * When deviceType is 0x0F the value is ORed with 0x0A: 0x01 becomes 0x0B, 0x05 becomes 0x0F
     * and 0x0A stays 0x0A. The check reads deviceType at call time, so calling setDeviceType
     * afterwards does not change a stored power.
     */
    public void setmWindPower(byte mWindPower) {
        if (deviceType == (byte) 0x0F) {
            this.mWindPower = (byte) (mWindPower | 0x0A);
        } else this.mWindPower = mWindPower;
    }

    public void setmWuNum(byte mWuNum) {
        this.mWuNum = mWuNum;
    }

    public void setCloseGrp1(boolean closeGrp1) {
        isCloseGrp1 = closeGrp1;
    }

    public void set_1GrpOpenTime(short _1GrpOpenTime) {
        this._1GrpOpenTime = _1GrpOpenTime;
    }

    public void set_1GrpCloseTime(short _1GrpCloseTime) {
        this._1GrpCloseTime = _1GrpCloseTime;
    }

    public void set_1GrpOpenRecycerDuration(short _1GrpOpenRecycerDuration) {
        this._1GrpOpenRecycerDuration = _1GrpOpenRecycerDuration;
    }

    public void set_1GrpCloseRecycerDuration(short _1GrpCloseRecycerDuration) {
        this._1GrpCloseRecycerDuration = _1GrpCloseRecycerDuration;
    }

    public void set_2GrpOpenTime(short _2GrpOpenTime) {
        this._2GrpOpenTime = _2GrpOpenTime;
    }

    public void set_2GrpCloseTime(short _2GrpCloseTime) {
        this._2GrpCloseTime = _2GrpCloseTime;
    }

    public void set_2GrpOpenRecycerDuration(short _2GrpOpenRecycerDuration) {
        this._2GrpOpenRecycerDuration = _2GrpOpenRecycerDuration;
    }

    public void set_2GrpCloseRecycerDuration(short _2GrpCloseRecycerDuration) {
        this._2GrpCloseRecycerDuration = _2GrpCloseRecycerDuration;
    }

    public void setWarnNoResoure(boolean warnNoResoure) {
        isWarnNoResoure = warnNoResoure;
    }

    public void setmWeek(byte mWeek) {
        this.mWeek = mWeek;
    }

    public void setCloseGrp2(boolean closeGrp2) {
        isCloseGrp2 = closeGrp2;
    }

    public boolean isCloseGrp2() {
        return isCloseGrp2;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public byte getDeviceType() {
        return deviceType;
    }

    /**
     * Keeps only the low 8 bits: 15 and 271 both store 0x0F.
     */
    public void setDeviceType(int deviceType) {
        this.deviceType = (byte) deviceType;
    }

    public boolean isOff() {
        return isOff;
    }

    /**
     * Returns the stored value, after any 0x0A OR from setmWindPower, which can differ from what
     * was passed in.
     */
    public byte getmWindPower() {
        return mWindPower;
    }

    public byte getmWuNum() {
        return mWuNum;
    }

    public boolean isCloseGrp1() {
        return isCloseGrp1;
    }

    public short get_1GrpOpenTime() {
        return _1GrpOpenTime;
    }

    public short get_1GrpCloseTime() {
        return _1GrpCloseTime;
    }

    public short get_1GrpOpenRecycerDuration() {
        return _1GrpOpenRecycerDuration;
    }

    public short get_1GrpCloseRecycerDuration() {
        return _1GrpCloseRecycerDuration;
    }

    public short get_2GrpOpenTime() {
        return _2GrpOpenTime;
    }

    public short get_2GrpCloseTime() {
        return _2GrpCloseTime;
    }

    public short get_2GrpOpenRecycerDuration() {
        return _2GrpOpenRecycerDuration;
    }

    public short get_2GrpCloseRecycerDuration() {
        return _2GrpCloseRecycerDuration;
    }

    public boolean isWarnNoResoure() {
        return isWarnNoResoure;
    }

    public byte getmWeek() {
        return mWeek;
    }

    /**
     * Logging text of fields as stored, flags shown as booleans rather than the inverted bytes
     * getPayload writes.
     */
    @Override
    public String toString() {
        return "ConfigCmd{" +
                "deviceId='" + deviceId + '\'' +
                ", deviceType=" + deviceType +
                ", isOff=" + isOff +
                ", mWindPower=" + mWindPower +
                ", mWuNum=" + mWuNum +
                ", isCloseGrp1=" + isCloseGrp1 +
                ", _1GrpOpenTime=" + _1GrpOpenTime +
                ", _1GrpCloseTime=" + _1GrpCloseTime +
                ", _1GrpOpenRecycerDuration=" + _1GrpOpenRecycerDuration +
                ", _1GrpCloseRecycerDuration=" + _1GrpCloseRecycerDuration +
                ", isCloseGrp2=" + isCloseGrp2 +
                ", _2GrpOpenTime=" + _2GrpOpenTime +
                ", _2GrpCloseTime=" + _2GrpCloseTime +
                ", _2GrpOpenRecycerDuration=" + _2GrpOpenRecycerDuration +
                ", _2GrpCloseRecycerDuration=" + _2GrpCloseRecycerDuration +
                ", isWarnNoResoure=" + isWarnNoResoure +
                ", mWeek=" + mWeek +
                '}';
    }
}
