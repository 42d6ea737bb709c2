// Replaces PickerView (com.bigkoo:pickerview), written from its callers (TimerActivity, SettingsActivity, ...).
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Called on submit with the chosen indexes and the View the picker was shown for (null for show()).
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
