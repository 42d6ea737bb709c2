/*
 * Connects TimerActivity's view fields and click handlers to the views of its inflated layout, and
 * later disconnects them. The constructor finds each view by resource id inside a source view,
 * casts it to the field's declared type and writes it straight into the activity's fields, so
 * those fields cannot be private. Fifteen clickable views also get a debouncing listener that
 * forwards to an activity method, and each of those views is kept in a private field here.
 * unbind() undoes both steps exactly once: it nulls every activity field, then detaches and drops
 * each stored listener view.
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

public class TimerActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets it to null and also checks it to tell whether the
   * bindings were already cleared.
   */
  private TimerActivity target;

  /**
   * Each click field holds the same view that got a listener in the constructor. Keeping it here
   * lets unbind() reach the view and remove its listener after the activity's own fields have been
   * nulled.
   */
  private View clickTvSwitchOn1;

  private View clickTvSwitchOff1;

  private View clickTvSpaceDur1;

  private View clickTvPenWuTimes1;

  private View clickTvSwitchOn2;

  private View clickTvSwitchOff2;

  private View clickTvSpaceDur2;

  private View clickTvPenWuTimes2;

  private View clickTvSwitchOn3;

  private View clickTvSwitchOff3;

  private View clickTvSpaceDur3;

  private View clickTvPenWuTimes3;

  private View clickBtnSend;

  private View clickTvWindSpeed;

  private View clickTvWuNum;

  /**
   * Binds against the window's decor view, so it must run after the activity's content view is
   * set. Before that, the required lookups below find nothing and throw.
   */
  public TimerActivity_ViewBinding(TimerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. In ButterKnife a missing id raises IllegalStateException naming the
   * quoted field, and a view of another class fails in the cast, so the layout must hold all these
   * ids with matching types. target is final because the anonymous listeners capture it.
   */
  public TimerActivity_ViewBinding(final TimerActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so the one found instance is cast into the field, stored for
    // unbind() and given its listener.
    View view;
    // Views without a click handler use a single call that finds and casts in one step. The quoted
    // text is used only to build the error message.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", RxRunTextView.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.switch1 = Utils.findRequiredViewAsType(source, R.id.switch_1, "field 'switch1'", SwitchButton.class);
    // Clickable views are first found untyped because the same view serves both the field and the
    // listener. The quoted text names both for the error message.
    view = Utils.findRequiredView(source, R.id.tv_switch_on_1, "field 'tvSwitchOn1' and method 'onTvSwitchOn1Clicked'");
    target.tvSwitchOn1 = Utils.castView(view, R.id.tv_switch_on_1, "field 'tvSwitchOn1'", TextView.class);
    clickTvSwitchOn1 = view;
    // The debouncing listener drops a tap that arrives before the main thread has re-enabled
    // clicks after the previous tap. A fast double tap therefore runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTvSwitchOn1Clicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch_off_1, "field 'tvSwitchOff1' and method 'onTvSwitchOff1Clicked'");
    target.tvSwitchOff1 = Utils.castView(view, R.id.tv_switch_off_1, "field 'tvSwitchOff1'", TextView.class);
    clickTvSwitchOff1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTvSwitchOff1Clicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_space_dur_1, "field 'tvSpaceDur1' and method 'onTvSpaceDur1Clicked'");
    target.tvSpaceDur1 = Utils.castView(view, R.id.tv_space_dur_1, "field 'tvSpaceDur1'", TextView.class);
    clickTvSpaceDur1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTvSpaceDur1Clicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pen_wu_times_1, "field 'tvPenWuTimes1' and method 'onTvPenWuTImesClicked'");
    target.tvPenWuTimes1 = Utils.castView(view, R.id.tv_pen_wu_times_1, "field 'tvPenWuTimes1'", TextView.class);
    clickTvPenWuTimes1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTvPenWuTImesClicked(clickedView);
      }
    });
    // Group containers, cards and switches are plain fields with no listeners, so nothing is
    // stored for them to undo in unbind().
    target.timerGroup1 = Utils.findRequiredViewAsType(source, R.id.timer_group_1, "field 'timerGroup1'", LinearLayout.class);
    target.cardGroup1 = Utils.findRequiredViewAsType(source, R.id.card_group_1, "field 'cardGroup1'", CardView.class);
    target.switch2 = Utils.findRequiredViewAsType(source, R.id.switch_2, "field 'switch2'", SwitchButton.class);
    target.timerGroup2 = Utils.findRequiredViewAsType(source, R.id.timer_group_2, "field 'timerGroup2'", LinearLayout.class);
    target.cardGroup2 = Utils.findRequiredViewAsType(source, R.id.card_group_2, "field 'cardGroup2'", CardView.class);
    target.switch3 = Utils.findRequiredViewAsType(source, R.id.switch_3, "field 'switch3'", SwitchButton.class);
    target.timerGroup3 = Utils.findRequiredViewAsType(source, R.id.timer_group_3, "field 'timerGroup3'", LinearLayout.class);
    target.cardGroup3 = Utils.findRequiredViewAsType(source, R.id.card_group_3, "field 'cardGroup3'", CardView.class);
    // Groups 2 and 3 repeat the group 1 wiring, and each row forwards to its own numbered handler
    // on the activity.
    view = Utils.findRequiredView(source, R.id.tv_switch_on_2, "field 'tvSwitchOn2' and method 'onTvSwitchOn2Clicked'");
    target.tvSwitchOn2 = Utils.castView(view, R.id.tv_switch_on_2, "field 'tvSwitchOn2'", TextView.class);
    clickTvSwitchOn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTvSwitchOn2Clicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch_off_2, "field 'tvSwitchOff2' and method 'onTvSwitchOff2Clicked'");
    target.tvSwitchOff2 = Utils.castView(view, R.id.tv_switch_off_2, "field 'tvSwitchOff2'", TextView.class);
    clickTvSwitchOff2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTvSwitchOff2Clicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_space_dur_2, "field 'tvSpaceDur2' and method 'onTvSpaceDur2Clicked'");
    target.tvSpaceDur2 = Utils.castView(view, R.id.tv_space_dur_2, "field 'tvSpaceDur2'", TextView.class);
    clickTvSpaceDur2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTvSpaceDur2Clicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pen_wu_times_2, "field 'tvPenWuTimes2' and method 'onTvPenWuTimes2Clicked'");
    target.tvPenWuTimes2 = Utils.castView(view, R.id.tv_pen_wu_times_2, "field 'tvPenWuTimes2'", TextView.class);
    clickTvPenWuTimes2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTvPenWuTimes2Clicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch_on_3, "field 'tvSwitchOn3' and method 'onTvSwitchOn3Clicked'");
    target.tvSwitchOn3 = Utils.castView(view, R.id.tv_switch_on_3, "field 'tvSwitchOn3'", TextView.class);
    clickTvSwitchOn3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTvSwitchOn3Clicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch_off_3, "field 'tvSwitchOff3' and method 'onTvSwitchOff3Clicked'");
    target.tvSwitchOff3 = Utils.castView(view, R.id.tv_switch_off_3, "field 'tvSwitchOff3'", TextView.class);
    clickTvSwitchOff3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTvSwitchOff3Clicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_space_dur_3, "field 'tvSpaceDur3' and method 'onTvSpaceDur3Clicked'");
    target.tvSpaceDur3 = Utils.castView(view, R.id.tv_space_dur_3, "field 'tvSpaceDur3'", TextView.class);
    clickTvSpaceDur3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTvSpaceDur3Clicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pen_wu_times_3, "field 'tvPenWuTimes3' and method 'onTvPenWuTimes3Clicked'");
    target.tvPenWuTimes3 = Utils.castView(view, R.id.tv_pen_wu_times_3, "field 'tvPenWuTimes3'", TextView.class);
    clickTvPenWuTimes3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTvPenWuTimes3Clicked(clickedView);
      }
    });
    // Seven check boxes, wekk0 to wekk6, are bound in order with no listeners attached.
    target.wekk0 = Utils.findRequiredViewAsType(source, R.id.wekk_0, "field 'wekk0'", AppCompatCheckBox.class);
    target.wekk1 = Utils.findRequiredViewAsType(source, R.id.wekk_1, "field 'wekk1'", AppCompatCheckBox.class);
    target.wekk2 = Utils.findRequiredViewAsType(source, R.id.wekk_2, "field 'wekk2'", AppCompatCheckBox.class);
    target.wekk3 = Utils.findRequiredViewAsType(source, R.id.wekk_3, "field 'wekk3'", AppCompatCheckBox.class);
    target.wekk4 = Utils.findRequiredViewAsType(source, R.id.wekk_4, "field 'wekk4'", AppCompatCheckBox.class);
    target.wekk5 = Utils.findRequiredViewAsType(source, R.id.wekk_5, "field 'wekk5'", AppCompatCheckBox.class);
    target.wekk6 = Utils.findRequiredViewAsType(source, R.id.wekk_6, "field 'wekk6'", AppCompatCheckBox.class);
    target.mLlPenwu1 = Utils.findRequiredViewAsType(source, R.id.ll_penwu1, "field 'mLlPenwu1'", LinearLayout.class);
    target.mLlPenwu2 = Utils.findRequiredViewAsType(source, R.id.ll_penwu2, "field 'mLlPenwu2'", LinearLayout.class);
    target.mLlPenwu3 = Utils.findRequiredViewAsType(source, R.id.ll_penwu3, "field 'mLlPenwu3'", LinearLayout.class);
    // The send button is bound to mBtnSend, but its click calls onBtnAddDeviceClicked.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'onBtnAddDeviceClicked'");
    target.mBtnSend = Utils.castView(view, R.id.btn_send, "field 'mBtnSend'", Button.class);
    clickBtnSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Unlike the other handlers, this one is called without the clicked view.
        target.onBtnAddDeviceClicked();
      }
    });
    target.mTvSpaceDurLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_space_dur_label1, "field 'mTvSpaceDurLabel1'", TextView.class);
    target.mTvPenwuLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_penwu_label1, "field 'mTvPenwuLabel1'", TextView.class);
    target.mTvSpaceDurLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_space_dur_label2, "field 'mTvSpaceDurLabel2'", TextView.class);
    target.mTvPenwuLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_penwu_label2, "field 'mTvPenwuLabel2'", TextView.class);
    target.mTvSpaceDurLabel3 = Utils.findRequiredViewAsType(source, R.id.tv_space_dur_label3, "field 'mTvSpaceDurLabel3'", TextView.class);
    target.mTvPenwuLabel3 = Utils.findRequiredViewAsType(source, R.id.tv_penwu_label3, "field 'mTvPenwuLabel3'", TextView.class);
    // mTvWindSpeed and mTvWuNum both forward to onOtherClick. The view passed in is the only thing
    // that tells which of the two was tapped, for example by its id being R.id.tv_wind_speed or
    // R.id.tv_wu_num.
    view = Utils.findRequiredView(source, R.id.tv_wind_speed, "field 'mTvWindSpeed' and method 'onOtherClick'");
    target.mTvWindSpeed = Utils.castView(view, R.id.tv_wind_speed, "field 'mTvWindSpeed'", TextView.class);
    clickTvWindSpeed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOtherClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wu_num, "field 'mTvWuNum' and method 'onOtherClick'");
    target.mTvWuNum = Utils.castView(view, R.id.tv_wu_num, "field 'mTvWuNum'", TextView.class);
    clickTvWuNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOtherClick(clickedView);
      }
    });
    // This is the last lookup. If any earlier required view is missing, the constructor throws
    // before reaching it, and the fields already written into the activity stay set.
    target.mCardOther = Utils.findRequiredViewAsType(source, R.id.card_other, "field 'mCardOther'", CardView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field first makes a second call fail fast with
    // IllegalStateException instead of clearing twice.
    TimerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be collected even if the activity object
    // outlives its layout. Any activity code that reads these fields after unbind() sees null.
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
    target.mTvWindSpeed = null;
    target.mTvWuNum = null;
    target.mCardOther = null;

    // Removing each listener breaks the path from the view back to the activity through the
    // captured target. These fields are nulled only here, and the guard above stops a second pass,
    // so this block runs once per binding.
    clickTvSwitchOn1.setOnClickListener(null);
    clickTvSwitchOn1 = null;
    clickTvSwitchOff1.setOnClickListener(null);
    clickTvSwitchOff1 = null;
    clickTvSpaceDur1.setOnClickListener(null);
    clickTvSpaceDur1 = null;
    clickTvPenWuTimes1.setOnClickListener(null);
    clickTvPenWuTimes1 = null;
    clickTvSwitchOn2.setOnClickListener(null);
    clickTvSwitchOn2 = null;
    clickTvSwitchOff2.setOnClickListener(null);
    clickTvSwitchOff2 = null;
    clickTvSpaceDur2.setOnClickListener(null);
    clickTvSpaceDur2 = null;
    clickTvPenWuTimes2.setOnClickListener(null);
    clickTvPenWuTimes2 = null;
    clickTvSwitchOn3.setOnClickListener(null);
    clickTvSwitchOn3 = null;
    clickTvSwitchOff3.setOnClickListener(null);
    clickTvSwitchOff3 = null;
    clickTvSpaceDur3.setOnClickListener(null);
    clickTvSpaceDur3 = null;
    clickTvPenWuTimes3.setOnClickListener(null);
    clickTvPenWuTimes3 = null;
    clickBtnSend.setOnClickListener(null);
    clickBtnSend = null;
    clickTvWindSpeed.setOnClickListener(null);
    clickTvWindSpeed = null;
    clickTvWuNum.setOnClickListener(null);
    clickTvWuNum = null;
  }
}
