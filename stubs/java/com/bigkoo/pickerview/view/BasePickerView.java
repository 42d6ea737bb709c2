// Replaces PickerView (com.bigkoo:pickerview), written from its callers (TimerActivity, Timer2Activity,
// BodySensorActivity, SettingsActivity): what the options and time pickers share.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import com.bigkoo.pickerview.R;

/**
 * The picker is its wheels layout with a header on top (R.layout.pickerview_topbar: picker_cancel, picker_submit,
 * or the caller's setLayoutRes layout). isDialog(true): it is the content of a Dialog; else it is laid, at the
 * bottom of a dimmed layer, over the activity's content (a click on the layer cancels when outside-cancelable).
 */
public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;
    // header + wheels
    protected final ViewGroup contentContainer;
    // isDialog(false): the dimmed layer over the activity
    private FrameLayout rootView;
    // isDialog(true)
    private Dialog mDialog;
    // the View passed to show(View), handed back on submit
    protected View clickView;

    protected BasePickerView(PickerOptions pickerOptions, int wheelsLayoutRes) {
        mPickerOptions = pickerOptions;
        LayoutInflater inflater = LayoutInflater.from(pickerOptions.context);
        contentContainer = (ViewGroup) inflater.inflate(wheelsLayoutRes, null);

        int headerRes = pickerOptions.layoutRes != 0 ? pickerOptions.layoutRes : R.layout.pickerview_topbar;
        View header = inflater.inflate(headerRes, contentContainer, false);
        contentContainer.addView(header, 0);
        if (pickerOptions.customListener != null) {
            pickerOptions.customListener.customLayout(header);
        } else {
            TextView btnSubmit = header.findViewById(R.id.picker_submit);
            TextView btnCancel = header.findViewById(R.id.picker_cancel);
            if (pickerOptions.textContentConfirm != null) {
                btnSubmit.setText(pickerOptions.textContentConfirm);
            }
            if (pickerOptions.textContentCancel != null) {
                btnCancel.setText(pickerOptions.textContentCancel);
            }
            btnSubmit.setOnClickListener(v -> {
                returnData();
                dismiss();
            });
            btnCancel.setOnClickListener(v -> {
                if (pickerOptions.cancelListener != null) {
                    pickerOptions.cancelListener.onClick(v);
                }
                dismiss();
            });
        }

        if (pickerOptions.isDialog) {
            mDialog = new Dialog(pickerOptions.context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(contentContainer);
            mDialog.setCanceledOnTouchOutside(pickerOptions.cancelable);
        } else {
            rootView = new FrameLayout(pickerOptions.context);
            rootView.setBackgroundColor(0x60000000);
            rootView.addView(contentContainer, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            rootView.setOnClickListener(v -> {
                if (pickerOptions.cancelable) {
                    dismiss();
                }
            });
        }
    }

    /**
     * Submits the current choice to the select listener.
     */
    public abstract void returnData();

    public void show() {
        show(null);
    }

    /**
     * @param v handed back to the select listener (the callers switch on its id)
     */
    public void show(View v) {
        clickView = v;
        if (mDialog != null) {
            mDialog.show();
        } else if (rootView.getParent() == null) {
            ViewGroup decorContent = ((Activity) mPickerOptions.context).findViewById(android.R.id.content);
            decorContent.addView(rootView);
        }
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    /**
     * @return the Dialog when built with isDialog(true), else null
     */
    public Dialog getDialog() {
        return mDialog;
    }

    /**
     * @return the picker's own layout (header + wheels), child of a FrameLayout
     */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }
}
