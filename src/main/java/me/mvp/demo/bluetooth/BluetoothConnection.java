/*
 * Abstract base for a one-device BLE link built on FastBle's BleManager, with subclasses supplying
 * the UUIDs and the event hooks. A connect request goes through the shared mGattCallback. On
 * success, notifications are enabled on the service and notify characteristic, and only then is
 * onConnected called. After that, each notified packet goes to onCharacteristicChanged2. A failed
 * connect and a failed notify setup both post a BleConnectEvent with state -1 under
 * "CONNECT_STATE" and call onLocalConnectFailed. Passive drops post STATE_DISCONNECTED, while
 * disconnect() calls onHandDisconnect itself. No link state is kept here: the isConnected and
 * getConnectedDevice checks ask BleManager each time.
 */
package me.mvp.demo.bluetooth;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;
import android.util.Log;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import java.util.List;

import me.mvp.demo.app.eventbus.BleConnectEvent;
import me.mvp.demo.app.utils.EventBusUtils;

/**
 * <p>描述：蓝牙连接，一次只连一个设备<p>
 * 连接后打开通知，再回调 onConnected；通知数据交给 onCharacteristicChanged2。打开通知失败时断开，按连接失败处理。
 */
public abstract class BluetoothConnection {

    private static final String TAG = "BluetoothConnection";

    /**
     * One callback instance serves both connect and connect2, so every attempt reports through the
     * same event and hook paths.
     */
    private final BleGattCallback mGattCallback = new BleGattCallback() {
        @Override
        public void onStartConnect() {
            Log.i(TAG, "onStartConnect");
        }

        @Override
        public void onConnectFail(BleDevice bleDevice, BleException exception) {
            Log.e(TAG, "onConnectFail:" + bleDevice.getMac() + " " + exception);
            EventBusUtils.post(new BleConnectEvent(-1, bleDevice), "CONNECT_STATE");
            onLocalConnectFailed(bleDevice);
        }

        @Override
        public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
            Log.i(TAG, "onConnectSuccess:" + bleDevice.getMac());
            // Notification is switched on before onConnected, so subclasses only hear about links
            // that can already deliver data.
            BleManager.getInstance().notify(bleDevice, getServiceUUID(), getNotifyCharcUUID(), new BleNotifyCallback() {
                @Override
                public void onNotifySuccess() {
                    onConnected(bleDevice);
                }

                @Override
                public void onNotifyFailure(BleException exception) {
                    Log.e(TAG, "onNotifyFailure:" + exception);
                    // 没有通知就收不到数据：断开，按连接失败处理
                    BleManager.getInstance().disconnect(bleDevice);
                    // This resolves to the enclosing gatt callback's onConnectFail, so a notify
                    // failure posts state -1 and calls onLocalConnectFailed exactly as a failed
                    // connect does.
                    onConnectFail(bleDevice, exception);
                }

                @Override
                public void onCharacteristicChanged(byte[] data) {
                    onCharacteristicChanged2(data);
                }
            });
        }

        @Override
        public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
            Log.i(TAG, "onDisConnected:" + device.getMac() + " active:" + isActiveDisConnected);
            // 手动断开时已回调 onHandDisconnect
            if (!isActiveDisConnected) {
                // Subscribers on the "CONNECT_STATE" tag tell a lost link (STATE_DISCONNECTED)
                // from a failed connect (-1) by this state value.
                EventBusUtils.post(new BleConnectEvent(BluetoothProfile.STATE_DISCONNECTED, device), "CONNECT_STATE");
                onLocalDisConnected(device);
            }
        }
    };

    /**
     * 连接并打开通知成功
     */
    protected abstract void onConnected(BleDevice bleDevice);

    /**
     * 收到设备通知的数据（一包）
     */
    protected abstract void onCharacteristicChanged2(byte[] parseData);

    /**
     * 非手动断开
     */
    protected abstract void onLocalDisConnected(BleDevice bleDevice);

    protected abstract void onLocalConnectFailed(BleDevice bleDevice);

    /**
     * 用户手动断开
     */
    protected abstract void onHandDisconnect(BleDevice bleDevice);

    public abstract String getServiceUUID();

    public abstract String getIndicateCharcUUID();

    public abstract String getNotifyCharcUUID();

    public abstract String getReadCharcUUID();

    public abstract String getWriteCharcUUID();

    /**
     * 连接扫描列表中选择的设备，先断开已连接的设备
     */
    public void connect(String mac) {
        // Keeps one device at a time: each linked device goes through disconnect(BleDevice), so
        // onHandDisconnect fires for it before the new attempt starts.
        for (BleDevice device : BleManager.getInstance().getAllConnectedDevice()) {
            disconnect(device);
        }
        BleManager.getInstance().connect(mac, mGattCallback);
    }

    /**
     * 重连，已连接时不处理
     */
    public void connect2(String mac) {
        // Unlike connect, this leaves other linked devices alone and skips the request when
        // BleManager already reports this MAC as connected.
        if (!isConnected(mac)) {
            BleManager.getInstance().connect(mac, mGattCallback);
        }
    }

    public void disconnect(BleDevice bleDevice) {
        BleManager.getInstance().disconnect(bleDevice);
        // The hand-disconnect hook is called here right after the request, because onDisConnected
        // only reports drops that were not active.
        onHandDisconnect(bleDevice);
    }

    public void disconnect(String mac) {
        for (BleDevice device : BleManager.getInstance().getAllConnectedDevice()) {
            // The MAC match ignores case, so "5a:00:…" and "5A:00:…" pick the same device.
            if (device.getMac().equalsIgnoreCase(mac)) {
                disconnect(device);
            }
        }
    }

    public boolean isConnected() {
        return getConnectedDevice() != null;
    }

    public boolean isConnected(String mac) {
        return BleManager.getInstance().isConnected(mac);
    }

    /**
     * 当前连接的设备，没有时为 null
     */
    public BleDevice getConnectedDevice() {
        List<BleDevice> devices = BleManager.getInstance().getAllConnectedDevice();
        // Only the first entry of BleManager's list is reported; connect keeps that list to one
        // device, but connect2 does not clear others.
        return devices.isEmpty() ? null : devices.get(0);
    }
}
