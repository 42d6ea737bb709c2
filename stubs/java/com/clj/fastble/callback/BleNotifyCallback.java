// Replaces FastBle's com.clj.fastble.callback.BleNotifyCallback (no registry serves FastBle), written from its caller
// me.mvp.demo.bluetooth.BluetoothConnection. Called on the main thread.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleNotifyCallback {

    public abstract void onNotifySuccess();

    public abstract void onNotifyFailure(BleException exception);

    /** one notification packet (at most 20 bytes) */
    public abstract void onCharacteristicChanged(byte[] data);
}
