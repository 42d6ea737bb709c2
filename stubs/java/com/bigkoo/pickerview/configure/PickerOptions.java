// Replaces PickerView (com.bigkoo:pickerview), written from its callers (TimerActivity, Timer2Activity,
// BodySensorActivity, SettingsActivity): what a builder collects and hands to the picker view it builds.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class PickerOptions {
    public final Context context;

    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public View.OnClickListener cancelListener;

    // texts of the default header's buttons (null: the layout's own)
    public String textContentConfirm;
    public String textContentCancel;

    // labels right of the wheels
    public String labelOptions = "";
    public String labelHours = "";
    public String labelMinutes = "";

    // a header of the caller's own (0: the default one)
    public int layoutRes;
    public CustomListener customListener;

    public boolean isDialog;
    public boolean cancelable = true;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
