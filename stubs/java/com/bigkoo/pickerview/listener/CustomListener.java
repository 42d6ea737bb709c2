// Replaces PickerView (com.bigkoo:pickerview), written from its callers (SettingsActivity).
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Hands the layout given to setLayoutRes (the picker's header) to the caller, which wires its buttons.
 */
public interface CustomListener {
    void customLayout(View v);
}
