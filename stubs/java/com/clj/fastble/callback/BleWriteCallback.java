// Replaces FastBle's com.clj.fastble.callback.BleWriteCallback (no registry serves FastBle), written from its callers
// FunctionActivity and me.mvp.demo.bluetooth.BluetoothMsgSender. Called on the main thread.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleWriteCallback {

    /** once per packet (at most 20 bytes) written: current counts from 1 to total */
    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}
