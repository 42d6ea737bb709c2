/*
 * Shows and edits the settings of one stored device, found by the "address" intent extra. create
 * loads the group list, reads the device and its group from DBHelper, fills the two labels and
 * then builds the group picker, which must come after the list is loaded because the picker is fed
 * that list. Renaming goes through an edit dialog and regrouping through the options picker, and
 * both write the changed device back with DBHelper.insertYoyouDevice. Deleting removes the record,
 * drops the Bluetooth link and replaces this screen and FunctionActivity with
 * ScanBluetoothActivity.
 */
package me.mvp.demo.mvp;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

import me.mvp.demo.R;
import me.mvp.demo.app.utils.CollectionUtils;
import me.mvp.demo.db.DBHelper;
import me.mvp.demo.entity.DeviceGroup;
import me.mvp.demo.entity.YoyouDevice;
import me.mvp.demo.ui.widget.EditDialog;
import me.mvp.demo.ui.widget.dialog.CommonDialog;
import me.mvp.demo.yoyo.YoYoBlutoothConnection;
import me.mvp.frame.base.BaseActivity;
import me.mvp.frame.frame.IPresenter;

public class SettingsActivity extends BaseActivity {
    @BindView(R.id.tv_devicename)
    TextView tvDevicename;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;


    /**
     * Loaded once in create, then changed in place by the rename and regroup handlers before each
     * save.
     */
    private YoyouDevice device;
    /**
     * Backs the picker, so the picker's first-level index is a position in this list.
     */
    private List<DeviceGroup> groups;
    private OptionsPickerView<DeviceGroup> pvCustomOptions;

    @Override
    public void create(Bundle savedInstanceState) {
        setTitle(R.string.settings);
        initGroupData();

        String address = getIntent().getStringExtra("address");
        device = DBHelper.getYoyouDeviceByAddress(address);
        // The group label is only set when the device's group id matches a stored group; otherwise
        // it keeps its layout text.
        DeviceGroup group = DBHelper.getDeviceGroupById(device.getGroupId());
        if (group != null) {
            tvGroupName.setText(group.getGroupName());
        }
        tvDevicename.setText(device.getName());

        initCustomOptionPicker();

    }

    private void initGroupData() {
        groups = DBHelper.getAllDeviceGroup();
        // When no groups are stored, one unsaved placeholder named from
        // R.string.divice_group_mannger is added so the picker has a row to show.
        if (CollectionUtils.isEmpty(groups)) {
            DeviceGroup group = new DeviceGroup();
            group.setGroupName(getString(R.string.divice_group_mannger));
            groups.add(group);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public IPresenter obtainPresenter() {
        return null;
    }


    @OnClick(R.id.btn_delete_device)
    public void onViewClicked() {
        CommonDialog dialog = new CommonDialog();
        dialog.setTitle(getString(R.string.delete_device));
        dialog.setContent(getString(R.string.is_delete_device));
        dialog.show(getSupportFragmentManager(), "a");
        // Confirm deletes the stored record first, then disconnects using the address still held
        // by the in-memory device, closes FunctionActivity and this screen, and opens the scan
        // screen.
        dialog.setDialogListener(new CommonDialog.DialogListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                dialog.dismiss();
                DBHelper.deleteYoyouDevice(device);

                YoYoBlutoothConnection.getInstance().disconnect(device.getAddress());
                ActivityUtils.finishActivity(FunctionActivity.class);
                ActivityUtils.finishActivity(SettingsActivity.class);

                ActivityUtils.startActivity(ScanBluetoothActivity.class);

            }
        });

    }


    /**
     * 修改设备名称
     */
    @OnClick(R.id.tv_devicename)
    public void onTvDevicenameClicked() {
        EditDialog dialog = new EditDialog();
        dialog.show(getSupportFragmentManager(), "a");
        dialog.setTitle(getString(R.string.modify_device_name));
        // The current name is offered as the hint, not as prefilled text.
        dialog.setHint(tvDevicename.getText().toString());
        dialog.setDialogListener(new EditDialog.DialogListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(String text) {
                dialog.dismiss();

                // Names over 20 characters only raise a toast and nothing is saved, while blank or
                // whitespace-only input is dropped silently. For example, a 21-character name
                // shows name_too_long, and a 5-character name updates the label, the device and
                // the database.
                if (StringUtils.length(text) > 20) {
                    ToastUtils.showShort(R.string.name_too_long);
                } else if (!StringUtils.isTrimEmpty(text)) {
                    tvDevicename.setText(text);
                    device.setName(text);
                    DBHelper.insertYoyouDevice(device);

                    DBHelper.getAllYoyouDevice();
                }
            }
        });

    }


    /**
     * 修改设备分组
     */
    @OnClick(R.id.ll_settings_group)
    public void onTvGroupNameClicked() {
        pvCustomOptions.show();
    }


    private void initCustomOptionPicker() {// 条件选择器初始化，自定义布局
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String pickerViewText = groups.get(options1).getPickerViewText();
                DeviceGroup group = DBHelper.getDeviceGroupByGroupName(pickerViewText);
                if (group != null) {
                    device.setGroupId(group.getId());
                    tvGroupName.setText(pickerViewText);
                }

                DBHelper.insertYoyouDevice(device);

            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // Finish calls returnData, which hands the current selection to
                        // onOptionsSelect, then closes the picker; cancel only closes it, so
                        // nothing is saved.
                        final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        final TextView ivCancel = v.findViewById(R.id.tv_cancel);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });

                    }
                })
                .isDialog(false)
                .setOutSideCancelable(true)
                .build();

        // Only one level is supplied, so options2 and options3 in onOptionsSelect carry nothing
        // and are not read.
        pvCustomOptions.setPicker(groups);
    }


}
