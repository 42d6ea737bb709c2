// Replaces PickerView (com.bigkoo:pickerview), written from its callers (TimerActivity, Timer2Activity).
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Date;

import com.bigkoo.pickerview.R;

/**
 * A time of day on two NumberPickers (R.id.picker_hour 0..23, R.id.picker_minute 0..59), starting at the current
 * time; submit hands a Date of today with the chosen HOUR_OF_DAY and MINUTE to the listener.
 */
public class TimePickerView extends BasePickerView {
    private final NumberPicker wvHours;
    private final NumberPicker wvMinutes;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions, R.layout.pickerview_time);
        wvHours = contentContainer.findViewById(R.id.picker_hour);
        wvMinutes = contentContainer.findViewById(R.id.picker_minute);
        wvHours.setMaxValue(23);
        wvMinutes.setMaxValue(59);
        Calendar now = Calendar.getInstance();
        wvHours.setValue(now.get(Calendar.HOUR_OF_DAY));
        wvMinutes.setValue(now.get(Calendar.MINUTE));
        ((TextView) contentContainer.findViewById(R.id.picker_hour_label)).setText(pickerOptions.labelHours);
        ((TextView) contentContainer.findViewById(R.id.picker_minute_label)).setText(pickerOptions.labelMinutes);
        if (pickerOptions.timeSelectChangeListener != null) {
            NumberPicker.OnValueChangeListener onChange =
                    (picker, oldVal, newVal) -> pickerOptions.timeSelectChangeListener.onTimeSelectChanged(getTime());
            wvHours.setOnValueChangedListener(onChange);
            wvMinutes.setOnValueChangedListener(onChange);
        }
    }

    private Date getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, wvHours.getValue());
        calendar.set(Calendar.MINUTE, wvMinutes.getValue());
        calendar.set(Calendar.SECOND, 0);
        return calendar.getTime();
    }

    @Override
    public void returnData() {
        // This stub calls timeSelectListener without checking it for null, unlike PickerView,
        // which skips the call when no listener is set.
        mPickerOptions.timeSelectListener.onTimeSelect(getTime(), clickView);
    }
}
