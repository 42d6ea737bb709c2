// Replaces PickerView (com.bigkoo:pickerview), written from its callers (TimerActivity, Timer2Activity).
package com.bigkoo.pickerview.listener;

import java.util.Date;

/**
 * Called whenever the user turns the hour or minute wheel.
 */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
