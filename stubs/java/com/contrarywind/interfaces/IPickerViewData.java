// Replaces PickerView (com.bigkoo:pickerview), written from its callers (DeviceGroup).
package com.contrarywind.interfaces;

/**
 * An item of an options picker that names its own text (else String.valueOf(item) is shown).
 */
public interface IPickerViewData {
    String getPickerViewText();
}
