// Replaces PickerView (com.bigkoo:pickerview), written from its callers (TimerActivity, Timer2Activity,
// BodySensorActivity, SettingsActivity).
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

import com.bigkoo.pickerview.R;

/**
 * One list of options on a NumberPicker (R.id.picker_options1, its label R.id.picker_options1_label);
 * submit hands its index to the listener as options1 (options2 and options3 are 0).
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker wvOption1;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions, R.layout.pickerview_options);
        wvOption1 = contentContainer.findViewById(R.id.picker_options1);
        ((TextView) contentContainer.findViewById(R.id.picker_options1_label)).setText(pickerOptions.labelOptions);
    }

    /**
     * Shows the items' getPickerViewText() when they implement IPickerViewData, else String.valueOf(item).
     */
    public void setPicker(List<T> optionsItems) {
        String[] texts = new String[optionsItems.size()];
        for (int i = 0; i < texts.length; i++) {
            T item = optionsItems.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wvOption1.setDisplayedValues(null);
        wvOption1.setMinValue(0);
        wvOption1.setMaxValue(texts.length - 1);
        wvOption1.setDisplayedValues(texts);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        wvOption1.setValue(option1);
    }

    @Override
    public void returnData() {
        mPickerOptions.optionsSelectListener.onOptionsSelect(wvOption1.getValue(), 0, 0, clickView);
    }
}
