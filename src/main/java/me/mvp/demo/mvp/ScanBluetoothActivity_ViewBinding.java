/*
 * Binds ScanBluetoothActivity's device list and loading spinner from a view tree. There are no
 * click bindings, so unbind only nulls the two fields, and it throws if called twice.
 */
package me.mvp.demo.mvp;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;

import me.mvp.demo.R;

public class ScanBluetoothActivity_ViewBinding implements Unbinder {
  private ScanBluetoothActivity target;

  public ScanBluetoothActivity_ViewBinding(ScanBluetoothActivity target) {
    // Looks views up from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ScanBluetoothActivity_ViewBinding(ScanBluetoothActivity target, View source) {
    this.target = target;

    target.mDeviceList = Utils.findRequiredViewAsType(source, R.id.deviceList, "field 'mDeviceList'", RecyclerView.class);
    target.spinKit = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKit'", SpinKitView.class);
  }

  @Override
  public void unbind() {
    ScanBluetoothActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDeviceList = null;
    target.spinKit = null;
  }
}
