/*
 * Event posted with the connection state of one BLE device; subscribers read the state code and
 * the device it refers to.
 */
package me.mvp.demo.app.eventbus;

import com.clj.fastble.data.BleDevice;

/**
 * 连接状态事件（tag "CONNECT_STATE"）：state 为 BluetoothProfile.STATE_CONNECTED(2) / STATE_DISCONNECTED(0)，-1 为连接失败
 */
public class BleConnectEvent {

    private final int state;
    private final BleDevice bleDevice;

    /**
     * Both fields are final, so an event always keeps the state and device it was created with.
     */
    public BleConnectEvent(int state, BleDevice bleDevice) {
        this.state = state;
        this.bleDevice = bleDevice;
    }

    public int getState() {
        return state;
    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }
}
