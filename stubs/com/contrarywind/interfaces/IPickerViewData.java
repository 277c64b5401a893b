// Replacement for contrarywind WheelView: an item that supplies its own text to a picker wheel.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
