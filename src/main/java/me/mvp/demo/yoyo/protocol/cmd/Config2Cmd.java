/*
 * Holds settings for three groups plus on/off and week bytes, and serializes them, via
 * BaseProtocol.encode, into a 35-byte payload under command id CMD_CONFIG3. Callers fill fields
 * through the setters, then call encode; getPayload reads the fields only at that moment, so later
 * changes need another encode. Each group gives a flag byte, four shorts written by insertBytes,
 * and two one-byte values, and the on/off and group flags are written inverted, true becoming
 * 0x00.
 */
package me.mvp.demo.yoyo.protocol.cmd;

import me.mvp.demo.app.utils.NumberUtils;
import me.mvp.demo.yoyo.protocol.BaseProtocol;
import me.mvp.demo.yoyo.protocol.ProtocolMannager;

public class Config2Cmd extends BaseProtocol {
    String deviceId;
    /**
     * Defaults to false, so an untouched command encodes 0x01 in payload byte 0.
     */
    boolean isOff = false;
    /**
     * Group flags are written inverted: true becomes 0x00 and false becomes 0x01.
     */
    boolean isCloseGrp1 = false;
    /**
     * The shorts are stored as given, with no range check, and each is written as two payload
     * bytes by insertBytes.
     */
    short _1GrpOpenTime;
    short _1GrpCloseTime;
    short _1GrpOpenRecycerDuration;
    short _1GrpCloseRecycerDuration;
    /**
     * The one-byte values are copied into the payload unchanged.
     */
    byte _1WindPower;
    byte _1WuNum;
    /**
     * There is no initializer, but a boolean field still starts false, like isCloseGrp1.
     */
    boolean isCloseGrp2;
    short _2GrpOpenTime;
    short _2GrpCloseTime;
    short _2GrpOpenRecycerDuration;
    short _2GrpCloseRecycerDuration;
    byte _2WindPower;
    byte _2WuNum;
    boolean isCloseGrp3;
    short _3GrpOpenTime;
    short _3GrpCloseTime;
    short _3GrpOpenRecycerDuration;
    short _3GrpCloseRecycerDuration;
    byte _3WindPower;
    byte _3WuNum;
    boolean isWarnNoResoure = false;
    /**
     * Sent as the final payload byte, index 34, and defaults to 0.
     */
    byte mWeek = 0;

    @Override
    protected byte getCmdId() {
        // Returns CMD_CONFIG3, the int 6, narrowed to a byte; Contrl2Cmd returns the same id.
        return ProtocolMannager.CMD_CONFIG3;
    }

    @Override
    protected byte[] getPayload() {
        int index = 0;
        // 35 bytes = 1 on/off byte + 3 groups of 11 (flag, four shorts as 8 bytes, two one-byte
        // values) + 1 week byte. Every slot is written, so adding a field means growing this size.
        byte[] data = new byte[35];
        // index moves forward after each write; insertBytes returns the next free position, which
        // must be assigned back to index, or the next write overlaps.
        data[index++] = (byte) (isOff ? 0x00 : 0x01);
        data[index++] = (byte) (isCloseGrp1 ? 0x00 : 0x01);

        // Group 1 takes bytes 1 to 11: the flag at 1, the times and durations at 2 to 9, then
        // _1WindPower at 10 and _1WuNum at 11.
        index = insertBytes(data, index, _1GrpOpenTime);
        index = insertBytes(data, index, _1GrpCloseTime);
        index = insertBytes(data, index, _1GrpOpenRecycerDuration);
        index = insertBytes(data, index, _1GrpCloseRecycerDuration);
        data[index++] = _1WindPower;
        data[index++] = _1WuNum;

        // Group 2 takes bytes 12 to 22, with the same order as group 1.
        data[index++] = (byte) (isCloseGrp2 ? 0x00 : 0x01);

        index = insertBytes(data, index, _2GrpOpenTime);
        index = insertBytes(data, index, _2GrpCloseTime);
        index = insertBytes(data, index, _2GrpOpenRecycerDuration);
        index = insertBytes(data, index, _2GrpCloseRecycerDuration);
        data[index++] = _2WindPower;
        data[index++] = _2WuNum;

        // Group 3 takes bytes 23 to 33.
        data[index++] = (byte) (isCloseGrp3 ? 0x00 : 0x01);

        index = insertBytes(data, index, _3GrpOpenTime);
        index = insertBytes(data, index, _3GrpCloseTime);
        index = insertBytes(data, index, _3GrpOpenRecycerDuration);
        index = insertBytes(data, index, _3GrpCloseRecycerDuration);
        data[index++] = _3WindPower;
        data[index++] = _3WuNum;
        // No increment is needed here: index is 34, the last slot, and nothing follows.
        data[index] = mWeek;
        return data;
    }

