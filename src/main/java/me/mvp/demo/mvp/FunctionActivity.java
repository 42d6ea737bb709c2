/*
 * Main control screen for one Bluetooth device, chosen by the "address" extra and looked up in the
 * local database. It keeps the latest config command in mConfig, which may be a ConfigCmd or a
 * Config2Cmd, replaces it on CONFIG_INFO events, and redraws the switch, warning and sensor
 * controls from it in refreshData. Buttons either edit mConfig in place and write its encoding to
 * the device, or request fresh status when no config is known. A Handler drives a once-a-minute
 * clock, a delayed first status request and a one-second loading timeout.
 */
package me.mvp.demo.mvp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.exception.BleException;

import java.text.SimpleDateFormat;
import java.util.Locale;

import me.mvp.demo.R;
import me.mvp.demo.app.eventbus.BleConnectEvent;
import me.mvp.demo.app.eventbus.ConfiInfoEvent;
import me.mvp.demo.app.utils.NumberUtils;
import me.mvp.demo.bluetooth.BluetoothConnection;
import me.mvp.demo.db.DBHelper;
import me.mvp.demo.entity.YoyouDevice;
import me.mvp.demo.ui.widget.dialog.LoadingDialog;
import me.mvp.demo.yoyo.YoYoBluetoothMessageSender;
import me.mvp.demo.yoyo.YoYoBlutoothConnection;
import me.mvp.demo.yoyo.YoyoDataParseTools;
import me.mvp.demo.yoyo.protocol.ProtocolMannager;
import me.mvp.demo.yoyo.protocol.cmd.Config2Cmd;
import me.mvp.demo.yoyo.protocol.cmd.ConfigCmd;
import me.mvp.frame.base.BaseActivity;
import me.mvp.frame.frame.IPresenter;

import org.simple.eventbus.Subscriber;

/**
 * <p>描述：蓝牙设备功能界面<p>
 */
public class FunctionActivity extends BaseActivity {
    private final String TAG = "FunctionActivity";

    private String address;

    /**
     * Null until config info is available; each button that reads or edits it falls back to a
     * status request when it is null.
     */
    private Object mConfig;
    private YoyouDevice mDevice;

    @BindView(R.id.toolbar_back)
    RelativeLayout mToolbarBack;
    @BindView(R.id.tv_youliang_warn)
    TextView mTvYouliangWarn;
    @BindView(R.id.img_alarms)
    ImageButton mImgAlarms;
    @BindView(R.id.img_settings)
    ImageButton mImgSettings;
    @BindView(R.id.ll_layout_f)
    LinearLayout mLlLayoutF;
    @BindView(R.id.tv_youliang_warn2)
    TextView mTvYouliangWarn2;
    @BindView(R.id.tv_body_sensor)
    TextView mTvBodySensor;
    @BindView(R.id.tv_voice_switch)
    TextView mTvVoiceSwitch;

