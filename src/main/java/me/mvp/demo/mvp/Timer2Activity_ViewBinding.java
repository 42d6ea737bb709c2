/*
 * Binds the views of a Timer2Activity layout to that activity's fields and routes clicks on some
 * of them to its handler methods. The constructor looks up each view by resource id under a root
 * view, casts it to the field's type and assigns it on the activity. For clickable views it also
 * keeps its own untyped reference and installs a debouncing click listener that forwards to the
 * activity. unbind first nulls the activity's fields, then detaches every stored listener and
 * drops those references. Binding needs every listed id present under the root, and unbind works
 * only once per instance.
 */
package me.mvp.demo.mvp;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;

import me.mvp.demo.R;
import me.mvp.demo.ui.widget.RxRunTextView;

/**
 * Implementing Unbinder lets the owner release every binding made below through a single unbind
 * call.
 */
public class Timer2Activity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind; a null value here is what marks the
   * bindings as already cleared.
   */
  private Timer2Activity target;

  /**
   * Each of these Click fields keeps the exact view that received a listener, so unbind can detach
   * it even after the activity's own fields have been nulled.
   */
  private View tvSwitchOn1Click;

  private View tvSwitchOff1Click;

  private View tvSpaceDur1Click;

  private View tvPenWuTimes1Click;

  private View tvSwitchOn2Click;

  private View tvSwitchOff2Click;

  private View tvSpaceDur2Click;

  private View tvPenWuTimes2Click;

  private View tvSwitchOn3Click;

  private View tvSwitchOff3Click;

  private View tvSpaceDur3Click;

  private View tvPenWuTimes3Click;

  /**
   * Holds the send button for listener removal, separately from the activity's typed mBtnSend
   * field.
   */
  private View btnSendClick;

  /**
   * The six wind-speed and wu-num views below share one handler, but each still needs its own
   * field so its listener can be removed individually.
   */
  private View tvWindSpeed1Click;

  private View tvWuNum1Click;

  private View tvWindSpeed2Click;

  private View tvWuNum2Click;

  private View tvWindSpeed3Click;

  private View tvWuNum3Click;

  public Timer2Activity_ViewBinding(Timer2Activity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole window including
    // the toolbar; the layout must already be set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it and call back into it on each
   * click.
   */
  public Timer2Activity_ViewBinding(final Timer2Activity target, View source) {
    this.target = target;

    // A single temporary is reused for every view that needs both a typed field and a click
    // listener.
    View view;
    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class; the quoted description is what appears in that error, so it names the field
    // being bound.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", RxRunTextView.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.switch1 = Utils.findRequiredViewAsType(source, R.id.switch_1, "field 'switch1'", SwitchButton.class);
    // Clickable views use two steps: find the view once, cast it for the typed field, and keep the
    // untyped reference for the listener. The description names both field and method so a missing
    // id reports both bindings.
    view = Utils.findRequiredView(source, R.id.tv_switch_on_1, "field 'tvSwitchOn1' and method 'onTvSwitchOn1Clicked'");
    target.tvSwitchOn1 = Utils.castView(view, R.id.tv_switch_on_1, "field 'tvSwitchOn1'", TextView.class);
    tvSwitchOn1Click = view;
    // DebouncingOnClickListener ignores clicks while a debounce flag is off and re-enables it on a
    // later main-thread post. That flag is shared by all such listeners, so a second tap arriving
    // right after the first, on this view or another, can be dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through as the handler's argument.
        target.onTvSwitchOn1Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch_off_1, "field 'tvSwitchOff1' and method 'onTvSwitchOff1Clicked'");
    target.tvSwitchOff1 = Utils.castView(view, R.id.tv_switch_off_1, "field 'tvSwitchOff1'", TextView.class);
    tvSwitchOff1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSwitchOff1Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_space_dur_1, "field 'tvSpaceDur1' and method 'onTvSpaceDur1Clicked'");
    target.tvSpaceDur1 = Utils.castView(view, R.id.tv_space_dur_1, "field 'tvSpaceDur1'", TextView.class);
    tvSpaceDur1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSpaceDur1Clicked(p0);
      }
    });
    // The first group's times view forwards to onTvPenWuTImesClicked, while groups 2 and 3 use
    // their own numbered handlers.
    view = Utils.findRequiredView(source, R.id.tv_pen_wu_times_1, "field 'tvPenWuTimes1' and method 'onTvPenWuTImesClicked'");
    target.tvPenWuTimes1 = Utils.castView(view, R.id.tv_pen_wu_times_1, "field 'tvPenWuTimes1'", TextView.class);
    tvPenWuTimes1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvPenWuTImesClicked(p0);
      }
    });
    // Group containers are plain fields with no listener. Their position in this sequence only
    // decides which missing id is reported first.
    target.timerGroup1 = Utils.findRequiredViewAsType(source, R.id.timer_group_1, "field 'timerGroup1'", LinearLayout.class);
    target.cardGroup1 = Utils.findRequiredViewAsType(source, R.id.card_group_1, "field 'cardGroup1'", CardView.class);
    // The switches are bound without click listeners here, so any reaction to toggling them has to
    // be wired by the activity itself.
    target.switch2 = Utils.findRequiredViewAsType(source, R.id.switch_2, "field 'switch2'", SwitchButton.class);
    target.timerGroup2 = Utils.findRequiredViewAsType(source, R.id.timer_group_2, "field 'timerGroup2'", LinearLayout.class);
    target.cardGroup2 = Utils.findRequiredViewAsType(source, R.id.card_group_2, "field 'cardGroup2'", CardView.class);
    target.switch3 = Utils.findRequiredViewAsType(source, R.id.switch_3, "field 'switch3'", SwitchButton.class);
    target.timerGroup3 = Utils.findRequiredViewAsType(source, R.id.timer_group_3, "field 'timerGroup3'", LinearLayout.class);
    target.cardGroup3 = Utils.findRequiredViewAsType(source, R.id.card_group_3, "field 'cardGroup3'", CardView.class);
    // Groups 2 and 3 repeat group 1's pattern of on, off, space-duration and times views, each
    // forwarding to its own handler.
    view = Utils.findRequiredView(source, R.id.tv_switch_on_2, "field 'tvSwitchOn2' and method 'onTvSwitchOn2Clicked'");
    target.tvSwitchOn2 = Utils.castView(view, R.id.tv_switch_on_2, "field 'tvSwitchOn2'", TextView.class);
    tvSwitchOn2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSwitchOn2Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch_off_2, "field 'tvSwitchOff2' and method 'onTvSwitchOff2Clicked'");
    target.tvSwitchOff2 = Utils.castView(view, R.id.tv_switch_off_2, "field 'tvSwitchOff2'", TextView.class);
    tvSwitchOff2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSwitchOff2Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_space_dur_2, "field 'tvSpaceDur2' and method 'onTvSpaceDur2Clicked'");
    target.tvSpaceDur2 = Utils.castView(view, R.id.tv_space_dur_2, "field 'tvSpaceDur2'", TextView.class);
    tvSpaceDur2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSpaceDur2Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pen_wu_times_2, "field 'tvPenWuTimes2' and method 'onTvPenWuTimes2Clicked'");
    target.tvPenWuTimes2 = Utils.castView(view, R.id.tv_pen_wu_times_2, "field 'tvPenWuTimes2'", TextView.class);
    tvPenWuTimes2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvPenWuTimes2Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch_on_3, "field 'tvSwitchOn3' and method 'onTvSwitchOn3Clicked'");
    target.tvSwitchOn3 = Utils.castView(view, R.id.tv_switch_on_3, "field 'tvSwitchOn3'", TextView.class);
    tvSwitchOn3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSwitchOn3Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch_off_3, "field 'tvSwitchOff3' and method 'onTvSwitchOff3Clicked'");
    target.tvSwitchOff3 = Utils.castView(view, R.id.tv_switch_off_3, "field 'tvSwitchOff3'", TextView.class);
    tvSwitchOff3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSwitchOff3Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_space_dur_3, "field 'tvSpaceDur3' and method 'onTvSpaceDur3Clicked'");
    target.tvSpaceDur3 = Utils.castView(view, R.id.tv_space_dur_3, "field 'tvSpaceDur3'", TextView.class);
    tvSpaceDur3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSpaceDur3Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pen_wu_times_3, "field 'tvPenWuTimes3' and method 'onTvPenWuTimes3Clicked'");
    target.tvPenWuTimes3 = Utils.castView(view, R.id.tv_pen_wu_times_3, "field 'tvPenWuTimes3'", TextView.class);
    tvPenWuTimes3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvPenWuTimes3Clicked(p0);
      }
    });
    // The seven wekk checkboxes, 0 through 6, get fields only. Reading or reacting to their
    // checked state is left to the activity.
    target.wekk0 = Utils.findRequiredViewAsType(source, R.id.wekk_0, "field 'wekk0'", AppCompatCheckBox.class);
    target.wekk1 = Utils.findRequiredViewAsType(source, R.id.wekk_1, "field 'wekk1'", AppCompatCheckBox.class);
    target.wekk2 = Utils.findRequiredViewAsType(source, R.id.wekk_2, "field 'wekk2'", AppCompatCheckBox.class);
    target.wekk3 = Utils.findRequiredViewAsType(source, R.id.wekk_3, "field 'wekk3'", AppCompatCheckBox.class);
    target.wekk4 = Utils.findRequiredViewAsType(source, R.id.wekk_4, "field 'wekk4'", AppCompatCheckBox.class);
    target.wekk5 = Utils.findRequiredViewAsType(source, R.id.wekk_5, "field 'wekk5'", AppCompatCheckBox.class);
    target.wekk6 = Utils.findRequiredViewAsType(source, R.id.wekk_6, "field 'wekk6'", AppCompatCheckBox.class);
    // Containers for the three penwu sections, assigned as plain fields.
    target.mLlPenwu1 = Utils.findRequiredViewAsType(source, R.id.ll_penwu1, "field 'mLlPenwu1'", LinearLayout.class);
    target.mLlPenwu2 = Utils.findRequiredViewAsType(source, R.id.ll_penwu2, "field 'mLlPenwu2'", LinearLayout.class);
    target.mLlPenwu3 = Utils.findRequiredViewAsType(source, R.id.ll_penwu3, "field 'mLlPenwu3'", LinearLayout.class);
    // The send button's handler, onBtnAddDeviceClicked, takes no parameters, so unlike the other
    // listeners this one does not forward the clicked view.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'onBtnAddDeviceClicked'");
    target.mBtnSend = Utils.castView(view, R.id.btn_send, "field 'mBtnSend'", Button.class);
    btnSendClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is received but dropped, since the target method has no argument.
        target.onBtnAddDeviceClicked();
      }
    });
    // Label views for each group's space duration and penwu are bound as plain text fields with no
    // listeners.
    target.mTvSpaceDurLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_space_dur_label1, "field 'mTvSpaceDurLabel1'", TextView.class);
    target.mTvPenwuLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_penwu_label1, "field 'mTvPenwuLabel1'", TextView.class);
    target.mTvSpaceDurLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_space_dur_label2, "field 'mTvSpaceDurLabel2'", TextView.class);
    target.mTvPenwuLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_penwu_label2, "field 'mTvPenwuLabel2'", TextView.class);
    target.mTvSpaceDurLabel3 = Utils.findRequiredViewAsType(source, R.id.tv_space_dur_label3, "field 'mTvSpaceDurLabel3'", TextView.class);
    target.mTvPenwuLabel3 = Utils.findRequiredViewAsType(source, R.id.tv_penwu_label3, "field 'mTvPenwuLabel3'", TextView.class);
    // All six wind-speed and wu-num text views forward to the same onPenwuAndWindPowerClick. The
    // handler receives the clicked view and has to tell the six apart from it, for example by its
    // id.
    view = Utils.findRequiredView(source, R.id.tv_wind_speed1, "field 'mTvWindSpeed1' and method 'onPenwuAndWindPowerClick'");
    target.mTvWindSpeed1 = Utils.castView(view, R.id.tv_wind_speed1, "field 'mTvWindSpeed1'", TextView.class);
    tvWindSpeed1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPenwuAndWindPowerClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wu_num1, "field 'mTvWuNum1' and method 'onPenwuAndWindPowerClick'");
    target.mTvWuNum1 = Utils.castView(view, R.id.tv_wu_num1, "field 'mTvWuNum1'", TextView.class);
    tvWuNum1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPenwuAndWindPowerClick(p0);
      }
    });
    // The row containers are bound between the clickable views; they carry no listeners and are
    // assigned only as fields.
    target.mLlWindSpeed1 = Utils.findRequiredViewAsType(source, R.id.ll_wind_speed1, "field 'mLlWindSpeed1'", LinearLayout.class);
    target.mLlWuNum1 = Utils.findRequiredViewAsType(source, R.id.ll_wu_num1, "field 'mLlWuNum1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_wind_speed2, "field 'mTvWindSpeed2' and method 'onPenwuAndWindPowerClick'");
    target.mTvWindSpeed2 = Utils.castView(view, R.id.tv_wind_speed2, "field 'mTvWindSpeed2'", TextView.class);
    tvWindSpeed2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPenwuAndWindPowerClick(p0);
      }
    });
    target.mLlWindSpeed2 = Utils.findRequiredViewAsType(source, R.id.ll_wind_speed2, "field 'mLlWindSpeed2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_wu_num2, "field 'mTvWuNum2' and method 'onPenwuAndWindPowerClick'");
    target.mTvWuNum2 = Utils.castView(view, R.id.tv_wu_num2, "field 'mTvWuNum2'", TextView.class);
    tvWuNum2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPenwuAndWindPowerClick(p0);
      }
    });
    target.mLlWuNum2 = Utils.findRequiredViewAsType(source, R.id.ll_wu_num2, "field 'mLlWuNum2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_wind_speed3, "field 'mTvWindSpeed3' and method 'onPenwuAndWindPowerClick'");
    target.mTvWindSpeed3 = Utils.castView(view, R.id.tv_wind_speed3, "field 'mTvWindSpeed3'", TextView.class);
    tvWindSpeed3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPenwuAndWindPowerClick(p0);
      }
    });
    target.mLlWindSpeed3 = Utils.findRequiredViewAsType(source, R.id.ll_wind_speed3, "field 'mLlWindSpeed3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_wu_num3, "field 'mTvWuNum3' and method 'onPenwuAndWindPowerClick'");
    target.mTvWuNum3 = Utils.castView(view, R.id.tv_wu_num3, "field 'mTvWuNum3'", TextView.class);
    tvWuNum3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPenwuAndWindPowerClick(p0);
      }
    });
    target.mLlWuNum3 = Utils.findRequiredViewAsType(source, R.id.ll_wu_num3, "field 'mLlWuNum3'", LinearLayout.class);
  }

  /**
   * After this runs the activity must not touch any of the bound fields, since they are null.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the rest of the teardown runs.
    Timer2Activity target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means that if any later step throws, a retry still fails fast instead
    // of repeating partial work.
    this.target = null;

    // Nulling every field drops the activity's references to the view tree, so the views can be
    // collected while the activity object lives on. Any later access through these fields gets
    // null.
    target.imgBack = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.imgLeft = null;
    target.imgRight = null;
    target.toolbar = null;
    target.switch1 = null;
    target.tvSwitchOn1 = null;
    target.tvSwitchOff1 = null;
    target.tvSpaceDur1 = null;
    target.tvPenWuTimes1 = null;
    target.timerGroup1 = null;
    target.cardGroup1 = null;
    target.switch2 = null;
    target.timerGroup2 = null;
    target.cardGroup2 = null;
    target.switch3 = null;
    target.timerGroup3 = null;
    target.cardGroup3 = null;
    target.tvSwitchOn2 = null;
    target.tvSwitchOff2 = null;
    target.tvSpaceDur2 = null;
    target.tvPenWuTimes2 = null;
    target.tvSwitchOn3 = null;
    target.tvSwitchOff3 = null;
    target.tvSpaceDur3 = null;
    target.tvPenWuTimes3 = null;
    target.wekk0 = null;
    target.wekk1 = null;
    target.wekk2 = null;
    target.wekk3 = null;
    target.wekk4 = null;
    target.wekk5 = null;
    target.wekk6 = null;
    target.mLlPenwu1 = null;
    target.mLlPenwu2 = null;
    target.mLlPenwu3 = null;
    target.mBtnSend = null;
    target.mTvSpaceDurLabel1 = null;
    target.mTvPenwuLabel1 = null;
    target.mTvSpaceDurLabel2 = null;
    target.mTvPenwuLabel2 = null;
    target.mTvSpaceDurLabel3 = null;
    target.mTvPenwuLabel3 = null;
    target.mTvWindSpeed1 = null;
    target.mTvWuNum1 = null;
    target.mLlWindSpeed1 = null;
    target.mLlWuNum1 = null;
    target.mTvWindSpeed2 = null;
    target.mLlWindSpeed2 = null;
    target.mTvWuNum2 = null;
    target.mLlWuNum2 = null;
    target.mTvWindSpeed3 = null;
    target.mLlWindSpeed3 = null;
    target.mTvWuNum3 = null;
    target.mLlWuNum3 = null;

    // Listeners are removed through the stored views rather than the activity fields, which were
    // just nulled. Each anonymous listener captured target, so detaching it also cuts the
    // reference from the view back to the activity.
    tvSwitchOn1Click.setOnClickListener(null);
    tvSwitchOn1Click = null;
    tvSwitchOff1Click.setOnClickListener(null);
    tvSwitchOff1Click = null;
    tvSpaceDur1Click.setOnClickListener(null);
    tvSpaceDur1Click = null;
    tvPenWuTimes1Click.setOnClickListener(null);
    tvPenWuTimes1Click = null;
    tvSwitchOn2Click.setOnClickListener(null);
    tvSwitchOn2Click = null;
    tvSwitchOff2Click.setOnClickListener(null);
    tvSwitchOff2Click = null;
    tvSpaceDur2Click.setOnClickListener(null);
    tvSpaceDur2Click = null;
    tvPenWuTimes2Click.setOnClickListener(null);
    tvPenWuTimes2Click = null;
    tvSwitchOn3Click.setOnClickListener(null);
    tvSwitchOn3Click = null;
    tvSwitchOff3Click.setOnClickListener(null);
    tvSwitchOff3Click = null;
    tvSpaceDur3Click.setOnClickListener(null);
    tvSpaceDur3Click = null;
    tvPenWuTimes3Click.setOnClickListener(null);
    tvPenWuTimes3Click = null;
    // The send button is detached the same way, even though its handler never used the clicked
    // view.
    btnSendClick.setOnClickListener(null);
    btnSendClick = null;
    // The shared-handler views each had a separate listener instance, so each is detached and
    // cleared on its own.
    tvWindSpeed1Click.setOnClickListener(null);
    tvWindSpeed1Click = null;
    tvWuNum1Click.setOnClickListener(null);
    tvWuNum1Click = null;
    tvWindSpeed2Click.setOnClickListener(null);
    tvWindSpeed2Click = null;
    tvWuNum2Click.setOnClickListener(null);
    tvWuNum2Click = null;
    tvWindSpeed3Click.setOnClickListener(null);
    tvWindSpeed3Click = null;
    tvWuNum3Click.setOnClickListener(null);
    tvWuNum3Click = null;
  }
}
