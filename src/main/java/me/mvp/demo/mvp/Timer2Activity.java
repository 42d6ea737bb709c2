/*
 * Edits the timer settings of a device config held in a Config2Cmd, for up to three timer groups
 * plus the weekdays, and sends the result over Bluetooth. The create method loads the config and
 * looks up the device record, builds option lists and pickers whose ranges and units depend on the
 * device type, draws the screen from the config, and only then attaches listeners. Each picker is
 * shared by the three groups: the view passed to show comes back in the callback, and its id picks
 * which group's setter gets the value, after which refreshData redraws every field from
 * mConfigCmd. The send button folds the weekday boxes into one byte and queues the encoded config
 * if the link is up; otherwise it starts a reconnect whose outcome the CONNECT_STATE subscriber
 * reports.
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
import me.mvp.demo.yoyo.protocol.cmd.Config2Cmd;
import me.mvp.frame.base.BaseActivity;
import me.mvp.frame.frame.IPresenter;

import org.simple.eventbus.Subscriber;

/**
 * The activity itself receives check changes from the seven weekday boxes, so any write-back from
 * them goes through onCheckedChanged.
 */
public class Timer2Activity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    private final String TAG = "TimerActivity";
    /**
     * Working copy of the device config that every picker callback, switch and weekday box writes
     * into, and that refreshData reads back for display and the send button encodes.
     */
    private Config2Cmd mConfigCmd;
    /**
     * Device record found by the config's device id; its type number chooses the visible rows,
     * labels, units and option ranges.
     */
    private YoyouDevice mDevice;
    private OptionsPickerView pvSpaceOptions;
    private OptionsPickerView pvPenWuTimesOptions;
    private TimePickerView pvTime;
    private OptionsPickerView pvWindSpeedOptions;
    private OptionsPickerView pvWuNumOptions;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    RxRunTextView toolbarTitle;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.switch_1)
    SwitchButton switch1;
    @BindView(R.id.timer_group_1)
    LinearLayout timerGroup1;
    @BindView(R.id.card_group_1)
    CardView cardGroup1;
    @BindView(R.id.card_group_2)
    CardView cardGroup2;
    @BindView(R.id.card_group_3)
    CardView cardGroup3;
    @BindView(R.id.switch_2)
    SwitchButton switch2;
    @BindView(R.id.timer_group_2)
    LinearLayout timerGroup2;
    @BindView(R.id.switch_3)
    SwitchButton switch3;
    @BindView(R.id.timer_group_3)
    LinearLayout timerGroup3;
    @BindView(R.id.btn_send)
    Button mBtnSend;
    @BindView(R.id.tv_space_dur_1)
    TextView tvSpaceDur1;
    @BindView(R.id.tv_pen_wu_times_1)
    TextView tvPenWuTimes1;
    @BindView(R.id.tv_space_dur_2)
    TextView tvSpaceDur2;
    @BindView(R.id.tv_pen_wu_times_2)
    TextView tvPenWuTimes2;
    @BindView(R.id.tv_space_dur_3)
    TextView tvSpaceDur3;
    @BindView(R.id.tv_pen_wu_times_3)
    TextView tvPenWuTimes3;
    @BindView(R.id.tv_switch_on_1)
    TextView tvSwitchOn1;
    @BindView(R.id.tv_switch_off_1)
    TextView tvSwitchOff1;
    @BindView(R.id.tv_switch_on_2)
    TextView tvSwitchOn2;
    @BindView(R.id.tv_switch_off_2)
    TextView tvSwitchOff2;
    @BindView(R.id.tv_switch_on_3)
    TextView tvSwitchOn3;
    @BindView(R.id.tv_switch_off_3)
    TextView tvSwitchOff3;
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
    @BindView(R.id.ll_wu_num1)
    LinearLayout mLlWuNum1;
    @BindView(R.id.tv_wu_num1)
    TextView mTvWuNum1;
    @BindView(R.id.ll_wind_speed1)
    LinearLayout mLlWindSpeed1;
    @BindView(R.id.tv_wind_speed1)
    TextView mTvWindSpeed1;

    @BindView(R.id.ll_wu_num2)
    LinearLayout mLlWuNum2;
    @BindView(R.id.tv_wu_num2)
    TextView mTvWuNum2;
    @BindView(R.id.ll_wind_speed2)
    LinearLayout mLlWindSpeed2;
    @BindView(R.id.tv_wind_speed2)
    TextView mTvWindSpeed2;

    @BindView(R.id.ll_wu_num3)
    LinearLayout mLlWuNum3;
    @BindView(R.id.tv_wu_num3)
    TextView mTvWuNum3;
    @BindView(R.id.ll_wind_speed3)
    LinearLayout mLlWindSpeed3;
    @BindView(R.id.tv_wind_speed3)
    TextView mTvWindSpeed3;

    @BindView(R.id.ll_penwu1)
    LinearLayout mLlPenwu1;
    @BindView(R.id.ll_penwu2)
    LinearLayout mLlPenwu2;
    @BindView(R.id.ll_penwu3)
    LinearLayout mLlPenwu3;

    @BindView(R.id.tv_space_dur_label1)
    TextView mTvSpaceDurLabel1;
    @BindView(R.id.tv_space_dur_label2)
    TextView mTvSpaceDurLabel2;
    @BindView(R.id.tv_space_dur_label3)
    TextView mTvSpaceDurLabel3;
    @BindView(R.id.tv_penwu_label1)
    TextView mTvPenwuLabel1;
    @BindView(R.id.tv_penwu_label2)
    TextView mTvPenwuLabel2;
    @BindView(R.id.tv_penwu_label3)
    TextView mTvPenwuLabel3;

    /**
     * HH MM
     */
    private ArrayList<String> mHHMMOptions1 = new ArrayList<>();
    /**
     * Hour values 0 to 11 that go with the AM and PM entries of the first list.
     */
    private ArrayList<String> mHHMMOptions2 = new ArrayList<>();
    private ArrayList<String> mHHMMOptions3 = new ArrayList<>();
    /**
     * Interval values as strings, filled by initSpaceData before initSpace gives the list to its
     * picker; the selected entry is parsed back to a short.
     */
    private ArrayList<String> mSpaceOptions = new ArrayList<>();
    /**
     * Second-duration values as strings, filled by initPenWuTimes and parsed back to a short when
     * one is picked.
     */
    private ArrayList<String> mPeiWuTimesOptions = new ArrayList<>();
    /**
     * Wind power values "0" to "3", parsed back to a byte on selection.
     */
    private ArrayList<String> mWindSpeedOptions = new ArrayList<>();
    /**
     * Wu num values "1" to "3"; unlike the wind power list it has no zero entry.
     */
    private ArrayList<String> mWuNumOptions = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_timer2;
    }

    @Override
    public IPresenter obtainPresenter() {
        return null;
    }

    @Override
    public void create(Bundle savedInstanceState) {
        // Must run first: isType1, which the option builders and pickers below consult, reads
        // mDevice, which this call sets.
        initConfigInfo();

        // The lists have to be filled before the init methods that follow pass them to setPicker.
        getOptionData();
        initSpace();
        initPenWu();
        initTimePicker();

        initWindSpeed();
        initWuNum();

        // Runs before initListener, and the listeners also ignore changes that are not presses, so
        // the setChecked calls in refreshData never write back into the config.
        refreshData();
        initListener();
    }

    /**
     * Builds the shared wu num picker; only the first column is used, and options1 indexes
     * mWuNumOptions, so index 0 gives "1" and the value 1.
     */
    private void initWuNum() {
        pvWuNumOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            byte wuNum = Byte.valueOf(mWuNumOptions.get(options1));
            // The id of the view that opened the picker selects the group; a view with any other
            // id changes nothing, but the screen is still redrawn.
            switch (v.getId()) {
                case R.id.tv_wu_num1:
                    mConfigCmd.set_1WuNum(wuNum);
                    break;
                case R.id.tv_wu_num2:
                    mConfigCmd.set_2WuNum(wuNum);
                    break;
                case R.id.tv_wu_num3:
                    mConfigCmd.set_3WuNum(wuNum);
                    break;
            }
            refreshData();
        }).setCyclic(true, false, false)
                .setCancelColor(Color.parseColor("#7B7B7B"))
                .setSubmitColor(Color.parseColor("#75C192"))
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.ok))
                .setItemVisibleCount(5)
                .setLabels("", "", "")
                .build();
        pvWuNumOptions.setPicker(mWuNumOptions);
        // Starts the wheel on index 0, the first list entry, not on the value currently stored in
        // the config.
        pvWuNumOptions.setSelectOptions(0, 1, 1);
    }

    private void initWindSpeed() {
        // Builds the shared wind power picker; picking index 2 of "0".."3" yields "2", parsed to
        // the byte 2 and stored for the group whose view opened the picker.
        pvWindSpeedOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            byte speed = Byte.valueOf(mWindSpeedOptions.get(options1));
            switch (v.getId()) {
                case R.id.tv_wind_speed1:
                    mConfigCmd.set_1WindPower(speed);
                    break;
                case R.id.tv_wind_speed2:
                    mConfigCmd.set_2WindPower(speed);
                    break;
                case R.id.tv_wind_speed3:
                    mConfigCmd.set_3WindPower(speed);
                    break;
            }
            refreshData();
        }).setCyclic(true, false, false)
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

    /**
     * Takes the current config from YoyoDataParseTools, casting it to Config2Cmd, and fetches the
     * device row whose address equals the config's device id.
     */
    private void initConfigInfo() {
        mConfigCmd = (Config2Cmd) YoyoDataParseTools.getConfigInfo();
        mDevice = DBHelper.getYoyouDeviceByAddress(mConfigCmd.getDeviceId());
        // Type 14 hides all three penwu rows; types 10 and 11 show them and relabel both duration
        // rows as open and close cycle durations; type 11 also shows the wu num and wind speed
        // rows; type 13 only shows the penwu rows; any other type keeps the layout as inflated.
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
        } else if (mDevice.getDeviceType() == 11) {
            mLlPenwu1.setVisibility(View.VISIBLE);
            mLlPenwu2.setVisibility(View.VISIBLE);
            mLlPenwu3.setVisibility(View.VISIBLE);

            mLlWuNum1.setVisibility(View.VISIBLE);
            mLlWuNum2.setVisibility(View.VISIBLE);
            mLlWuNum3.setVisibility(View.VISIBLE);
            mLlWindSpeed1.setVisibility(View.VISIBLE);
            mLlWindSpeed2.setVisibility(View.VISIBLE);
            mLlWindSpeed3.setVisibility(View.VISIBLE);

            mTvSpaceDurLabel1.setText(R.string.open_recycle_duration);
            mTvSpaceDurLabel2.setText(R.string.open_recycle_duration);
            mTvSpaceDurLabel3.setText(R.string.open_recycle_duration);
            mTvPenwuLabel1.setText(R.string.close_recycle_duration);
            mTvPenwuLabel2.setText(R.string.close_recycle_duration);
            mTvPenwuLabel3.setText(R.string.close_recycle_duration);
        }else if (mDevice.getDeviceType()== 13) {
            mLlPenwu1.setVisibility(View.VISIBLE);
            mLlPenwu2.setVisibility(View.VISIBLE);
            mLlPenwu3.setVisibility(View.VISIBLE);
        }
    }

    private void initListener() {

        // The isPressed check limits this to taps by the user; the switch shows or hides its
        // group's timer rows and stores the opposite of its state as the group's close flag, so
        // checked means the group is active.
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
        switch3.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isPressed()) {
                if (isChecked) {
                    timerGroup3.setVisibility(View.VISIBLE);
                } else {
                    timerGroup3.setVisibility(View.GONE);
                }
                mConfigCmd.setCloseGrp3(!isChecked);
            }
        });
        // All seven weekday boxes share the activity as listener; changes are recomputed as a
        // whole byte, not per box.
        wekk0.setOnCheckedChangeListener(this);
        wekk1.setOnCheckedChangeListener(this);
        wekk2.setOnCheckedChangeListener(this);
        wekk3.setOnCheckedChangeListener(this);
        wekk4.setOnCheckedChangeListener(this);
        wekk5.setOnCheckedChangeListener(this);
        wekk6.setOnCheckedChangeListener(this);
    }

    /**
     * Builds the interval picker, labelled in seconds for types 10 and 11 and in minutes
     * otherwise; its first column is not cyclic, unlike the other option pickers.
     */
    private void initSpace() {
        String units;
        if (isType1())
            units = getString(R.string.sec);
        else
            units = getString(R.string.mins);
        pvSpaceOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            // For types 10 and 11 the list runs 10, 20, ... 120, so index 3 yields "40" and the
            // short 40; for other types index 3 yields "4".
            short space = Short.valueOf(mSpaceOptions.get(options1));
            switch (v.getId()) {
                case R.id.tv_space_dur_1:
                    mConfigCmd.set_1GrpOpenRecycerDuration(space);
                    break;
                case R.id.tv_space_dur_2:
                    mConfigCmd.set_2GrpOpenRecycerDuration(space);
                    break;
                case R.id.tv_space_dur_3:
                    mConfigCmd.set_3GrpOpenRecycerDuration(space);
                    break;
            }
            refreshData();
        }).setCyclic(false, true, true)
                .setCancelColor(Color.parseColor("#7B7B7B"))
                .setSubmitColor(Color.parseColor("#75C192"))
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.ok))
                .setItemVisibleCount(5)
                .setLabels(units, "", "")
                .build();
        pvSpaceOptions.setPicker(mSpaceOptions);//添加数据
        pvSpaceOptions.setSelectOptions(0, 1, 1);
    }

    private void initPenWu() {
        // Only types 10 and 11 get a seconds label on the wheel; other types show the bare number,
        // while refreshData displays those values with the times unit.
        String units = "";
        if (isType1())
            units = getString(R.string.sec);
        pvPenWuTimesOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            // Index 0 on types 10 and 11 is "20", giving the short 20; on other types it is "1".
            short penWu = Short.valueOf(mPeiWuTimesOptions.get(options1));
            switch (v.getId()) {
                case R.id.tv_pen_wu_times_1:
                    mConfigCmd.set_1GrpCloseRecycerDuration(penWu);
                    break;
                case R.id.tv_pen_wu_times_2:
                    mConfigCmd.set_2GrpCloseRecycerDuration(penWu);
                    break;
                case R.id.tv_pen_wu_times_3:
                    mConfigCmd.set_3GrpCloseRecycerDuration(penWu);
                    break;
            }
            refreshData();
        }).setCyclic(true, false, false)
                .setCancelColor(Color.parseColor("#7B7B7B"))
                .setSubmitColor(Color.parseColor("#75C192"))
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.ok))
                .setItemVisibleCount(5)
                .setLabels(units, "", "")
                .build();
        pvPenWuTimesOptions.setPicker(mPeiWuTimesOptions);
        pvPenWuTimesOptions.setSelectOptions(0, 1, 1);
    }

    /**
     * 初始化各选择器的数据
     */
    private void getOptionData() {

        //选项1
        initHHMMData();
        //选项2 间隔时间
        initSpaceData();
        //选项3 喷雾时长/次数
        initPenWuTimes();
        //风速、雾量
        initOtherData();

    }

    /**
     * Loops 0 to 3 inclusive: every value goes to the wind power list, giving four entries, and
     * only 1 to 3 go to the wu num list, giving three.
     */
    private void initOtherData() {
        for (int i = 0; i <= 3; i++) {
            mWindSpeedOptions.add(i + "");
            if (i > 0) {
                mWuNumOptions.add(i + "");
            }
        }
    }

    private void initPenWuTimes() {
        // Types 10 and 11 get 20 to 900 in steps of 10, which is (900 - 20) / 10 + 1 = 89 entries;
        // other types get 1 to 10.
        if (isType1()) {
            for (int i = 20; i <= 15 * 60; i += 10) {
                mPeiWuTimesOptions.add(i + "");
            }
        } else {
            for (int i = 1; i <= 10; i += 1) {
                mPeiWuTimesOptions.add(i + "");
            }
        }
    }

    private void initSpaceData() {
        // Types 10 and 11 get 10 to 120 in steps of 10, twelve entries; other types get 1 to 60,
        // sixty entries.
        if (isType1()) {
            for (int i = 10; i <= 120; i += 10) {
                mSpaceOptions.add(i + "");
            }
        } else {
            for (int i = 1; i <= 60; i += 1) {
                mSpaceOptions.add(i + "");
            }
        }
    }

    /**
     * 获取需要显示的数据
     */
    private void initHHMMData() {
        // The first list holds the two AM and PM strings, the second hours 0 to 11, the third
        // minutes 0 to 59.
        mHHMMOptions1.add(getString(R.string.am));
        mHHMMOptions1.add(getString(R.string.pm));

        for (int i = 0; i < 12; i++) {
            mHHMMOptions2.add(String.valueOf(i));
        }

        for (int i = 0; i < 60; i++) {
            mHHMMOptions3.add(String.valueOf(i));
        }

    }

    /**
     * Redraws every field of all three groups and the weekday boxes from mConfigCmd, so a callback
     * only needs to change the config and then call this.
     */
    private void refreshData() {

        // Interval unit: seconds for types 10 and 11, minutes otherwise; the second unit is
        // seconds for those types and times otherwise.
        String units;
        if (isType1())
            units = getString(R.string.sec);
        else
            units = getString(R.string.mins);
        String unitsCi;
        if (isType1())
            unitsCi = getString(R.string.sec);
        else
            unitsCi = getString(R.string.times);

        // The switch shows the opposite of the stored close flag, and the group's timer rows are
        // shown only while it is checked.
        switch1.setChecked(!mConfigCmd.isCloseGrp1());
        timerGroup1.setVisibility(switch1.isChecked() ? View.VISIBLE : View.GONE);
        // Open and close times are stored as minutes of the day, as written by the time picker,
        // and MyTimeTools formats them for display.
        tvSwitchOn1.setText(MyTimeTools.formatterMMSS(mConfigCmd.get_1GrpOpenTime()));
        tvSwitchOff1.setText(MyTimeTools.formatterMMSS(mConfigCmd.get_1GrpCloseTime()));
        tvSpaceDur1.setText(mConfigCmd.get_1GrpOpenRecycerDuration() + units);
        tvPenWuTimes1.setText(mConfigCmd.get_1GrpCloseRecycerDuration() + unitsCi);

        switch2.setChecked(!mConfigCmd.isCloseGrp2());
        timerGroup2.setVisibility(switch2.isChecked() ? View.VISIBLE : View.GONE);
        tvSwitchOn2.setText(MyTimeTools.formatterMMSS(mConfigCmd.get_2GrpOpenTime()));
        tvSwitchOff2.setText(MyTimeTools.formatterMMSS(mConfigCmd.get_2GrpCloseTime()));
        tvSpaceDur2.setText(mConfigCmd.get_2GrpOpenRecycerDuration() + units);
        tvPenWuTimes2.setText(mConfigCmd.get_2GrpCloseRecycerDuration() + unitsCi);

        switch3.setChecked(!mConfigCmd.isCloseGrp3());
        timerGroup3.setVisibility(switch3.isChecked() ? View.VISIBLE : View.GONE);
        tvSwitchOn3.setText(MyTimeTools.formatterMMSS(mConfigCmd.get_3GrpOpenTime()));
        tvSwitchOff3.setText(MyTimeTools.formatterMMSS(mConfigCmd.get_3GrpCloseTime()));
        tvSpaceDur3.setText(mConfigCmd.get_3GrpOpenRecycerDuration() + units);
        tvPenWuTimes3.setText(mConfigCmd.get_3GrpCloseRecycerDuration() + unitsCi);

        mTvWuNum1.setText(mConfigCmd.get_1WuNum() + "");
        mTvWindSpeed1.setText(mConfigCmd.get_1WindPower() + "");

        mTvWuNum2.setText(mConfigCmd.get_2WuNum() + "");
        mTvWindSpeed2.setText(mConfigCmd.get_2WindPower() + "");

        mTvWuNum3.setText(mConfigCmd.get_3WuNum() + "");
        mTvWindSpeed3.setText(mConfigCmd.get_3WindPower() + "");

        // The stored week byte is expanded by NumberUtils into an array whose entries 0 to 6 drive
        // the seven boxes in order, so the array must have at least seven entries; these
        // setChecked calls are not presses, so onCheckedChanged ignores them.
        byte[] w = NumberUtils.intToBinary(mConfigCmd.getmWeek());
        wekk0.setChecked(w[0] == 1);
        wekk1.setChecked(w[1] == 1);
        wekk2.setChecked(w[2] == 1);
        wekk3.setChecked(w[3] == 1);
        wekk4.setChecked(w[4] == 1);
        wekk5.setChecked(w[5] == 1);
        wekk6.setChecked(w[6] == 1);
    }

    @Subscriber(tag = "CONFIG_INFO")
    private void onConfigInfoRefresh(ConfiInfoEvent event) {
        // Reassigns mConfigCmd and mDevice from the current sources and reapplies the
        // type-dependent layout before redrawing; the option lists and picker units built in
        // create are not rebuilt.
        initConfigInfo();
        refreshData();
    }

    @OnClick(R.id.btn_send)
    public void onBtnAddDeviceClicked() {
        // The week byte is read again from the boxes right before sending, so it matches what the
        // screen shows even if no box was tapped.
        mConfigCmd.setmWeek(getWeek());
        mConfigCmd.setOff(false);

        Log.e(TAG, "mConfigCmd toString:" + mConfigCmd.toString());
        YoYoBluetoothMessageSender sender = YoYoBluetoothMessageSender.getInstance();
        BluetoothConnection connection = sender.getBluetoothConnection();
        // When the link is down, only a reconnect starts and a loading dialog appears; the config
        // is not queued, so after the connect result is reported the user has to press send again.
        if (connection.isConnected()) {
            BluetoothMessage msg = new BluetoothMessage(mConfigCmd.encode(), "设备发送配置信息");
            sender.putMessage(msg);
        } else {
            connection.connect2(mDevice.getAddress());
            LoadingDialog.showDialog(this, getString(R.string.reconnectting), false);
        }

    }

    /**
     * Each time field passes its own view to the shared picker, and the callback uses that view's
     * id to tell which group and which of open or close to set.
     */
    @OnClick(R.id.tv_switch_on_1)
    public void onTvSwitchOn1Clicked(View v) {
        pvTime.show(v);
    }

    @OnClick(R.id.tv_switch_off_1)
    public void onTvSwitchOff1Clicked(View v) {
        pvTime.show(v);
    }

    /**
     * Same pattern for the interval picker: the passed view picks group 1, 2 or 3 in the callback.
     */
    @OnClick(R.id.tv_space_dur_1)
    public void onTvSpaceDur1Clicked(View v) {
        pvSpaceOptions.show(v);
    }

    /**
     * The second-duration picker likewise relies on the passed view to reach the right group's
     * setter.
     */
    @OnClick(R.id.tv_pen_wu_times_1)
    public void onTvPenWuTImesClicked(View v) {
        pvPenWuTimesOptions.show(v);
    }

    @OnClick(R.id.tv_switch_on_2)
    public void onTvSwitchOn2Clicked(View v) {
        pvTime.show(v);
    }

    @OnClick(R.id.tv_switch_off_2)
    public void onTvSwitchOff2Clicked(View v) {
        pvTime.show(v);
    }

    @OnClick(R.id.tv_space_dur_2)
    public void onTvSpaceDur2Clicked(View v) {
        pvSpaceOptions.show(v);
    }

    @OnClick(R.id.tv_pen_wu_times_2)
    public void onTvPenWuTimes2Clicked(View v) {
        pvPenWuTimesOptions.show(v);
    }

    @OnClick(R.id.tv_switch_on_3)
    public void onTvSwitchOn3Clicked(View v) {
        pvTime.show(v);
    }

    @OnClick(R.id.tv_switch_off_3)
    public void onTvSwitchOff3Clicked(View v) {
        pvTime.show(v);
    }

    @OnClick(R.id.tv_space_dur_3)
    public void onTvSpaceDur3Clicked(View v) {
        pvSpaceOptions.show(v);
    }

    @OnClick(R.id.tv_pen_wu_times_3)
    public void onTvPenWuTimes3Clicked(View v) {
        pvPenWuTimesOptions.show(v);
    }

    /**
     * 获取星期的byte数据
     */
    private byte getWeek() {
        // Collects the seven boxes as 0 or 1 flags in box order; with only the first and third
        // boxes checked the array is 1, 0, 1, 0, 0, 0, 0, and NumberUtils.binaryToDecimal packs it
        // into the byte stored in the config.
        byte[] w = new byte[7];
        w[0] = (byte) (wekk0.isChecked() ? 1 : 0);
        w[1] = (byte) (wekk1.isChecked() ? 1 : 0);
        w[2] = (byte) (wekk2.isChecked() ? 1 : 0);
        w[3] = (byte) (wekk3.isChecked() ? 1 : 0);
        w[4] = (byte) (wekk4.isChecked() ? 1 : 0);
        w[5] = (byte) (wekk5.isChecked() ? 1 : 0);
        w[6] = (byte) (wekk6.isChecked() ? 1 : 0);
        byte data = NumberUtils.binaryToDecimal(w);
        Log.e(TAG, "aaaaaaaaaa:" + data);
        return data;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a user tap writes back; when refreshData sets the boxes, isPressed is false, so the
        // config is not rewritten with half-updated flags while the boxes change one by one.
        if (buttonView.isPressed()) {
            mConfigCmd.setmWeek(getWeek());
        }
    }

    private void initTimePicker() {
        pvTime = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
            Log.i("pvTime", "onTimeSelect");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Stores the picked time as minutes of the day: 08:30 gives 8 * 60 + 30 = 510, and
            // 17:00 gives 1020.
            short cur = (short) (calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE));
            switch (v.getId()) {
                case R.id.tv_switch_on_1:
                    // An open time is accepted only if it is strictly before the group's close
                    // time: with close at 1020, picking 17:00 gives 1020 - 1020 = 0, so a toast
                    // shows and the break leaves the switch without storing it.
                    if (mConfigCmd.get_1GrpCloseTime() - cur <= 0) {
                        ToastUtils.showLong(R.string.close_not_than_open_time);
                        break;
                    }
                    mConfigCmd.set_1GrpOpenTime(cur);
                    break;
                case R.id.tv_switch_off_1:
                    // The close check mirrors the open one: with open at 510, picking 08:30 or
                    // earlier for close is rejected and the old close time is kept.
                    if (cur - mConfigCmd.get_1GrpOpenTime() <= 0) {
                        ToastUtils.showLong(R.string.close_not_than_open_time);
                        break;
                    }
                    mConfigCmd.set_1GrpCloseTime(cur);
                    break;
                case R.id.tv_switch_on_2:
                    if (mConfigCmd.get_2GrpCloseTime() - cur <= 0) {
                        ToastUtils.showLong(R.string.close_not_than_open_time);
                        break;
                    }
                    mConfigCmd.set_2GrpOpenTime(cur);
                    break;
                case R.id.tv_switch_off_2:
                    if (cur - mConfigCmd.get_2GrpOpenTime() <= 0) {
                        ToastUtils.showLong(R.string.close_not_than_open_time);
                        break;
                    }
                    mConfigCmd.set_2GrpCloseTime(cur);
                    break;
                case R.id.tv_switch_on_3:
                    if (mConfigCmd.get_3GrpCloseTime() - cur <= 0) {
                        ToastUtils.showLong(R.string.close_not_than_open_time);
                        break;
                    }
                    mConfigCmd.set_3GrpOpenTime(cur);
                    break;
                case R.id.tv_switch_off_3:
                    if (cur - mConfigCmd.get_3GrpOpenTime() <= 0) {
                        ToastUtils.showLong(R.string.close_not_than_open_time);
                        break;
                    }
                    mConfigCmd.set_3GrpCloseTime(cur);
                    break;
            }
            // Runs whether the value was stored or rejected, so a rejected pick redraws the field
            // with its previous time.
            refreshData();

        }).setTimeSelectChangeListener(date -> Log.i("pvTime", "onTimeSelectChanged"))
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
                .setLineSpacingMultiplier(2f)
                .isAlphaGradient(true)
                .build();

        // The dialog is restyled only if the picker created one; its container is made full width
        // with no side margins, and the window slides in from the bottom with a 0.3 dim.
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
     * Types 10 and 11 share second-based ranges and units; every other type uses minutes and
     * counts.
     */
    private boolean isType1() {
        int deviceType = mDevice.getDeviceType();
        if (deviceType == 10 || deviceType == 11)
            return true;
        return false;
    }

    @OnClick({R.id.tv_wu_num1, R.id.tv_wind_speed1, R.id.tv_wu_num2, R.id.tv_wind_speed2, R.id.tv_wu_num3, R.id.tv_wind_speed3})
    public void onPenwuAndWindPowerClick(View v) {
        // Wu num and wind power fields share one picker each across the three groups; the clicked
        // view is passed through so the callback can tell the group.
        switch (v.getId()) {
            case R.id.tv_wu_num1:
            case R.id.tv_wu_num2:
            case R.id.tv_wu_num3:
                pvWuNumOptions.show(v);
                break;
            case R.id.tv_wind_speed1:
            case R.id.tv_wind_speed2:
            case R.id.tv_wind_speed3:
                pvWindSpeedOptions.show(v);
                break;
        }
    }

    /**
     * 连接状态变化时关闭加载框并提示连接结果
     */
    @Subscriber(tag = "CONNECT_STATE")
    private void bleConnectStateEvent(BleConnectEvent event) {
        LoadingDialog.hideDialog();
        // Any state other than connected, including an intermediate one, is reported as a failed
        // connection.
        if (event.getState() == BluetoothProfile.STATE_CONNECTED) {
            ToastUtils.showShort(R.string.connect_success);
        } else {
            ToastUtils.showShort(R.string.connect_failed);
        }
    }
}
