/*
 * Scans for BLE devices named "Youyou", lists them, and connects to the one the user taps, then
 * opens FunctionActivity with its address. On API 23 and later, scanning starts only after the
 * location permission is granted and GPS is on; otherwise the user is sent to settings and this
 * screen finishes. A tap cancels the scan, starts a connection through YoYoBlutoothConnection and
 * remembers the device; the result arrives as a "CONNECT_STATE" event. If the connected device
 * matches the tapped one, it is recorded in the database and FunctionActivity opens after 500 ms;
 * a failure or a mismatch restarts the scan.
 */
package me.mvp.demo.mvp;

import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.github.ybq.android.spinkit.SpinKitView;

import java.util.ArrayList;
import java.util.List;

import me.mvp.demo.R;
import me.mvp.demo.app.eventbus.BleConnectEvent;
import me.mvp.demo.app.utils.GpsTools;
import me.mvp.demo.app.utils.MySpUtils;
import me.mvp.demo.app.utils.RescordUtils;
import me.mvp.demo.db.DBHelper;
import me.mvp.demo.entity.YoyouDevice;
import me.mvp.demo.ui.adapter.BleDeviceListAdapter;
import me.mvp.demo.ui.widget.dialog.CommonDialog;
import me.mvp.demo.ui.widget.dialog.LoadingDialog;
import me.mvp.demo.yoyo.YoYoBlutoothConnection;
import me.mvp.frame.base.BaseActivity;
import me.mvp.frame.frame.IPresenter;

import org.simple.eventbus.Subscriber;

public class ScanBluetoothActivity extends BaseActivity {

    // 扫描蓝牙设备列表
    @BindView(R.id.deviceList)
    RecyclerView mDeviceList;

    @BindView(R.id.spin_kit)
    SpinKitView spinKit;

    /**
     * Created in create before initListener, which registers the item listener on it.
     */
    BleDeviceListAdapter mAdapter;
    private final String TAG = ScanBluetoothActivity.class.getSimpleName();
    /**
     * Set when a row is tapped, and read when the connect event arrives: its address is compared
     * with the connected one, and its scan record supplies the device type.
     */
    private BleDevice mCurSelectedDevice;


