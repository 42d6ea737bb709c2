/*
 * Lets the user edit two fields of the device's ConfigCmd and send the encoded command over
 * Bluetooth: one bit of its wind-power byte, and an interval kept in ten-second units. create
 * loads the config, copies those fields into the working values status and seconds, then builds
 * the interval picker and draws the screen. The switch listener and the picker callback change
 * only those working values. onBtnSendClicked is the only place that writes them back into
 * mConfigCmd before queuing it.
 */
package me.mvp.demo.mvp;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;

import me.mvp.demo.R;
import me.mvp.demo.app.utils.NumberUtils;
import me.mvp.demo.bluetooth.BluetoothConnection;
import me.mvp.demo.bluetooth.BluetoothMessage;
import me.mvp.demo.ui.widget.dialog.LoadingDialog;
import me.mvp.demo.yoyo.YoYoBluetoothMessageSender;
import me.mvp.demo.yoyo.YoyoDataParseTools;
import me.mvp.demo.yoyo.protocol.cmd.ConfigCmd;
import me.mvp.frame.base.BaseActivity;
import me.mvp.frame.frame.IPresenter;

/**
 * <p>描述：一体化传感器界面<p>
 */
public class BodySensorActivity extends BaseActivity {
    /**
     * Cast from the shared config info, so this screen requires a ConfigCmd; FunctionActivity
     * opens it only in that case.
     */
    private ConfigCmd mConfigCmd;
    // 时间选择器
    private OptionsPickerView pvSpaceOptions;
    // 时间选择器选项
    private ArrayList<String> mSpaceOptions = new ArrayList<>();
    // 要发送给设备的数据
    private byte status;
    /**
     * Interval in seconds, kept a multiple of ten so that seconds/10 gives back the device's
     * count.
     */
    private int seconds;

    @BindView(R.id.switch_1)
    SwitchButton switch1;
    @BindView(R.id.tv_sensor_space)
    TextView tvSensorSpace;

    @Override
    public int getLayoutId() {
        return R.layout.activity_body_sensor;
    }

    @Override
    public IPresenter obtainPresenter() {
        return null;
    }

    @Override
    public void create(Bundle savedInstanceState) {
        mConfigCmd = (ConfigCmd) YoyoDataParseTools.getConfigInfo();
        status = mConfigCmd.getmWindPower();
        // 十秒为单位
        seconds = mConfigCmd.getmWuNum() * 10;
        if (seconds < 10) seconds = 90;
        switch1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Ignores changes not made by touch, so the setChecked call in refreshData does not
            // rewrite status; each toggle rebuilds the byte from the stored wind power rather than
            // from status.
            if (buttonView.isPressed()) {
                // 第6位表示传感器开关
                byte[] result = NumberUtils.intToBinary(mConfigCmd.getmWindPower());
                result[6] = (byte) (isChecked ? 1 : 0);
                status = NumberUtils.binaryToDecimal(result);
                Log.e("BodySensorActivity", "mConfigCmd:" + mConfigCmd.toString());
            }
        });
        initSpaceData();
        initSpace();
        refreshData();
    }


    @OnClick(R.id.tv_sensor_space)
    public void onTvSensorSpaceClicked() {
        pvSpaceOptions.show();
    }

    @OnClick(R.id.btn_send)
    public void onBtnSendClicked() {
        YoYoBluetoothMessageSender sender = YoYoBluetoothMessageSender.getInstance();
        BluetoothConnection connection = sender.getBluetoothConnection();
        // When disconnected nothing is sent: a reconnect starts behind a blocking dialog and the
        // user must press send again.
        if (connection.isConnected()) {
            mConfigCmd.setmWindPower(status);
            // The largest picker value, 900, gives a count of 90, which fits in a signed byte.
            mConfigCmd.setmWuNum((byte) (seconds/10));
            sender.putMessage(new BluetoothMessage(mConfigCmd.encode(), "设备发送配置信息"));
            Log.e("BodySensorActivity", "mConfigCmd:" + mConfigCmd.toString());
        } else {
            connection.connect2(mConfigCmd.getDeviceId());
            LoadingDialog.showDialog(this, getString(R.string.reconnectting), false);
        }
    }

    private void initSpace() {
        String sec = getString(R.string.sec);
        pvSpaceOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            seconds = Integer.valueOf(mSpaceOptions.get(options1));
            refreshData();
        }).setCyclic(false, true, true)
                .setCancelColor(Color.parseColor("#7B7B7B"))
                .setSubmitColor(Color.parseColor("#75C192"))
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.ok))
                .setItemVisibleCount(5) //设置可见数量
                .setLabels(sec, "", "")
                .build();
        pvSpaceOptions.setPicker(mSpaceOptions);
        // Preselects the first entry, 10, whatever the current interval is.
        pvSpaceOptions.setSelectOptions(0, 1, 1);
    }

    private void initSpaceData() {
        int max = 900;
        int step = 10;
        // Produces 90 labels, "10" through "900".
        for (int i = step; i <= max; i += step) {
            mSpaceOptions.add("" + i);
        }
    }

    private void refreshData() {
        Log.e("BodySensorActivity", "mConfigCmd:" + mConfigCmd.toString());
        byte[] bits = NumberUtils.intToBinary(status);
        // Redraws from the working values rather than from mConfigCmd, so unsent edits stay
        // visible.
        switch1.setChecked(bits[6] == 1);
        tvSensorSpace.setText(seconds + getString(R.string.sec));
    }

}
