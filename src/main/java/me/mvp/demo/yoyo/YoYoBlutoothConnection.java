/*
 * Adapts the generic BLE connection to this device, naming the common service with its write and
 * notify characteristics and reacting to connection events. On connect it stores the device MAC,
 * queues a time message through the shared sender and posts a connected event. Notify data goes to
 * the static parser. Local disconnects and failures reconnect only to the stored MAC, which a
 * manual disconnect clears.
 */
package me.mvp.demo.yoyo;

import android.app.Activity;
import android.bluetooth.BluetoothProfile;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.clj.fastble.data.BleDevice;

import me.mvp.demo.app.eventbus.BleConnectEvent;
import me.mvp.demo.app.utils.EventBusUtils;
import me.mvp.demo.app.utils.MySpUtils;
import me.mvp.demo.bluetooth.BluetoothConnection;
import me.mvp.demo.mvp.ScanBluetoothActivity;
import me.mvp.demo.yoyo.protocol.ProtocolMannager;

public class YoYoBlutoothConnection extends BluetoothConnection
{

    private final String TAG = "YoYoBlutoothConnection";

    private static YoYoBlutoothConnection mInstance = new YoYoBlutoothConnection();

    public static YoYoBlutoothConnection getInstance()
    {
        return mInstance;
    }



    @Override
    protected void onConnected(BleDevice bleDevice)
    {
        // The MAC is saved before the time message is queued because the parser reads the stored
        // MAC to tag decoded config replies with a device id.
        MySpUtils.saveCurMacAddress(bleDevice.getMac());
        YoYoBluetoothMessageSender.getInstance().putMessage(ProtocolMannager.nowTime());
        EventBusUtils.post(new BleConnectEvent(BluetoothProfile.STATE_CONNECTED,bleDevice),"CONNECT_STATE");
    }

    @Override
    protected void onCharacteristicChanged2(byte[] parseData)
    {
        YoyoDataParseTools.parse(parseData);
    }

    @Override
    protected void onLocalDisConnected(BleDevice bleDevice) {
        //本地蓝牙断开连接后，自动重连
        reConnect(bleDevice);
    }

    @Override
    protected void onLocalConnectFailed(BleDevice bleDevice) {
        //本地连接失败后，重连
        reConnect(bleDevice);
    }

    @Override
    protected void onHandDisconnect(BleDevice bleDevice) { //手动断开时删除连接的MAC
        // Clears the stored MAC only when the device being disconnected is the current one,
        // compared ignoring case, so a later local disconnect of it no longer leads to a
        // reconnect.
        if(StringUtils.equalsIgnoreCase(bleDevice.getMac(),MySpUtils.getCurMacAddress()))
        MySpUtils.saveCurMacAddress("");
    }

    private void reConnect(BleDevice bleDevice)
    {
        String curMac = MySpUtils.getCurMacAddress();
        Activity activity = ActivityUtils.getTopActivity();
        if(activity!=null&&!(activity instanceof ScanBluetoothActivity))//有前台活动且不在扫描界面时，才重连当前设备
        {
            // Reconnects only when the dropped device matches the stored MAC, ignoring case; a
            // device cleared by a manual disconnect no longer matches.
            if(StringUtils.equalsIgnoreCase(curMac,bleDevice.getMac()))
                connect2(curMac);
        }else{
            Log.e(TAG,"in ScanBluetoothActivity or Background activity not reconnect");
        }

    }

    @Override
    public String getServiceUUID()
    {
        return Profile.COMMON_SERVICE_UUID;
    }

    /**
     * Returns null for the indicate and read characteristics, since only notify and write are used
     * for this device.
     */
    @Override
    public String getIndicateCharcUUID(){
        return null;
    }

    @Override
    public String getNotifyCharcUUID()
    {
        return Profile.COMMON_NOTIFITY_CHARAC_UUID;
    }

    @Override
    public String getReadCharcUUID(){
        return null;
    }

    @Override
    public String getWriteCharcUUID()
    {
        return Profile.COMMON_WRITE_CHARAC_UUID;
    }
}
