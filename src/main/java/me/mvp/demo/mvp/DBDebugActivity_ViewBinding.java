/*
 * Wires the four test buttons of DBDebugActivity to its handlers, with one debouncing click
 * listener each, and keeps each button so that unbind can detach its listener. No fields of the
 * activity are assigned, so unbind clears only the listeners and the target. A second unbind
 * throws because target is already null.
 */
package me.mvp.demo.mvp;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.mvp.demo.R;

public class DBDebugActivity_ViewBinding implements Unbinder {
  private DBDebugActivity target;

  private View insert1View;

  private View delete1View;

  private View update1View;

  private View query1View;

  public DBDebugActivity_ViewBinding(DBDebugActivity target) {
    // Binds against the decor view, which requires the activity's content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public DBDebugActivity_ViewBinding(final DBDebugActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails rather than returning null when the id is absent, so the layout must
    // contain all four buttons.
    view = Utils.findRequiredView(source, R.id.btn_insert1, "method 'onBtnInsert1Clicked'");
    insert1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnInsert1Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete1, "method 'onBtnDelete1Clicked'");
    delete1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnDelete1Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update1, "method 'onBtnUpdate1Clicked'");
    update1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnUpdate1Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_query1, "method 'onBtnQuery1Clicked'");
    query1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnQuery1Clicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target check comes first, so a repeated call stops before it dereferences views already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    insert1View.setOnClickListener(null);
    insert1View = null;
    delete1View.setOnClickListener(null);
    delete1View = null;
    update1View.setOnClickListener(null);
    update1View = null;
    query1View.setOnClickListener(null);
    query1View = null;
  }
}
