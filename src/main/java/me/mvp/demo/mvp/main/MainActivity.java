/*
 * Home screen that opens the device scan screen or the group manager; it has no presenter.
 */
package me.mvp.demo.mvp.main;

import android.content.Intent;
import android.os.Bundle;

import me.mvp.demo.R;
import me.mvp.demo.mvp.GroupMannagerActivity;
import me.mvp.demo.mvp.ScanBluetoothActivity;
import me.mvp.frame.base.BaseActivity;
import me.mvp.frame.frame.IPresenter;

/**
 * 首页：扫描设备、分组管理
 */
public class MainActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public IPresenter obtainPresenter() {
        // Returning null means this screen runs without a presenter.
        return null;
    }

    @Override
    public void create(Bundle savedInstanceState) {
        // BaseActivity has already set the layout before create runs, so these views exist here.
        findViewById(R.id.btn_scan_device).setOnClickListener(v ->
                startActivity(new Intent(this, ScanBluetoothActivity.class)));
        findViewById(R.id.btn_group_manager).setOnClickListener(v ->
                startActivity(new Intent(this, GroupMannagerActivity.class)));
    }
}
