// Replaces FastBle's com.clj.fastble.data.BleDevice (no registry serves FastBle), written from its callers: the scan
// list (name, MAC, advert), ScanBluetoothActivity and the app's bluetooth layer. No radio behind it: the FastBle
// stand-in BleManager builds these for the stand-in diffusers in range.
package com.clj.fastble.data;

/**
 * Unlike FastBle's BleDevice, this wraps no BluetoothDevice and has no RSSI.
 */
public class BleDevice {

    private final String mName;
    private final String mMac;
    private final byte[] mScanRecord;

    public BleDevice(String name, String mac, byte[] scanRecord) {
        mName = name;
        mMac = mac;
        mScanRecord = scanRecord;
    }

    public String getName() {
        return mName;
    }

    public String getMac() {
        return mMac;
    }

    /** the advert as received in a scan; null for a device reached by MAC only */
    public byte[] getScanRecord() {
        return mScanRecord;
    }
}
