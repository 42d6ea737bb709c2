/*
 * Command that syncs the device clock as minutes since the start of the week.
 */
package me.mvp.demo.yoyo.protocol.cmd;

import me.mvp.demo.app.utils.NumberUtils;
import me.mvp.demo.yoyo.protocol.BaseProtocol;
import me.mvp.demo.yoyo.protocol.ProtocolMannager;

/**
 * 同步时间：一周内的分钟数（周一 00:00 为 0）
 */
public class TimeSetCmd extends BaseProtocol {

    /**
     * The largest value, 7 × 1440 = 10080, fits in a short.
     */
    private final short minutesOfWeek;

    public TimeSetCmd(short minutesOfWeek) {
        this.minutesOfWeek = minutesOfWeek;
    }

    @Override
    protected byte getCmdId() {
        return ProtocolMannager.CMD_SET_TIME;
    }

    @Override
    protected byte[] getPayload() {
        byte[] bytes = NumberUtils.shortToBytes(minutesOfWeek);
        // Sent low byte first; Tuesday 08:30 is 1440 + 510 = 1950 (0x079E), sent as {0x9E, 0x07}.
        return new byte[]{bytes[1], bytes[0]};
    }
}
