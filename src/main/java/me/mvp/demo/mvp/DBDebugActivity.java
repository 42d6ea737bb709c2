/*
 * Test screen whose buttons make DAO calls on AppDatabase directly. Insert creates a group and a
 * device linked to it, delete removes the first stored group, and query logs each group with its
 * devices; update does nothing. mAppDatabase is set in create and must exist before any button is
 * used.
 */
package me.mvp.demo.mvp;

import android.os.Bundle;
import android.util.Log;

import butterknife.OnClick;

import java.util.List;

import me.mvp.demo.R;
import me.mvp.demo.db.AppDatabase;
import me.mvp.demo.entity.DeviceGroup;
import me.mvp.demo.entity.YoyouDevice;
import me.mvp.frame.base.BaseActivity;
import me.mvp.frame.frame.IPresenter;

/**
 * <p>描述：数据库操作测试<p>
 */
public class DBDebugActivity extends BaseActivity {

    private final String TAG = "DBDebugActivity";
    private AppDatabase mAppDatabase;

    @Override
    public int getLayoutId() {
        return R.layout.activity_d_b_debug;
    }

    @Override
    public IPresenter obtainPresenter() {
        return null;
    }

    @Override
    public void create(Bundle savedInstanceState) {
        mAppDatabase = AppDatabase.get(component);
    }

    @OnClick(R.id.btn_insert1)
    public void onBtnInsert1Clicked() {
        DeviceGroup group = new DeviceGroup();
        // The returned Long is taken as the new group's row id and narrowed to int for the
        // device's group id, which links the two rows.
        Long res = mAppDatabase.getDeviceGroupDao().insert(group);
        YoyouDevice device = new YoyouDevice();
        device.setGroupId(res.intValue());
        mAppDatabase.getYoyouDeviceDao().insertAll(device);
    }

    @OnClick(R.id.btn_delete1)
    public void onBtnDelete1Clicked() {
        List<DeviceGroup> groups = mAppDatabase.getDeviceGroupDao().getAll();
        // With no groups stored, the click does nothing.
        if (groups != null && groups.size() > 0) {
            mAppDatabase.getDeviceGroupDao().delete(groups.get(0));
        }
    }

    @OnClick(R.id.btn_update1)
    public void onBtnUpdate1Clicked() {
    }

    @OnClick(R.id.btn_query1)
    public void onBtnQuery1Clicked() {
        List<DeviceGroup> groups = mAppDatabase.getDeviceGroupDao().getAll();
        if (groups != null) {
            for (DeviceGroup group : groups) {
                // Logs each group's devices twice, once through the group object and once through
                // a DAO query by id, so the two results can be compared.
                Log.e(TAG, "result1:"+group.toString()+";" + group.getYoyoDevices());
                Log.e(TAG, "result2:"+
                        mAppDatabase.getYoyouDeviceDao().getAllByGroupId(group.getId())+";");
            }
        }

    }
}
