/*
 * Lets the user edit a device's timer configuration and sends it to the device over Bluetooth. One
 * shared ConfigCmd, loaded from YoyoDataParseTools, holds all state: pickers, switches and weekday
 * boxes write into it, refreshData redraws every view from it, and the send button encodes it into
 * a BluetoothMessage. The device record found by the config's device id sets the units (seconds
 * for the types isType1 accepts, otherwise minutes and times) and which rows are shown. create
 * must load the config before building the option lists, because both the lists and the labels
 * read the device type. Event-bus subscribers reload the config on "CONFIG_INFO" and close the
 * reconnect dialog on "CONNECT_STATE".
 */
package me.mvp.demo.mvp;

import android.app.Dialog;
import android.bluetooth.BluetoothProfile;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.Calendar;

import me.mvp.demo.R;
import me.mvp.demo.app.eventbus.BleConnectEvent;
import me.mvp.demo.app.eventbus.ConfiInfoEvent;
import me.mvp.demo.app.utils.MyTimeTools;
import me.mvp.demo.app.utils.NumberUtils;
import me.mvp.demo.bluetooth.BluetoothConnection;
import me.mvp.demo.bluetooth.BluetoothMessage;
import me.mvp.demo.db.DBHelper;
import me.mvp.demo.entity.YoyouDevice;
import me.mvp.demo.ui.widget.RxRunTextView;
import me.mvp.demo.ui.widget.dialog.LoadingDialog;
import me.mvp.demo.yoyo.YoYoBluetoothMessageSender;
import me.mvp.demo.yoyo.YoyoDataParseTools;
import me.mvp.demo.yoyo.protocol.cmd.ConfigCmd;
import me.mvp.frame.base.BaseActivity;
import me.mvp.frame.frame.IPresenter;

import org.simple.eventbus.Subscriber;

/**
 * Acts as the shared listener for the seven weekday checkboxes, so a tap on any of them repacks
 * the whole week mask.
 */
