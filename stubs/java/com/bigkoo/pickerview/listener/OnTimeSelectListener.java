// Replaces PickerView (com.bigkoo:pickerview), written from its callers (TimerActivity, Timer2Activity).
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Called on submit with the chosen time (HOUR_OF_DAY and MINUTE) and the View the picker was shown for.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
