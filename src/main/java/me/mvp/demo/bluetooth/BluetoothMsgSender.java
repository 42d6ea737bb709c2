/*
 * Sends bytes to the connected device's write characteristic through FastBle, one queued message
 * after another.
 */
package me.mvp.demo.bluetooth;

import android.util.Log;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.exception.BleException;

import java.util.LinkedList;

/**
 * <p>描述：向已连接设备的写特征发送数据<p>
 * putMessage 排队发送，上一条写完再写下一条。
 */
public abstract class BluetoothMsgSender {

    private static final String TAG = "BluetoothMsgSender";

    /**
     * Together these form a one-at-a-time queue: isSending is true from the moment a write starts
     * until the queue is found empty.
     */
    private final LinkedList<BluetoothMessage> mMessages = new LinkedList<>();
    private boolean isSending = false;

    /**
     * Asked for again on every write, so a changed connection applies to the next message.
     */
    public abstract BluetoothConnection getBluetoothConnection();

    public void putMessage(BluetoothMessage message) {
        mMessages.add(message);
        // If a write is already in flight, the message just waits; the running callback chain will
        // reach it.
        if (!isSending) {
            sendNext();
        }
    }

    private void sendNext() {
        final BluetoothMessage message = mMessages.poll();
        if (message == null) {
            isSending = false;
            return;
        }
        isSending = true;
        write(message.getData(), new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                // FastBle may split the data into packets and report each one; the next message
                // goes only after the final packet, when current equals total.
                if (current == total) {
                    Log.i(TAG, "write success:" + message.getDesc());
                    sendNext();
                }
            }

            @Override
            public void onWriteFailure(BleException exception) {
                Log.e(TAG, "write failure:" + message.getDesc() + " " + exception);
                // A failed message is logged and dropped without retry, and the queue moves on so
                // one failure does not stall it.
                sendNext();
            }
        });
    }

    /**
     * 立即写入，不排队
     */
    public void write(byte[] data, BleWriteCallback callback) {
        // Skips the queue, so a direct write can interleave with queued ones.
        BluetoothConnection connection = getBluetoothConnection();
        BleManager.getInstance().write(connection.getConnectedDevice(), connection.getServiceUUID(),
                connection.getWriteCharcUUID(), data, callback);
    }
}
