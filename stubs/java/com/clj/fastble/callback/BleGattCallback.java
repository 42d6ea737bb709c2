// Replaces FastBle's com.clj.fastble.callback.BleGattCallback (no registry serves FastBle), written from its caller
// me.mvp.demo.bluetooth.BluetoothConnection. Called on the main thread. There is no radio, so gatt is always null.
package com.clj.fastble.callback;

import android.bluetooth.BluetoothGatt;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

public abstract class BleGattCallback {

    public abstract void onStartConnect();

    public abstract void onConnectFail(BleDevice bleDevice, BleException exception);

    public abstract void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status);

    /** isActiveDisConnected: the app asked for it (BleManager.disconnect); false when the link was lost */
    public abstract void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status);
}