    /**
     * Writes element 1 of shortToBytes' result at start and element 0 at start+1, the reverse of
     * that array's order, and returns start+2 for chaining. It needs two free slots from start, or
     * the array write throws ArrayIndexOutOfBoundsException.
     */
    protected int insertBytes(byte[] data, int start, short value) {
        byte[] bytes = NumberUtils.shortToBytes(value);
        data[start++] = bytes[1];
        data[start++] = bytes[0];
        return start;
    }


    /**
     * The accessors below store and return values as given; nothing is checked or encoded until
     * getPayload runs.
     */
    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public boolean isOff() {
        return isOff;
    }

    public void setOff(boolean off) {
        isOff = off;
    }

    public boolean isCloseGrp1() {
        return isCloseGrp1;
    }

    public void setCloseGrp1(boolean closeGrp1) {
        isCloseGrp1 = closeGrp1;
    }

    public short get_1GrpOpenTime() {
        return _1GrpOpenTime;
    }

    public void set_1GrpOpenTime(short _1GrpOpenTime) {
        this._1GrpOpenTime = _1GrpOpenTime;
    }

    public short get_1GrpCloseTime() {
        return _1GrpCloseTime;
    }

    public void set_1GrpCloseTime(short _1GrpCloseTime) {
        this._1GrpCloseTime = _1GrpCloseTime;
    }

    public short get_1GrpOpenRecycerDuration() {
        return _1GrpOpenRecycerDuration;
    }

    public void set_1GrpOpenRecycerDuration(short _1GrpOpenRecycerDuration) {
        this._1GrpOpenRecycerDuration = _1GrpOpenRecycerDuration;
    }

    public short get_1GrpCloseRecycerDuration() {
        return _1GrpCloseRecycerDuration;
    }

    public void set_1GrpCloseRecycerDuration(short _1GrpCloseRecycerDuration) {
        this._1GrpCloseRecycerDuration = _1GrpCloseRecycerDuration;
    }

    public byte get_1WindPower() {
        return _1WindPower;
    }

    public void set_1WindPower(byte _1WindPower) {
        this._1WindPower = _1WindPower;
    }

    public byte get_1WuNum() {
        return _1WuNum;
    }

    public void set_1WuNum(byte _1WuNum) {
        this._1WuNum = _1WuNum;
    }

    public boolean isCloseGrp2() {
        return isCloseGrp2;
    }

    public void setCloseGrp2(boolean closeGrp2) {
        isCloseGrp2 = closeGrp2;
    }

    public short get_2GrpOpenTime() {
        return _2GrpOpenTime;
    }

    public void set_2GrpOpenTime(short _2GrpOpenTime) {
        this._2GrpOpenTime = _2GrpOpenTime;
    }

    public short get_2GrpCloseTime() {
        return _2GrpCloseTime;
    }

    public void set_2GrpCloseTime(short _2GrpCloseTime) {
        this._2GrpCloseTime = _2GrpCloseTime;
    }

    public short get_2GrpOpenRecycerDuration() {
        return _2GrpOpenRecycerDuration;
    }

    public void set_2GrpOpenRecycerDuration(short _2GrpOpenRecycerDuration) {
        this._2GrpOpenRecycerDuration = _2GrpOpenRecycerDuration;
    }

    public short get_2GrpCloseRecycerDuration() {
        return _2GrpCloseRecycerDuration;
    }

    public void set_2GrpCloseRecycerDuration(short _2GrpCloseRecycerDuration) {
        this._2GrpCloseRecycerDuration = _2GrpCloseRecycerDuration;
    }

    public byte get_2WindPower() {
        return _2WindPower;
    }

