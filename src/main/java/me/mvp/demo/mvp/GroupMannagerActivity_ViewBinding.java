/*
 * Binds GroupMannagerActivity's RecyclerView and add button from a view tree, and wires the
 * button's debounced click to onBtnAddDeviceClicked. unbind nulls both fields, removes the
 * listener, and throws if it is called a second time.
 */
package me.mvp.demo.mvp;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.mvp.demo.R;

public class GroupMannagerActivity_ViewBinding implements Unbinder {
  private GroupMannagerActivity target;

  /**
   * Kept so unbind can remove the listener after the activity's btnAddDevice field is nulled.
   */
  private View btnAddDeviceView;

  public GroupMannagerActivity_ViewBinding(GroupMannagerActivity target) {
    // Uses the window's decor view as the root, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public GroupMannagerActivity_ViewBinding(final GroupMannagerActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_add_device, "field 'btnAddDevice' and method 'onBtnAddDeviceClicked'");
    target.btnAddDevice = Utils.castView(view, R.id.btn_add_device, "field 'btnAddDevice'", Button.class);
    btnAddDeviceView = view;
    // Rapid repeat taps are dropped, which keeps a quick double tap from opening two add dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnAddDeviceClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GroupMannagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btnAddDevice = null;

    btnAddDeviceView.setOnClickListener(null);
    btnAddDeviceView = null;
  }
}