    @Override
    public void create(Bundle savedInstanceState) {
        setTitle(R.string.app_name);
        // 初始配置
        BleManager.getInstance().initScanRule(new BleScanRuleConfig.Builder()
                .setScanTimeOut(60 * 1000)
                .build());
        mAdapter = new BleDeviceListAdapter(this, new ArrayList<>());
        mDeviceList.setLayoutManager(new LinearLayoutManager(this));
        mDeviceList.setAdapter(mAdapter);
        // 设置Item监听
        initListener();
        // Below API 23 the location permission is not requested at run time, so scanning starts at
        // once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtils.permission("LOCATION")
                    .callback(new PermissionUtils.SimpleCallback() {

                        @Override
                        public void onGranted() {
                            // A granted permission is not enough: GPS must also be on, otherwise
                            // showGpsDialog sends the user to location settings and closes this
                            // screen.
                            boolean enableGps = GpsTools.isEnableGps();
                            if (enableGps) {
                                scanBleDevices();
                            } else {
                                showGpsDialog();
                            }
                        }

                        @Override
                        public void onDenied() {
                            CommonDialog dialog = new CommonDialog();
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setTitle(getString(R.string.tips));
                            dialog.setContent(getString(R.string.location_permission_refuse));
                            dialog.setDialogListener(new CommonDialog.DialogListener() {
                                @Override
                                public void onCancel() {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onConfirm() {
                                    dialog.dismiss();
                                    // Opens this app's page in system settings so the user can
                                    // grant the permission, then finishes, since no scan can run
                                    // without it.
                                    startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(AppUtils.getAppPackageName()));
                                    finish();
                                }
                            });
                            dialog.show(getSupportFragmentManager(), "aaa");
                        }
                    })
                    .request();
        } else {
            scanBleDevices();
        }

    }

    private void initListener() {
        mAdapter.setOnItemClickListener((device, position) -> {
            LogUtils.i(TAG, "deviceMac:" + device.getMac() + ";position:" + position);
            // The scan is stopped before the connection is started.
            BleManager.getInstance().cancelScan();
            YoYoBlutoothConnection.getInstance().connect(device.getMac());
            mCurSelectedDevice = device;
            // The loading dialog stays up until a failure event, a device mismatch, or JumpThread
            // hides it.
            LoadingDialog.showDialog(this, R.string.connectting);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Subscriber(tag = "CONNECT_STATE")
    private void bleConnectStateEvent(BleConnectEvent event) {
        // STATE_CONNECTED saves the device and moves on; -1 is handled as a failure that hides the
        // dialog and rescans. Any other state is ignored.
        if (event.getState() == BluetoothProfile.STATE_CONNECTED) {
            ToastUtils.showShort(R.string.connect_success);
                saveConnectedDevice(event.getBleDevice());
        } else if (event.getState() == -1) {
            LoadingDialog.hideDialog();
            scanBleDevices();
            ToastUtils.showShort(R.string.connect_failed);
        }
    }

    /**
     * Addresses are compared ignoring case. A connection to any device other than the one tapped
     * is rejected.
     */
    private void saveConnectedDevice(BleDevice bleDevice) {
            YoyouDevice yoyouDevice = DBHelper.getYoyouDeviceByAddress(bleDevice.getMac());
            //判断此设备与选择连接的设备是否相同。
        if (mCurSelectedDevice != null && StringUtils.equalsIgnoreCase(mCurSelectedDevice.getMac(), bleDevice.getMac())) {
            // A new address gets a fresh record whose type comes from the tapped device's scan
            // record. An existing record is updated only when its type is still -1; otherwise it
            // is left unchanged.
            if (yoyouDevice == null) {
                YoyouDevice device = new YoyouDevice();
                device.setAddress(bleDevice.getMac());
                device.setDeviceType(RescordUtils.getVersionDevicesCode(mCurSelectedDevice.getScanRecord()));
                DBHelper.insertYoyouDevice(device);
            } else {
                if (yoyouDevice.getDeviceType() == -1) {
                    yoyouDevice.setDeviceType(RescordUtils.getVersionDevicesCode(mCurSelectedDevice.getScanRecord()));
                    DBHelper.updateYoyouDevice(yoyouDevice);
                }
            }
            // Removing the pending run first means a repeated connect event reschedules the jump
            // instead of queuing a second one.
            mHandler.removeCallbacks(mJumpThread);
            mHandler.postDelayed(mJumpThread, 500L);
        } else {
            // On a mismatch the unexpected device is disconnected and scanning resumes, so the
            // user can pick again.
            LoadingDialog.hideDialog();
            ToastUtils.showShort(R.string.connect_no_match_exception);
            YoYoBlutoothConnection.getInstance().disconnect(bleDevice);
            scanBleDevices();

        }
    }

    /**
     * A plain Runnable posted to mHandler, so it runs on the main thread despite its name. It
     * closes the loading dialog, opens FunctionActivity and finishes this screen.
     */
    private class JumpThread implements Runnable {
        @Override
        public void run() {
            LoadingDialog.hideDialog();
            Intent intent = new Intent(ScanBluetoothActivity.this, FunctionActivity.class);
            // Falls back to the address saved by MySpUtils when no device is remembered.
            intent.putExtra("address", mCurSelectedDevice != null ? mCurSelectedDevice.getMac() : MySpUtils.getCurMacAddress());
            startActivity(intent);
            finish();
        }
    }

    JumpThread mJumpThread = new JumpThread();

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Besides clearing the list and stopping the scan, removing a pending JumpThread keeps it
        // from starting FunctionActivity after this activity is gone.
        mAdapter.getBleDeviceList().clear();
        stopScan();
        mHandler.removeCallbacks(mJumpThread);
    }

    private void scanBleDevices() {
        // Each scan empties the list in onScanStarted, so a rescan after a failure starts from an
        // empty list.
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                if (null != mAdapter) {
                    mAdapter.clear();
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                Log.e(TAG, "onScanning:" + bleDevice.getMac());
                // Only devices whose advertised name equals "Youyou", ignoring case, are added;
                // all others are logged and skipped.
                if (null != mAdapter && StringUtils.equalsIgnoreCase(bleDevice.getName(), "Youyou")) {
                    mAdapter.addDevice(bleDevice);
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {

            }
        });
    }

    /**
     * Any exception from cancelScan is printed and swallowed, so onDestroy still goes on to remove
     * the pending jump.
     */
    private void stopScan() {
        try {
            BleManager.getInstance().cancelScan();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showGpsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.bluetooth_gps_close_dialog_content);
        builder.setCancelable(false);
        // The dialog cannot be cancelled; OK is the only way out, and it opens GPS settings and
        // finishes, so the user has to return to this screen to scan.
        builder.setPositiveButton(R.string.ok, (dialog, which) -> {
            GpsTools.openGpsSettings();
            dialog.dismiss();
            finish();
        });
        builder.show();
    }

    /**
     * Used only for postDelayed and removeCallbacks of JumpThread; handleMessage adds no behaviour
     * of its own.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };


    private long lastClickTime = 0;//上一次点击时间
    private int spaceTime = 500;//时间间隔

    /**
     * Returns false, and records the time, only when more than spaceTime ms have passed since the
     * last accepted call; e.g. accepted at 1000, a call at 1300 gives true and leaves the time
     * unchanged, and a call at 1600 (600 > 500) gives false. The first call is always accepted,
     * since lastClickTime starts at 0.
     */
    public boolean isFastRefresh() {
        long currentTime = System.currentTimeMillis();
        long timeInterval = (currentTime - lastClickTime);
        if (timeInterval > spaceTime) {
            lastClickTime = currentTime;
            return false;
        }

        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_bluetooth;
    }

    @Override
    public IPresenter obtainPresenter() {
        // This screen has no presenter.
        return null;
    }
}
