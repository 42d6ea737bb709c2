/*
 * Ties the generic message sender to this device: one shared instance whose messages go through
 * the single YoYo connection instance.
 */
package me.mvp.demo.yoyo;

import me.mvp.demo.bluetooth.BluetoothConnection;
import me.mvp.demo.bluetooth.BluetoothMsgSender;

public class YoYoBluetoothMessageSender extends BluetoothMsgSender
{


    private static YoYoBluetoothMessageSender mInstance = new YoYoBluetoothMessageSender();

    public static YoYoBluetoothMessageSender getInstance()
    {
        return mInstance;
    }

    @Override
    public BluetoothConnection getBluetoothConnection() {
        return YoYoBlutoothConnection.getInstance();
    }

}
