/*
 * Immutable pair of the bytes to write and a description.
 */
package me.mvp.demo.bluetooth;

/**
 * 待发送给设备的一条数据
 */
public class BluetoothMessage {

    private final byte[] data;
    private final String desc;

    public BluetoothMessage(byte[] data, String desc) {
        this.data = data;
        // The description is used for logging in BluetoothMsgSender.
        this.desc = desc;
    }

    public byte[] getData() {
        return data;
    }

    public String getDesc() {
        return desc;
    }
}
