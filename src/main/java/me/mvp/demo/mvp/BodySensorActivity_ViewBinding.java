/*
 * Connects BodySensorActivity to its layout. The constructor looks up the switch, the interval
 * label and the send button, stores the first two in the activity's fields, and routes taps on the
 * label and the button to the activity's handlers through debouncing listeners. unbind reverses
 * this, and because it nulls target first, a second call throws instead of touching cleared views.
 */
package me.mvp.demo.mvp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;

import me.mvp.demo.R;

public class BodySensorActivity_ViewBinding implements Unbinder {
  private BodySensorActivity target;

  private View tvSensorSpaceView;

  private View btnSendView;

  public BodySensorActivity_ViewBinding(BodySensorActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public BodySensorActivity_ViewBinding(final BodySensorActivity target, View source) {
    this.target = target;

    View view;
    target.switch1 = Utils.findRequiredViewAsType(source, R.id.switch_1, "field 'switch1'", SwitchButton.class);
    // The label is both a bound field and a click target, so one lookup serves both, and the view
    // is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_sensor_space, "field 'tvSensorSpace' and method 'onTvSensorSpaceClicked'");
    target.tvSensorSpace = Utils.castView(view, R.id.tv_sensor_space, "field 'tvSensorSpace'", TextView.class);
    tvSensorSpaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSensorSpaceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onBtnSendClicked'");
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSendClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BodySensorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switch1 = null;
    target.tvSensorSpace = null;

    tvSensorSpaceView.setOnClickListener(null);
    tvSensorSpaceView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