public class TimerActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    private final String TAG = "TimerActivity";

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    RxRunTextView toolbarTitle;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.switch_1)
    SwitchButton switch1;
    @BindView(R.id.tv_switch_on_1)
    TextView tvSwitchOn1;
    @BindView(R.id.tv_switch_off_1)
    TextView tvSwitchOff1;
    @BindView(R.id.tv_space_dur_label1)
    TextView mTvSpaceDurLabel1;
    @BindView(R.id.tv_space_dur_1)
    TextView tvSpaceDur1;
    @BindView(R.id.tv_pen_wu_times_1)
    TextView tvPenWuTimes1;
    @BindView(R.id.card_group_1)
    CardView cardGroup1;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.switch_2)
    SwitchButton switch2;
    @BindView(R.id.tv_switch_on_2)
    TextView tvSwitchOn2;
    @BindView(R.id.tv_switch_off_2)
    TextView tvSwitchOff2;
    @BindView(R.id.tv_space_dur_label2)
    TextView mTvSpaceDurLabel2;
    @BindView(R.id.tv_space_dur_2)
    TextView tvSpaceDur2;
    @BindView(R.id.tv_pen_wu_times_2)
    TextView tvPenWuTimes2;
    @BindView(R.id.card_group_2)
    CardView cardGroup2;
    @BindView(R.id.switch_3)
    SwitchButton switch3;
    @BindView(R.id.tv_switch_on_3)
    TextView tvSwitchOn3;
    @BindView(R.id.tv_switch_off_3)
    TextView tvSwitchOff3;
    @BindView(R.id.tv_space_dur_label3)
    TextView mTvSpaceDurLabel3;
    @BindView(R.id.tv_space_dur_3)
    TextView tvSpaceDur3;
    @BindView(R.id.tv_pen_wu_times_3)
    TextView tvPenWuTimes3;
    @BindView(R.id.card_group_3)
    CardView cardGroup3;
    @BindView(R.id.tv_wu_num)
    TextView mTvWuNum;
    @BindView(R.id.tv_wind_speed)
    TextView mTvWindSpeed;
    @BindView(R.id.card_other)
    CardView mCardOther;
    @BindView(R.id.btn_send)
    Button mBtnSend;
    @BindView(R.id.wekk_0)
    AppCompatCheckBox wekk0;
    @BindView(R.id.wekk_1)
    AppCompatCheckBox wekk1;
    @BindView(R.id.wekk_2)
    AppCompatCheckBox wekk2;
    @BindView(R.id.wekk_3)
    AppCompatCheckBox wekk3;
    @BindView(R.id.wekk_4)
    AppCompatCheckBox wekk4;
    @BindView(R.id.wekk_5)
    AppCompatCheckBox wekk5;
    @BindView(R.id.wekk_6)
    AppCompatCheckBox wekk6;
    @BindView(R.id.ll_penwu1)
    LinearLayout mLlPenwu1;
    @BindView(R.id.ll_penwu2)
    LinearLayout mLlPenwu2;
    @BindView(R.id.ll_penwu3)
    LinearLayout mLlPenwu3;
    @BindView(R.id.timer_group_1)
    LinearLayout timerGroup1;
    @BindView(R.id.timer_group_2)
    LinearLayout timerGroup2;
    @BindView(R.id.timer_group_3)
    LinearLayout timerGroup3;
    @BindView(R.id.tv_penwu_label1)
    TextView mTvPenwuLabel1;
    @BindView(R.id.tv_penwu_label2)
    TextView mTvPenwuLabel2;
    @BindView(R.id.tv_penwu_label3)
    TextView mTvPenwuLabel3;
    /**
     * Database record for the configured device. isType1 reads it, so it must be set before any
     * option list, label or picker is built.
     */
    private YoyouDevice mDevice;

    /**
     * AM/PM entries for the first column; the next two lists hold hours 0 to 11 and minutes 0 to
     * 59 as strings.
     */
    private ArrayList<String> mHHMMOptions1 = new ArrayList<>();
    private ArrayList<String> mHHMMOptions2 = new ArrayList<>();
    private ArrayList<String> mHHMMOptions3 = new ArrayList<>();
    /**
     * Values for the open-recycle duration picker, as decimal strings that the callback parses
     * with Short.valueOf: 10, 20 … 120 (12 entries) for isType1 devices, otherwise 1 to 60.
     */
    private ArrayList<String> mSpaceOptions = new ArrayList<>();
    /**
     * Values for the close-recycle picker: 20, 30 … 900 (89 entries) for isType1 devices,
     * otherwise 1 to 10.
     */
    private ArrayList<String> mPeiWuTimesOptions = new ArrayList<>();
    /**
     * Wind speed values 0 to 3; the list below holds the mist count values 1 to 3.
     */
    private ArrayList<String> mWindSpeedOptions = new ArrayList<>();
    private ArrayList<String> mWuNumOptions = new ArrayList<>();
    /**
     * Each picker serves every group. Its callback receives the view passed to show(view) and uses
     * that view's id to pick which group's field to set.
     */
    private OptionsPickerView pvSpaceOptions;
    private OptionsPickerView pvPenWuTimesOptions;
    private OptionsPickerView pvWindSpeedOptions;
    private OptionsPickerView pvWuNumOptions;
    /**
     * One time picker serves every on and off field; the chosen hour and minute are stored as
     * minutes since midnight.
     */
    private TimePickerView pvTime;

    /**
     * The single mutable configuration that every control edits and that the send button encodes.
     */
    private ConfigCmd mConfigCmd;

    /**
     * The order matters: the config and device come first because the option lists and labels read
     * the device type, and the lists are filled before the pickers that receive them. refreshData
     * runs before initListener, so the switch listeners are not yet attached when the first state
     * is drawn.
     */
    @Override
    public void create(Bundle savedInstanceState) {
        initConfigInfo();
        getOptionData();
        initSpace();
        initPenWu();
        initTimePicker();
        initWindSpeed();
        initWuNum();
        refreshData();
        initListener();
    }

    private void initWuNum() {
        // options1 indexes mWuNumOptions, so index 0 gives "1" and stores mist count 1.
        // refreshData then shows the new value.
        pvWuNumOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            byte wuNum = Byte.valueOf(mWuNumOptions.get(options1));
            mConfigCmd.setmWuNum(wuNum);
            refreshData();
        })
                .setCyclic(true, false, false)
                .setCancelColor(Color.parseColor("#7B7B7B"))
                .setSubmitColor(Color.parseColor("#75C192"))
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.ok))
                .setItemVisibleCount(5)
                .setLabels("", "", "")
                .build();
        // Only one list is given, so the picker shows one column; the select call opens it on that
        // column's first entry.
        pvWuNumOptions.setPicker(mWuNumOptions);
        pvWuNumOptions.setSelectOptions(0, 1, 1);
    }

    private void initWindSpeed() {
        // The index maps directly to a value here, because the list starts at 0: index 2 gives
        // "2", which is stored as the wind power.
        pvWindSpeedOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            byte windSpeed = Byte.valueOf(mWindSpeedOptions.get(options1));
            mConfigCmd.setmWindPower(windSpeed);
            refreshData();
        })
                .setCyclic(true, false, false)
                .setCancelColor(Color.parseColor("#7B7B7B"))
                .setSubmitColor(Color.parseColor("#75C192"))
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.ok))
                .setItemVisibleCount(5)
                .setLabels("", "", "")
                .build();
        pvWindSpeedOptions.setPicker(mWindSpeedOptions);
        pvWindSpeedOptions.setSelectOptions(0, 1, 1);
    }

    private void initConfigInfo() {
        // Replaces both the config and the device record. Because onConfigInfoRefresh calls this
        // too, visibility and labels are reapplied on every reload.
        mConfigCmd = (ConfigCmd) YoyoDataParseTools.getConfigInfo();
        mDevice = DBHelper.getYoyouDeviceByAddress(mConfigCmd.getDeviceId());
        // Types 10, 12 and 15 show the close-recycle rows and relabel both rows as open and close
        // recycle durations. Type 14 hides those rows, type 13 shows them with the layout's
        // labels, and type 11 only reveals the mist count and wind speed card. Any other type
        // keeps the layout's defaults.
        if (mDevice.getDeviceType() == 14) {
            mLlPenwu1.setVisibility(View.GONE);
            mLlPenwu2.setVisibility(View.GONE);
            mLlPenwu3.setVisibility(View.GONE);
        } else if (mDevice.getDeviceType() == 10) {
            mLlPenwu1.setVisibility(View.VISIBLE);
            mLlPenwu2.setVisibility(View.VISIBLE);
            mLlPenwu3.setVisibility(View.VISIBLE);
            mTvSpaceDurLabel1.setText(R.string.open_recycle_duration);
            mTvSpaceDurLabel2.setText(R.string.open_recycle_duration);
            mTvSpaceDurLabel3.setText(R.string.open_recycle_duration);
            mTvPenwuLabel1.setText(R.string.close_recycle_duration);
            mTvPenwuLabel2.setText(R.string.close_recycle_duration);
            mTvPenwuLabel3.setText(R.string.close_recycle_duration);
        } else if (mDevice.getDeviceType() == 12) {
            mLlPenwu1.setVisibility(View.VISIBLE);
            mLlPenwu2.setVisibility(View.VISIBLE);
            mLlPenwu3.setVisibility(View.VISIBLE);
            mTvSpaceDurLabel1.setText(R.string.open_recycle_duration);
            mTvSpaceDurLabel2.setText(R.string.open_recycle_duration);
            mTvSpaceDurLabel3.setText(R.string.open_recycle_duration);
            mTvPenwuLabel1.setText(R.string.close_recycle_duration);
            mTvPenwuLabel2.setText(R.string.close_recycle_duration);
            mTvPenwuLabel3.setText(R.string.close_recycle_duration);
        } else if (mDevice.getDeviceType() == 11) {
            mCardOther.setVisibility(View.VISIBLE);
        } else if (mDevice.getDeviceType() == 13) {
            mLlPenwu1.setVisibility(View.VISIBLE);
            mLlPenwu2.setVisibility(View.VISIBLE);
            mLlPenwu3.setVisibility(View.VISIBLE);
        } else if (mDevice.getDeviceType() == 15) {
            mLlPenwu1.setVisibility(View.VISIBLE);
            mLlPenwu2.setVisibility(View.VISIBLE);
            mLlPenwu3.setVisibility(View.VISIBLE);
            mTvSpaceDurLabel1.setText(R.string.open_recycle_duration);
            mTvSpaceDurLabel2.setText(R.string.open_recycle_duration);
            mTvSpaceDurLabel3.setText(R.string.open_recycle_duration);
            mTvPenwuLabel1.setText(R.string.close_recycle_duration);
            mTvPenwuLabel2.setText(R.string.close_recycle_duration);
            mTvPenwuLabel3.setText(R.string.close_recycle_duration);
        }
    }

    private void initListener() {
        // The isPressed check matters because refreshData calls setChecked, which also fires this
        // listener. Only a real touch writes back. A switch that is on means the group is enabled,
        // so the stored close flag is the inverse.
        switch1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isPressed()) {
                if (isChecked) {
                    timerGroup1.setVisibility(View.VISIBLE);
                } else {
                    timerGroup1.setVisibility(View.GONE);
                }
                mConfigCmd.setCloseGrp1(!isChecked);
            }
        });
        switch2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isPressed()) {
                if (isChecked) {
                    timerGroup2.setVisibility(View.VISIBLE);
                } else {
                    timerGroup2.setVisibility(View.GONE);
                }
                mConfigCmd.setCloseGrp2(!isChecked);
            }
        });
        // The checkboxes are wired after the first refreshData, and onCheckedChanged also filters
        // on isPressed, so drawing a loaded week never rewrites it.
        wekk0.setOnCheckedChangeListener(this);
        wekk1.setOnCheckedChangeListener(this);
        wekk2.setOnCheckedChangeListener(this);
        wekk3.setOnCheckedChangeListener(this);
        wekk4.setOnCheckedChangeListener(this);
        wekk5.setOnCheckedChangeListener(this);
        wekk6.setOnCheckedChangeListener(this);
    }

    private void initSpace() {
        // The unit label follows the list contents: seconds for isType1 devices, minutes
        // otherwise.
        String spaceLabel = isType1() ? getString(R.string.sec) : getString(R.string.mins);
        pvSpaceOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            // Example: on an isType1 device, picking index 2 gives "30", stored as 30 seconds for
            // the group whose field was tapped.
            short spaceMin = Short.valueOf(mSpaceOptions.get(options1));
            switch (v.getId()) {
                case R.id.tv_space_dur_1:
                    mConfigCmd.set_1GrpOpenRecycerDuration(spaceMin);
                    break;
                case R.id.tv_space_dur_2:
                    mConfigCmd.set_2GrpOpenRecycerDuration(spaceMin);
                    break;
            }
            refreshData();
        })
                .setCyclic(false, true, true)
                .setCancelColor(Color.parseColor("#7B7B7B"))
                .setSubmitColor(Color.parseColor("#75C192"))
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.ok))
                .setItemVisibleCount(5)
                .setLabels(spaceLabel, "", "")
                .build();
        pvSpaceOptions.setPicker(mSpaceOptions);
        pvSpaceOptions.setSelectOptions(0, 1, 1);
    }

    private void initPenWu() {
        // The label is blank for other types because their values are counts. refreshData adds the
        // "times" unit when it displays them.
        String recycleLabel = isType1() ? getString(R.string.sec) : "";
        pvPenWuTimesOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            // Example: on a device that is not isType1, index 4 gives "5", stored as that group's
            // close-recycle value.
            short recycleTime = Short.valueOf(mPeiWuTimesOptions.get(options1));
            switch (v.getId()) {
                case R.id.tv_pen_wu_times_1:
                    mConfigCmd.set_1GrpCloseRecycerDuration(recycleTime);
                    break;
                case R.id.tv_pen_wu_times_2:
                    mConfigCmd.set_2GrpCloseRecycerDuration(recycleTime);
                    break;
            }
            refreshData();
        })
                .setCyclic(true, false, false)
                .setCancelColor(Color.parseColor("#7B7B7B"))
                .setSubmitColor(Color.parseColor("#75C192"))
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.ok))
                .setItemVisibleCount(5)
                .setLabels(recycleLabel, "", "")
                .build();
        pvPenWuTimesOptions.setPicker(mPeiWuTimesOptions);
        pvPenWuTimesOptions.setSelectOptions(0, 1, 1);
    }

    /**
     * Fills every picker list. It must run after initConfigInfo, because the space and
     * close-recycle ranges depend on isType1.
     */
    private void getOptionData() {
        initHHMMData();
        initSpaceData();
        initPenWuTimes();
        initOtherData();
    }

    private void initOtherData() {
        // A single loop from 0 to 3 fills both lists. Wind speed takes 0, 1, 2 and 3, and the mist
        // count skips 0, leaving 1, 2 and 3.
        for (int i = 0; i <= 3; i++) {
            mWindSpeedOptions.add(i + "");
            if (i > 0) {
                mWuNumOptions.add(i + "");
            }
        }
    }

    private void initPenWuTimes() {
        if (isType1()) {
            // Counting by tens from 20 through 900 gives (900 − 20) / 10 + 1 = 89 choices.
            for (int i = 20; i <= 900; i += 10) {
                mPeiWuTimesOptions.add(i + "");
            }
        } else {
            for (int i = 1; i <= 10; i++) {
                mPeiWuTimesOptions.add(i + "");
            }
        }
    }

    private void initSpaceData() {
        if (isType1()) {
            // Counting by tens from 10 through 120 gives 12 choices, all in seconds.
            for (int i = 10; i <= 120; i = i + 10) {
                mSpaceOptions.add(i + "");
            }
        } else {
            for (int i = 1; i <= 60; i++) {
                mSpaceOptions.add(i + "");
            }
        }
    }

    private void initHHMMData() {
        //添加选项一的数据
        mHHMMOptions1.add(getString(R.string.am));
        mHHMMOptions1.add(getString(R.string.pm));

        //添加选项二的数据
        for (int i = 0; i < 12; i++) {
            mHHMMOptions2.add(String.valueOf(i));
        }
        //添加选项三的数据
        for (int i = 0; i < 60; i++) {
            mHHMMOptions3.add(String.valueOf(i));
        }
    }

    /**
     * Redraws every control from mConfigCmd. It runs after each picker choice, so a rejected time
     * choice simply redraws the old value.
     */
    private void refreshData() {
        String timeUnit = isType1() ? getString(R.string.sec) : getString(R.string.mins);
        String timesUnit = isType1() ? getString(R.string.sec) : getString(R.string.times);

        // Programmatic setChecked fires the switch listener, but its isPressed check stops it from
        // writing back.
        switch1.setChecked(!mConfigCmd.isCloseGrp1());
        if (switch1.isChecked()) {
            timerGroup1.setVisibility(View.VISIBLE);
        } else {
            timerGroup1.setVisibility(View.GONE);
        }
        // The open and close times are minutes since midnight, as the time picker stores them
        // (07:30 is 450).
        tvSwitchOn1.setText(MyTimeTools.formatterMMSS(mConfigCmd.get_1GrpOpenTime()));
        tvSwitchOff1.setText(MyTimeTools.formatterMMSS(mConfigCmd.get_1GrpCloseTime()));
        tvSpaceDur1.setText(mConfigCmd.get_1GrpOpenRecycerDuration() + timeUnit);
        tvPenWuTimes1.setText(mConfigCmd.get_1GrpCloseRecycerDuration() + timesUnit);

        switch2.setChecked(!mConfigCmd.isCloseGrp2());
        if (switch2.isChecked()) {
            timerGroup2.setVisibility(View.VISIBLE);
        } else {
            timerGroup2.setVisibility(View.GONE);
        }

        tvSwitchOn2.setText(MyTimeTools.formatterMMSS(mConfigCmd.get_2GrpOpenTime()));
        tvSwitchOff2.setText(MyTimeTools.formatterMMSS(mConfigCmd.get_2GrpCloseTime()));
        tvSpaceDur2.setText(mConfigCmd.get_2GrpOpenRecycerDuration() + timeUnit);
        tvPenWuTimes2.setText(mConfigCmd.get_2GrpCloseRecycerDuration() + timesUnit);

        mTvWuNum.setText(mConfigCmd.getmWuNum() + "");
        mTvWindSpeed.setText(mConfigCmd.getmWindPower() + "");

        // Bit flags from the stored week byte, one per checkbox index. The array needs at least
        // seven entries, or the indexing below throws.
        byte[] weeks = NumberUtils.intToBinary(mConfigCmd.getmWeek());
        wekk0.setChecked(weeks[0] == 1);
        wekk1.setChecked(weeks[1] == 1);
        wekk2.setChecked(weeks[2] == 1);
        wekk3.setChecked(weeks[3] == 1);
        wekk4.setChecked(weeks[4] == 1);
        wekk5.setChecked(weeks[5] == 1);
        wekk6.setChecked(weeks[6] == 1);
    }

    /**
     * Runs when a "CONFIG_INFO" event is posted and reloads the config and device, then redraws.
     * The option lists and picker labels keep the units chosen in create.
     */
    @Subscriber(tag = "CONFIG_INFO")
    private void onConfigInfoRefresh(ConfiInfoEvent event) {
        initConfigInfo();
        refreshData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_timer;
    }

    /**
     * This screen has no presenter. All logic stays in the activity and talks to the config object
     * directly.
     */
    @Override
    public IPresenter obtainPresenter() {
        return null;
    }

    /**
     * Folds the checkboxes into the week byte and clears the off flag before encoding. If the link
     * is down, this starts a reconnect to the stored address and shows a loading dialog.
     * bleConnectStateEvent only closes that dialog and shows a toast, so sending needs another
     * press.
     */
    @OnClick(R.id.btn_send)
    public void onBtnAddDeviceClicked() {
        mConfigCmd.setmWeek(getWeek());
        mConfigCmd.setOff(false);
        Log.e("TimerActivity", "mConfigCmd toString:" + mConfigCmd.toString());
        YoYoBluetoothMessageSender bleSender = YoYoBluetoothMessageSender.getInstance();
        BluetoothConnection bleConn = bleSender.getBluetoothConnection();
        if (bleConn.isConnected()) {
            bleSender.putMessage(new BluetoothMessage(mConfigCmd.encode(), "设备发送配置信息"));
        } else {
            bleConn.connect2(mDevice.getAddress());
            LoadingDialog.showDialog(this, getString(R.string.reconnectting), false);
        }
    }

    @OnClick(R.id.tv_switch_on_1)
    public void onTvSwitchOn1Clicked(View view) {
        // Passing the tapped view lets the shared time picker callback tell which field to set
        // from the view id.
        pvTime.show(view);
    }

    @OnClick(R.id.tv_switch_off_1)
    public void onTvSwitchOff1Clicked(View view) {
        pvTime.show(view);
    }

    @OnClick(R.id.tv_space_dur_1)
    public void onTvSpaceDur1Clicked(View view) {
        pvSpaceOptions.show(view);
    }

    @OnClick(R.id.tv_pen_wu_times_1)
    public void onTvPenWuTImesClicked(View view) {
        pvPenWuTimesOptions.show(view);
    }

    @OnClick(R.id.tv_switch_on_2)
    public void onTvSwitchOn2Clicked(View view) {
        pvTime.show(view);
    }

    @OnClick(R.id.tv_switch_off_2)
    public void onTvSwitchOff2Clicked(View view) {
        pvTime.show(view);
    }

    @OnClick(R.id.tv_space_dur_2)
    public void onTvSpaceDur2Clicked(View view) {
        pvSpaceOptions.show(view);
    }

    @OnClick(R.id.tv_pen_wu_times_2)
    public void onTvPenWuTimes2Clicked(View view) {
        pvPenWuTimesOptions.show(view);
    }

    @OnClick(R.id.tv_switch_on_3)
    public void onTvSwitchOn3Clicked(View view) {
        pvTime.show(view);
    }

    @OnClick(R.id.tv_switch_off_3)
    public void onTvSwitchOff3Clicked(View view) {
        pvTime.show(view);
    }

    @OnClick(R.id.tv_space_dur_3)
    public void onTvSpaceDur3Clicked(View view) {
        pvSpaceOptions.show(view);
    }

    @OnClick(R.id.tv_pen_wu_times_3)
    public void onTvPenWuTimes3Clicked(View view) {
        pvPenWuTimesOptions.show(view);
    }

    /**
     * Turns the seven checkbox states into 0/1 entries with the same index-to-box mapping that
     * refreshData uses to decode, then NumberUtils.binaryToDecimal packs them into one byte.
     */
    private byte getWeek() {
        byte[] weeks = new byte[7];
        weeks[0] = (byte) (wekk0.isChecked() ? 1 : 0);
        weeks[1] = (byte) (wekk1.isChecked() ? 1 : 0);
        weeks[2] = (byte) (wekk2.isChecked() ? 1 : 0);
        weeks[3] = (byte) (wekk3.isChecked() ? 1 : 0);
        weeks[4] = (byte) (wekk4.isChecked() ? 1 : 0);
        weeks[5] = (byte) (wekk5.isChecked() ? 1 : 0);
        weeks[6] = (byte) (wekk6.isChecked() ? 1 : 0);

        byte week = NumberUtils.binaryToDecimal(weeks);
        Log.e("TimerActivity", "aaaaaaaaaa:" + week);
        return week;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only user taps update the week. The setChecked calls in refreshData fail this check, so
        // redrawing cannot feed back into the config.
        if (buttonView.isPressed()) {
            mConfigCmd.setmWeek(getWeek());
        }
    }

    private void initTimePicker() {//Dialog 模式下，在底部弹出
        // Only the date's hour and minute are read, and they are folded into minutes since
        // midnight. For example, 18:45 becomes 18 × 60 + 45 = 1125, well within a short.
        pvTime = new TimePickerBuilder(this, (date, v) -> {
            Log.i("pvTime", "onTimeSelect");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int hours = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            short shortTime = (short) (hours * 60 + minute);
            switch (v.getId()) {
                case R.id.tv_switch_on_1:
                    // An open time is accepted only if it is strictly before the group's close
                    // time. With close at 1080, choosing 1080 gives a difference of 0 and shows a
                    // toast; choosing 1079 is stored.
                    if (mConfigCmd.get_1GrpCloseTime() - shortTime <= 0) {
                        ToastUtils.showLong(R.string.close_not_than_open_time);
                    } else {
                        mConfigCmd.set_1GrpOpenTime(shortTime);
                    }
                    break;
                case R.id.tv_switch_off_1:
                    // The mirror check for close times: the new close time must be strictly later
                    // than the stored open time, and an equal value is rejected.
                    if ((shortTime - mConfigCmd.get_1GrpOpenTime()) <= 0) {
                        ToastUtils.showLong(R.string.close_not_than_open_time);
                    } else {
                        mConfigCmd.set_1GrpCloseTime(shortTime);
                    }
                    break;
                case R.id.tv_switch_on_2:
                    if (mConfigCmd.get_2GrpCloseTime() - shortTime <= 0) {
                        ToastUtils.showLong(R.string.close_not_than_open_time);
                    } else {
                        mConfigCmd.set_2GrpOpenTime(shortTime);
                    }
                    break;
                case R.id.tv_switch_off_2:
                    if ((shortTime - mConfigCmd.get_2GrpOpenTime()) <= 0) {
                        ToastUtils.showLong(R.string.close_not_than_open_time);
                    } else {
                        mConfigCmd.set_2GrpCloseTime(shortTime);
                    }
                    break;
            }
            refreshData();
        })
                .setTimeSelectChangeListener(date -> Log.i("pvTime", "onTimeSelectChanged"))
                .setCancelColor(Color.parseColor("#7B7B7B"))
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.ok))
                .setSubmitColor(Color.parseColor("#75C192"))
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("年", "月", "日", "", "", "秒")
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        // The picker is in dialog mode, so it has a dialog. Its content spans the full width with
        // no side margins and is pinned to the bottom. The window slides in with the picker
        // animation and dims the screen behind it to 0.3.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    /**
     * These pickers are shown without a view because their callbacks never read one. Each one has
     * only one target field.
     */
    @OnClick({R.id.tv_wu_num, R.id.tv_wind_speed})
    public void onOtherClick(View view) {
        switch (view.getId()) {
            case R.id.tv_wu_num:
                pvWuNumOptions.show();
                break;
            case R.id.tv_wind_speed:
                pvWindSpeedOptions.show();
                break;
        }
    }

    /**
     * Device types 10, 11, 12 and 15 use second-based durations. This choice sets the option
     * ranges, picker labels and displayed units.
     */
    private boolean isType1() {
        return mDevice.getDeviceType() == 10
                || mDevice.getDeviceType() == 11
                || mDevice.getDeviceType() == 12
                || mDevice.getDeviceType() == 15;
    }

    /**
     * Runs when a "CONNECT_STATE" event is posted. It closes the dialog shown by the send button
     * and reports whether the new state is STATE_CONNECTED.
     */
    @Subscriber(tag = "CONNECT_STATE")
    private void bleConnectStateEvent(BleConnectEvent event) {
        LoadingDialog.hideDialog();
        if (event.getState() == BluetoothProfile.STATE_CONNECTED) {
            ToastUtils.showShort(R.string.connect_success);
        } else {
            ToastUtils.showShort(R.string.connect_failed);
        }
    }
}
