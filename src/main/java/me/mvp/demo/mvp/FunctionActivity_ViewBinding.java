/*
 * Binds FunctionActivity's view fields and click handlers against a view tree, and undoes that
 * binding in unbind. The constructor looks up each required view by id in the source tree, checks
 * it against the field's type and assigns it into the activity. Five of those views also get a
 * debouncing click listener that forwards to an activity method, and they are kept in this
 * object's own fields. unbind clears every activity field and removes those five listeners, and
 * works only once per instance, since it sets target to null.
 */
package me.mvp.demo.mvp;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.mvp.demo.R;

public class FunctionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as already cleared.
   */
  private FunctionActivity target;

  /**
   * Held here so unbind can still detach the listener after the activity's imgSwitch field has
   * been nulled; the other view fields below serve the same purpose.
   */
  private View imgSwitchView;

  private View tvBodySensorView;

  private View tvVoiceSwitchView;

  private View imgAlarmsView;

  private View imgSettingsView;

  public FunctionActivity_ViewBinding(FunctionActivity target) {
    // The one-argument form searches the whole window decor view, so the activity's content view
    // must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public FunctionActivity_ViewBinding(final FunctionActivity target, View source) {
    this.target = target;

    target.tvConnectStatus = Utils.findRequiredViewAsType(source, R.id.tv_connect_status, "field 'tvConnectStatus'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    View view;
    // The description string goes into Utils' error message if the id is absent; it names both the
    // field and the click method because this one view serves both.
    view = Utils.findRequiredView(source, R.id.img_switch, "field 'imgSwitch' and method 'onImgSwitchClicked'");
    // castView checks that the found view really is an ImageButton before assigning it.
    target.imgSwitch = Utils.castView(view, R.id.img_switch, "field 'imgSwitch'", ImageButton.class);
    imgSwitchView = view;
    // The debouncing listener ignores clicks that follow too quickly after one it has already
    // handled, so a rapid double tap reaches onImgSwitchClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImgSwitchClicked(v);
      }
    });
    target.switchStatus = Utils.findRequiredViewAsType(source, R.id.switch_status, "field 'switchStatus'", Button.class);
    target.mTvYouliangWarn = Utils.findRequiredViewAsType(source, R.id.tv_youliang_warn, "field 'mTvYouliangWarn'", TextView.class);
    target.tvDebug = Utils.findRequiredViewAsType(source, R.id.tv_debug, "field 'tvDebug'", TextView.class);
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mToolbarBack'", RelativeLayout.class);
    // Both tv_body_sensor and tv_voice_switch forward to onViewClicked with the clicked view, so
    // that method has to tell them apart through v.
    view = Utils.findRequiredView(source, R.id.tv_body_sensor, "field 'mTvBodySensor' and method 'onViewClicked'");
    target.mTvBodySensor = Utils.castView(view, R.id.tv_body_sensor, "field 'mTvBodySensor'", TextView.class);
    tvBodySensorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvYouliangWarn2 = Utils.findRequiredViewAsType(source, R.id.tv_youliang_warn2, "field 'mTvYouliangWarn2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_voice_switch, "field 'mTvVoiceSwitch' and method 'onViewClicked'");
    target.mTvVoiceSwitch = Utils.castView(view, R.id.tv_voice_switch, "field 'mTvVoiceSwitch'", TextView.class);
    tvVoiceSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlLayoutF = Utils.findRequiredViewAsType(source, R.id.ll_layout_f, "field 'mLlLayoutF'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_alarms, "field 'mImgAlarms' and method 'onImgAlarmsClicked'");
    target.mImgAlarms = Utils.castView(view, R.id.img_alarms, "field 'mImgAlarms'", ImageButton.class);
    imgAlarmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onImgAlarmsClicked takes no argument, so the clicked view is not passed on.
        target.onImgAlarmsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_settings, "field 'mImgSettings' and method 'onImgSettingsClicked'");
    target.mImgSettings = Utils.castView(view, R.id.img_settings, "field 'mImgSettings'", ImageButton.class);
    imgSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImgSettingsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FunctionActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because the activity fields would
    // already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConnectStatus = null;
    target.tvTime = null;
    target.imgSwitch = null;
    target.switchStatus = null;
    target.mTvYouliangWarn = null;
    target.tvDebug = null;
    target.mImgBack = null;
    target.mToolbarBack = null;
    target.mTvBodySensor = null;
    target.mTvYouliangWarn2 = null;
    target.mTvVoiceSwitch = null;
    target.mLlLayoutF = null;
    target.mImgAlarms = null;
    target.mImgSettings = null;

    // Clearing each listener drops the anonymous class that still holds the captured activity.
    imgSwitchView.setOnClickListener(null);
    imgSwitchView = null;
    tvBodySensorView.setOnClickListener(null);
    tvBodySensorView = null;
    tvVoiceSwitchView.setOnClickListener(null);
    tvVoiceSwitchView = null;
    imgAlarmsView.setOnClickListener(null);
    imgAlarmsView = null;
    imgSettingsView.setOnClickListener(null);
    imgSettingsView = null;
  }
}
