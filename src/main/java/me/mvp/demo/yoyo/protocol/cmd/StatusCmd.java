/*
 * Command that asks the device for its status or configuration; it sends no payload.
 */
package me.mvp.demo.yoyo.protocol.cmd;

import me.mvp.demo.yoyo.protocol.BaseProtocol;
import me.mvp.demo.yoyo.protocol.ProtocolMannager;

/**
 * 获取设备状态（配置信息），无数据
 */
public class StatusCmd extends BaseProtocol {

    @Override
    protected byte getCmdId() {
        return ProtocolMannager.CMD_STATUS;
    }

    @Override
    protected byte[] getPayload() {
        // A null payload means the frame carries only the command id.
        return null;
    }
}
