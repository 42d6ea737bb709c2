// Replaces FastBle's com.clj.fastble.BleManager (no registry serves FastBle), written from its callers
// (AppConfiguration, ScanBluetoothActivity and me.mvp.demo.bluetooth): only the members they use. It reaches no
// radio: it scans, connects, enables notifications and writes to the stand-in diffusers placed in range
// (standin.DiffuserStandIn). Like a default-MTU link, writes go out and notifications come back in packets of at
// most 20 bytes. Callbacks are posted to the main looper; as in FastBle, notify/write on a device that is not
// connected fail at once, and a write cut by the end of its link fails at once.
package com.clj.fastble;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import standin.DiffuserStandIn;

public class BleManager {

    /** FastBle's default connect timeout: an absent or refusing device fails after it */
    private static final long CONNECT_TIME_OUT = 10000;
    /** how often a running scan listens for adverts */
    private static final long SCAN_PERIOD = 1000;
    private static final int PACKET_SIZE = 20;

    private static final BleManager mInstance = new BleManager();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Link> mLinks = new LinkedHashMap<>();
    private BleScanRuleConfig mScanRuleConfig = new BleScanRuleConfig.Builder().build();
    private BleScanCallback mScanCallback;
    private List<BleDevice> mScanResults;
    private Runnable mScanTimeOut;
    private Runnable mScanListen;

    public static BleManager getInstance() {
        return mInstance;
    }

    /**
     * FastBle's init keeps the Application and fetches the Bluetooth adapter. This stub ignores
     * the argument and keeps nothing, so skipping init changes nothing here.
     */
    public void init(Application app) {
        // no radio to set up
    }

    public void initScanRule(BleScanRuleConfig config) {
        mScanRuleConfig = config;
    }

    /** Finds the devices in range until the rule's timeout or cancelScan(); a new scan replaces a running one. */
    public void scan(final BleScanCallback callback) {
        // FastBle throws IllegalArgumentException for a null callback and reports
        // onScanStarted(false) when Bluetooth is off. This stub checks neither and always reports
        // a started scan.
        cancelScan();
        final List<BleDevice> results = new ArrayList<>();
        mScanCallback = callback;
        mScanResults = results;
        mHandler.post(() -> callback.onScanStarted(true));
        mScanListen = new Runnable() {
            @Override
            public void run() {
                for (DiffuserStandIn device : DiffuserStandIn.inRange()) {
                    if (find(results, device.getMac()) == null) {
                        BleDevice bleDevice = new BleDevice(device.getName(), device.getMac(), device.getScanRecord());
                        results.add(bleDevice);
                        callback.onScanning(bleDevice);
                    }
                }
                if (mScanListen == this) {
                    mHandler.postDelayed(this, SCAN_PERIOD);
                }
            }
        };
        mHandler.post(mScanListen);
        mScanTimeOut = this::cancelScan;
        mHandler.postDelayed(mScanTimeOut, mScanRuleConfig.getScanTimeOut());
    }

    public void cancelScan() {
        if (mScanCallback == null) {
            return;
        }
        mHandler.removeCallbacks(mScanListen);
        mHandler.removeCallbacks(mScanTimeOut);
        final BleScanCallback callback = mScanCallback;
        final List<BleDevice> results = mScanResults;
        mScanCallback = null;
        mScanResults = null;
        mScanListen = null;
        mScanTimeOut = null;
        mHandler.post(() -> callback.onScanFinished(results));
    }

    /**
     * FastBle's connect throws for a null callback and fails at once through onConnectFail when
     * Bluetooth is off. This stub does neither.
     */
    public void connect(final String mac, final BleGattCallback callback) {
        mHandler.post(() -> {
            callback.onStartConnect();
            Link link = mLinks.get(key(mac));
            DiffuserStandIn device = findInRange(mac);
            if (link == null && device != null) {
                Link newLink = new Link(device, new BleDevice(device.getName(), device.getMac(), null), callback);
                if (device.connect(newLink)) {
                    mLinks.put(key(mac), newLink);
                    link = newLink;
                }
            }
            if (link != null) {
                callback.onConnectSuccess(link.bleDevice, null, 0);
            } else {
                BleDevice bleDevice = new BleDevice(device != null ? device.getName() : null, mac, null);
                mHandler.postDelayed(() -> callback.onConnectFail(bleDevice,
                        new BleException(BleException.ERROR_CODE_TIMEOUT, "Timeout Exception Occurred!")), CONNECT_TIME_OUT);
            }
        });
    }

