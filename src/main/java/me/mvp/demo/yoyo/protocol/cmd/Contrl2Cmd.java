/*
 * Extends ContrlCmd with per-group power and mWuNum bytes and a third group, and replaces the
 * payload with a 41-byte layout sent under CMD_CONFIG3, the same id Config2Cmd uses. getPayload
 * reads isOff, isCloseFirstGrp, the group 1 and 2 times and mWeek from ContrlCmd, and writes the
 * shorts with the inherited insertBytes.
 */
package me.mvp.demo.yoyo.protocol.cmd;

import me.mvp.demo.yoyo.protocol.ProtocolMannager;

public class Contrl2Cmd extends ContrlCmd {

    byte _1WindPower;
    byte _1WuNum;
    boolean isClose2Grp;
    byte _2WindPower;
    byte _2WuNum;
    boolean isClose3Grp;
    short _3GrpOpenTime;
    short _3GrpCloseTime;
    short _3GrpOpenRecycerDuration;
    short _3GrpCloseRecycerDuration;
    byte _3WindPower;
    byte _3WuNum;

    @Override
    protected byte getCmdId() {
        return ProtocolMannager.CMD_CONFIG3;
    }

    @Override
    protected byte[] getPayload() {
        int index = 0;
        // 41 bytes = on/off + three blocks of 13 (a flag, five two-byte values, two one-byte
        // values) + mWeek at index 40. This count holds only if each insertBytes call moves index
        // forward by two.
        byte[] data = new byte[41];
        data[index++] = (byte) (isOff ? 0x00 : 0x01);
        data[index++] = (byte) (isCloseFirstGrp ? 0x00 : 0x01);

        index = insertBytes(data, index, _1GrpOpenTime);
        index = insertBytes(data, index, _1GrpCloseTime);
        index = insertBytes(data, index, _1GrpCloseTime);
        index = insertBytes(data, index, _1GrpOpenRecycerDuration);
        index = insertBytes(data, index, _1GrpCloseRecycerDuration);
        data[index++] = _1WindPower;
        data[index++] = _1WuNum;

        // The group 2 block starts at byte 14, with its flag inverted like the others: true writes
        // 0x00.
        data[index++] = (byte) (isClose2Grp ? 0x00 : 0x01);

        index = insertBytes(data, index, _2GrpOpenTime);
        index = insertBytes(data, index, _2GrpCloseTime);
        index = insertBytes(data, index, _2GrpCloseTime);
        index = insertBytes(data, index, _2GrpOpenRecycerDuration);
        index = insertBytes(data, index, _2GrpCloseRecycerDuration);
        data[index++] = _2WindPower;
        data[index++] = _2WuNum;

        // The group 3 block starts at byte 27 and uses only fields declared in this class.
        data[index++] = (byte) (isClose3Grp ? 0x00 : 0x01);

        index = insertBytes(data, index, _3GrpOpenTime);
        index = insertBytes(data, index, _3GrpCloseTime);
        index = insertBytes(data, index, _3GrpCloseTime);
        index = insertBytes(data, index, _3GrpOpenRecycerDuration);
        index = insertBytes(data, index, _3GrpCloseRecycerDuration);
        data[index++] = _3WindPower;
        data[index++] = _3WuNum;

        data[index] = mWeek;

        return data;
    }

    /**
     * Prints only the fields declared here; inherited values such as isOff, the group 1 and 2
     * times and mWeek are left out.
     */
    @Override
    public String toString() {
        return "Contrl2Cmd{" +
                "_1WindPower=" + _1WindPower +
                ", _1WuNum=" + _1WuNum +
                ", isClose2Grp=" + isClose2Grp +
                ", _2WindPower=" + _2WindPower +
                ", _2WuNum=" + _2WuNum +
                ", isClose3Grp=" + isClose3Grp +
                ", _3GrpOpenTime=" + _3GrpOpenTime +
                ", _3GrpCloseTime=" + _3GrpCloseTime +
                ", _3GrpOpenRecycerDuration=" + _3GrpOpenRecycerDuration +
                ", _3GrpCloseRecycerDuration=" + _3GrpCloseRecycerDuration +
                ", _3WindPower=" + _3WindPower +
                ", _3WuNum=" + _3WuNum +
                '}';
    }
}