    @BindView(R.id.img_switch)
    ImageButton imgSwitch;
    @BindView(R.id.switch_status)
    Button switchStatus;

    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.tv_connect_status)
    TextView tvConnectStatus;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_debug)
    TextView tvDebug;

    @Override
    public int getLayoutId() {
        return R.layout.activity_function;
    }

    @Override
    public IPresenter obtainPresenter() {
        return null;
    }

    /**
     * Message 1 redraws the clock and re-posts itself every 60000 ms, message 3 requests config,
     * and message 2 hides the loading dialog as a timeout; onDestroy removes all three.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    setNowDate();
                    handler.sendEmptyMessageDelayed(1, 60000);
                    break;
                case 3:
                    getConfigInfo();
                    break;
                case 2:
                    // 数据返回超时处理
                    LoadingDialog.hideDialog();
                    break;
            }
        }
    };

    private void setNowDate() {
        String date = TimeUtils.getNowString(new SimpleDateFormat("HH:mm", Locale.ENGLISH));
        tvTime.setText(date);
    }

    @Override
    public void create(Bundle savedInstanceState) {
        imgSwitch.setSelected(false);
        address = getIntent().getStringExtra("address");
        // The record for this address must exist, since its type and address are read directly
        // here and in later handlers.
        mDevice = DBHelper.getYoyouDeviceByAddress(address);
        handler.sendEmptyMessage(1);
        // The first status request waits 500 ms after the screen is built.
        handler.sendEmptyMessageDelayed(3, 500);
        setConnectStatus();
        mConfig = YoyoDataParseTools.getConfigInfo();
        // Type 12 shows only the first warning label, type 15 shows the row holding the second
        // warning and the sensor and voice controls, and every other type hides both.
        switch (mDevice.getDeviceType()) {
            case 12: {
                mLlLayoutF.setVisibility(View.GONE);
                mTvYouliangWarn.setVisibility(View.VISIBLE);
                break;
            }
            case 15: {
                // 显示一体化信息
                mLlLayoutF.setVisibility(View.VISIBLE);
                mTvYouliangWarn.setVisibility(View.GONE);
                break;
            }
            default: {
                mTvYouliangWarn.setVisibility(View.GONE);
                mLlLayoutF.setVisibility(View.GONE);
                break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshData();
    }

    @OnClick(R.id.img_alarms)
    public void onImgAlarmsClicked() {
        if (mConfig != null) {
            Intent intent;
            // Config2Cmd devices use Timer2Activity, and any other known config uses
            // TimerActivity.
            if (mConfig instanceof Config2Cmd) {
                intent = new Intent(this, Timer2Activity.class);
            } else {
                intent = new Intent(this, TimerActivity.class);
            }
            ActivityUtils.startActivity(intent);
        } else {
            ToastUtils.showShort(R.string.reget_device_config);
            getConfigInfo();
        }
    }

    private void getConfigInfo() {
        // The reply is not awaited here: it arrives as a CONFIG_INFO event, while message 2 hides
        // the dialog after one second either way.
        if (isConnected()) {
            YoYoBluetoothMessageSender.getInstance().putMessage(ProtocolMannager.getStatusInfo());
            LoadingDialog.showDialog(this, R.string.loadding_data, false);
            handler.sendEmptyMessageDelayed(2, 1000);
        } else {
            ToastUtils.showShort(R.string.device_disconnected);
        }
    }

    private boolean isConnected() {
        return YoYoBlutoothConnection.getInstance().isConnected(address);
    }

    @OnClick(R.id.img_switch)
    public void onImgSwitchClicked(View v) {
        // Checks by the stored device's address; when disconnected it reconnects instead of
        // sending, and the tap must be repeated.
        BluetoothConnection connection = YoYoBluetoothMessageSender.getInstance().getBluetoothConnection();
        if (connection.isConnected(mDevice.getAddress())) {
            byte[] data = getSwitchOffData();
            if (null != data) {
                writeData(data, v);
            } else {
                // With no config to encode, it asks the device for status and tells the user to
                // retry.
                YoYoBluetoothMessageSender.getInstance().putMessage(ProtocolMannager.getStatusInfo());
                ToastUtils.showShort(R.string.reget_device_config);
            }
        } else {
            connection.connect2(mDevice.getAddress());
            LoadingDialog.showDialog(this, getString(R.string.reconnectting), false);
        }
    }

    private void writeData(byte[] data, View v) {
        YoYoBluetoothMessageSender.getInstance().write(data, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                Log.e(TAG, "write data:" + ConvertUtils.bytes2HexString(justWrite));
                // Large writes go out in packets, and only the last one, where current equals
                // total, redraws the screen.
                if (current < total) {
                    return;
                }
                // mConfig was changed before the write, so this redraw shows the new value.
                refreshData();
            }

            @Override
            public void onWriteFailure(BleException exception) {
                // After a failed write mConfig still holds the unsent change; the status request
                // lets the next CONFIG_INFO event replace it with the device's values.
                YoYoBluetoothMessageSender.getInstance().putMessage(ProtocolMannager.getStatusInfo());
                ToastUtils.showShort(R.string.reget_device_config);
            }
        });
    }

    @OnClick(R.id.img_settings)
    public void onImgSettingsClicked() {
        Intent intent = new Intent(this, SettingsActivity.class);
        intent.putExtra("address", address);
        startActivityForResult(intent, 0x11);
    }

    @Subscriber(tag = "CONNECT_STATE")
    private void bleConnectStateEvent(BleConnectEvent event) {
        // Any connection change ends the reconnect dialog shown by the switch and send buttons,
        // then updates the status label.
        LoadingDialog.hideDialog();
        setConnectStatus();
    }

    private void setConnectStatus() {
        tvConnectStatus.setText(isConnected() ? R.string.connected : R.string.no_connect);
    }

    @Subscriber(tag = "CONFIG_INFO")
    private void onConfigInfoRefresh(ConfiInfoEvent event) {
        // Replaces mConfig with the latest parsed config, whose type may differ from the previous
        // one.
        mConfig = YoyoDataParseTools.getConfigInfo();
        refreshData();
    }

    @Override
    public void onDestroy() {
        handler.removeMessages(1);
        handler.removeMessages(2);
        handler.removeMessages(3);
        super.onDestroy();
    }

    private void refreshData() {
        if (mConfig != null) {
            // Stays true when mConfig is neither type, so the switch is drawn as off.
            boolean isOff = true;
            if (mConfig instanceof ConfigCmd) {
                ConfigCmd configCmd = (ConfigCmd) mConfig;
                // 开关情况
                isOff = configCmd.isOff();
                mTvYouliangWarn.setEnabled(configCmd.isWarnNoResoure());
                // Only type 15 devices read the sensor and voice bits out of the wind-power byte.
                if (mDevice.getDeviceType() == 15) {
                    byte[] result = NumberUtils.intToBinary(configCmd.getmWindPower());
                    mTvYouliangWarn2.setSelected(configCmd.isWarnNoResoure());
                    // 第6位为传感器开关，第7位为声音开关
                    mTvBodySensor.setSelected(result[6] == 1);
                    mTvVoiceSwitch.setSelected(result[7] == 1);
                }
            } else if (mConfig instanceof Config2Cmd) {
                Config2Cmd configCmd = (Config2Cmd) mConfig;
                mTvYouliangWarn.setEnabled(configCmd.isWarnNoResoure());
                isOff = configCmd.isOff();
            }

            // Selected means on, and the button text reads "OFF" or "CYCLE" to match.
            imgSwitch.setSelected(!isOff);
            String text = isOff ? "OFF" : "CYCLE";
            switchStatus.setText(text);
        }
    }

    private byte[] getSwitchOffData() {
        // Because selected means on, the current state becomes the new off flag: a device drawn as
        // on is set off, and one drawn as off is set on.
        boolean isOff = imgSwitch.isSelected();
        if (mConfig != null) {
            if (mConfig instanceof ConfigCmd) {
                ConfigCmd config = (ConfigCmd) mConfig;
                config.setOff(isOff);
                byte[] result = config.encode();
                Log.e(TAG, "===========>>tostring：" + config.toString());
                return result;
            }else if (mConfig instanceof Config2Cmd) {
                Config2Cmd config = (Config2Cmd) mConfig;
                config.setOff(isOff);
                return config.encode();
            }

        }
        // Reached when mConfig is null or of another type, which the caller treats as needing
        // fresh status.
        return null;

    }

    /**
     * 只有一体化设备此项按钮才有效
     */
    @OnClick({R.id.tv_body_sensor, R.id.tv_voice_switch})
    public void onViewClicked(View view) {
        // Config2Cmd devices, like a missing config, get a status request instead.
        if (mConfig != null && mConfig instanceof ConfigCmd) {
            ConfigCmd configCmd = (ConfigCmd) mConfig;
            switch (view.getId()) {
                // 传感器设置，跳转界面设置
                case R.id.tv_body_sensor:
                    ActivityUtils.startActivity(BodySensorActivity.class);
                    break;
                case R.id.tv_voice_switch: {
                    byte[] result = NumberUtils.intToBinary(configCmd.getmWindPower());
                    // Flips bit 7 relative to what is drawn: a selected label writes 0, and an
                    // unselected one writes 1.
                    result[7] = (byte) (!mTvVoiceSwitch.isSelected() ? 1 : 0);
                    configCmd.setmWindPower(NumberUtils.binaryToDecimal(result));
                    writeData(configCmd.encode(), view);
                    break;
                }
            }
        } else {
            YoYoBluetoothMessageSender.getInstance().putMessage(ProtocolMannager.getStatusInfo());
            ToastUtils.showShort(R.string.reget_device_config);
        }
    }
}
