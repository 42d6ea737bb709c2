// Replaces FastBle's com.clj.fastble.callback.BleScanCallback (no registry serves FastBle), written from its caller
// ScanBluetoothActivity. Called on the main thread.
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public abstract class BleScanCallback {

    /** success is false when the scan could not start */
    public abstract void onScanStarted(boolean success);

    /** once for each device found in this scan */
    public abstract void onScanning(BleDevice bleDevice);

    /** when the scan times out or is cancelled, with every device it found */
    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