    public void notify(BleDevice bleDevice, String uuid_service, String uuid_notify, final BleNotifyCallback callback) {
        final Link link = bleDevice == null ? null : mLinks.get(key(bleDevice.getMac()));
        if (link == null) {
            callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "This device not connect!"));
            return;
        }
        mHandler.post(() -> {
            if (DiffuserStandIn.SERVICE_UUID.equalsIgnoreCase(uuid_service)
                    && DiffuserStandIn.NOTIFY_UUID.equalsIgnoreCase(uuid_notify)) {
                link.notifyCallback = callback;
                callback.onNotifySuccess();
            } else {
                callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "this characteristic not support notify!"));
            }
        });
    }

    public void write(BleDevice bleDevice, String uuid_service, String uuid_write, byte[] data, BleWriteCallback callback) {
        // FastBle fails a null data array at once with onWriteFailure. This stub has no such
        // check, so null data throws a NullPointerException on the main looper when its first
        // packet is posted.
        Link link = bleDevice == null ? null : mLinks.get(key(bleDevice.getMac()));
        if (link == null) {
            callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "This device not connect!"));
            return;
        }
        if (!DiffuserStandIn.SERVICE_UUID.equalsIgnoreCase(uuid_service)
                || !DiffuserStandIn.WRITE_UUID.equalsIgnoreCase(uuid_write)) {
            mHandler.post(() -> callback.onWriteFailure(
                    new BleException(BleException.ERROR_CODE_OTHER, "this characteristic not support write!")));
            return;
        }
        link.writing.add(callback);
        writePacket(link, data, 0, callback);
    }

    /** sends packet index of data, then the next one once it is written */
    private void writePacket(final Link link, final byte[] data, final int index, final BleWriteCallback callback) {
        mHandler.post(() -> {
            if (!link.writing.contains(callback)) {
                return; // the link ended: the write already failed
            }
            int total = (data.length + PACKET_SIZE - 1) / PACKET_SIZE;
            byte[] packet = Arrays.copyOfRange(data, index * PACKET_SIZE, Math.min(data.length, (index + 1) * PACKET_SIZE));
            link.device.receive(packet);
            if (index + 1 == total) {
                link.writing.remove(callback);
            }
            callback.onWriteSuccess(index + 1, total, packet);
            if (index + 1 < total) {
                writePacket(link, data, index + 1, callback);
            }
        });
    }

    public void disconnect(final BleDevice bleDevice) {
        final Link link = bleDevice == null ? null : mLinks.get(key(bleDevice.getMac()));
        if (link == null) {
            return;
        }
        link.end();
        link.device.disconnect();
        mHandler.post(() -> link.gattCallback.onDisConnected(true, link.bleDevice, null, 0));
    }

    public boolean isConnected(String mac) {
        return mac != null && mLinks.containsKey(key(mac));
    }

    public List<BleDevice> getAllConnectedDevice() {
        List<BleDevice> devices = new ArrayList<>();
        for (Link link : mLinks.values()) {
            devices.add(link.bleDevice);
        }
        return devices;
    }

    private static String key(String mac) {
        return mac == null ? "" : mac.toUpperCase(Locale.US);
    }

    private static BleDevice find(List<BleDevice> devices, String mac) {
        for (BleDevice device : devices) {
            if (device.getMac().equalsIgnoreCase(mac)) {
                return device;
            }
        }
        return null;
    }

    private static DiffuserStandIn findInRange(String mac) {
        for (DiffuserStandIn device : DiffuserStandIn.inRange()) {
            if (device.getMac().equalsIgnoreCase(mac)) {
                return device;
            }
        }
        return null;
    }

    /** the central's end of a link to a stand-in */
    private class Link implements DiffuserStandIn.Central {
        final DiffuserStandIn device;
        final BleDevice bleDevice;
        final BleGattCallback gattCallback;
        final List<BleWriteCallback> writing = new ArrayList<>();
        BleNotifyCallback notifyCallback;

        Link(DiffuserStandIn device, BleDevice bleDevice, BleGattCallback gattCallback) {
            this.device = device;
            this.bleDevice = bleDevice;
            this.gattCallback = gattCallback;
        }

        @Override
        public void onNotification(final byte[] packet) {
            mHandler.post(() -> {
                if (notifyCallback != null && mLinks.get(key(bleDevice.getMac())) == this) {
                    notifyCallback.onCharacteristicChanged(packet);
                }
            });
        }

        @Override
        public void onLinkLost(boolean quietly) {
            end();
            if (!quietly) {
                mHandler.post(() -> gattCallback.onDisConnected(false, bleDevice, null, 0));
            }
        }

        /** forgets the link; its writes still going fail */
        void end() {
            if (mLinks.get(key(bleDevice.getMac())) == this) {
                mLinks.remove(key(bleDevice.getMac()));
            }
            List<BleWriteCallback> cut = new ArrayList<>(writing);
            writing.clear();
            for (BleWriteCallback callback : cut) {
                callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "disconnected"));
            }
        }
    }
}