    public void set_2WindPower(byte _2WindPower) {
        this._2WindPower = _2WindPower;
    }

    public byte get_2WuNum() {
        return _2WuNum;
    }

    public void set_2WuNum(byte _2WuNum) {
        this._2WuNum = _2WuNum;
    }

    public boolean isCloseGrp3() {
        return isCloseGrp3;
    }

    public void setCloseGrp3(boolean closeGrp3) {
        isCloseGrp3 = closeGrp3;
    }

    public short get_3GrpOpenTime() {
        return _3GrpOpenTime;
    }

    public void set_3GrpOpenTime(short _3GrpOpenTime) {
        this._3GrpOpenTime = _3GrpOpenTime;
    }

    public short get_3GrpCloseTime() {
        return _3GrpCloseTime;
    }

    public void set_3GrpCloseTime(short _3GrpCloseTime) {
        this._3GrpCloseTime = _3GrpCloseTime;
    }

    public short get_3GrpOpenRecycerDuration() {
        return _3GrpOpenRecycerDuration;
    }

    public void set_3GrpOpenRecycerDuration(short _3GrpOpenRecycerDuration) {
        this._3GrpOpenRecycerDuration = _3GrpOpenRecycerDuration;
    }

    public short get_3GrpCloseRecycerDuration() {
        return _3GrpCloseRecycerDuration;
    }

    public void set_3GrpCloseRecycerDuration(short _3GrpCloseRecycerDuration) {
        this._3GrpCloseRecycerDuration = _3GrpCloseRecycerDuration;
    }

    public byte get_3WindPower() {
        return _3WindPower;
    }

    public void set_3WindPower(byte _3WindPower) {
        this._3WindPower = _3WindPower;
    }

    public byte get_3WuNum() {
        return _3WuNum;
    }

    public void set_3WuNum(byte _3WuNum) {
        this._3WuNum = _3WuNum;
    }

    public boolean isWarnNoResoure() {
        return isWarnNoResoure;
    }

    public void setWarnNoResoure(boolean warnNoResoure) {
        isWarnNoResoure = warnNoResoure;
    }

    public byte getmWeek() {
        return mWeek;
    }

    /**
     * Any byte is accepted; it is sent unchanged as payload byte 34.
     */
    public void setmWeek(byte mWeek) {
        this.mWeek = mWeek;
    }

    /**
     * Builds logging text from every field as stored, flags shown as booleans rather than the
     * inverted bytes getPayload writes.
     */
    @Override
    public String toString() {
        return "Config2Cmd{" +
                "deviceId='" + deviceId + '\'' +
                ", isOff=" + isOff +
                ", isCloseGrp1=" + isCloseGrp1 +
                ", _1GrpOpenTime=" + _1GrpOpenTime +
                ", _1GrpCloseTime=" + _1GrpCloseTime +
                ", _1GrpOpenRecycerDuration=" + _1GrpOpenRecycerDuration +
                ", _1GrpCloseRecycerDuration=" + _1GrpCloseRecycerDuration +
                ", _1WindPower=" + _1WindPower +
                ", _1WuNum=" + _1WuNum +
                ", isClose2Grp=" + isCloseGrp2 +
                ", _2GrpOpenTime=" + _2GrpOpenTime +
                ", _2GrpCloseTime=" + _2GrpCloseTime +
                ", _2GrpOpenRecycerDuration=" + _2GrpOpenRecycerDuration +
                ", _2GrpCloseRecycerDuration=" + _2GrpCloseRecycerDuration +
                ", _2WindPower=" + _2WindPower +
                ", _2WuNum=" + _2WuNum +
                ", isClose3Grp=" + isCloseGrp3 +
                ", _3GrpOpenTime=" + _3GrpOpenTime +
                ", _3GrpCloseTime=" + _3GrpCloseTime +
                ", _3GrpOpenRecycerDuration=" + _3GrpOpenRecycerDuration +
                ", _3GrpCloseRecycerDuration=" + _3GrpCloseRecycerDuration +
                ", _3WindPower=" + _3WindPower +
                ", _3WuNum=" + _3WuNum +
                ", isWarnNoResoure=" + isWarnNoResoure +
                ", mWeek=" + mWeek +
                '}';
    }
}
