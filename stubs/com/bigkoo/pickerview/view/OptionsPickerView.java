// Replacement for Android-PickerView: OptionsPickerView, up to three option wheels, either
// linked (each column lists the children of the one before) or independent (setNPicker).
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private List<?> items1;
    private List<?> items2;
    private List<?> items3;
    private boolean linked;
    private final int[] selected = new int[3];

    public OptionsPickerView(PickerOptions options) {
        super(options, 3);
        selected[0] = options.option1;
        selected[1] = options.option2;
        selected[2] = options.option3;
        for (int i = 0; i < wheels.size() && i < 3; i++) {
            final int column = i;
            wheels.get(i).setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    onWheelMoved(column, newVal);
                }
            });
        }
        refresh();
    }

    private void onWheelMoved(int column, int index) {
        System.arraycopy(effective(), 0, selected, 0, 3);
        selected[column] = index;
        if (linked && options.isRestoreItem) {
            for (int c = column + 1; c < 3; c++) {
                selected[c] = 0;
            }
        }
        refresh();
        if (options.optionsSelectChangeListener != null) {
            int[] eff = effective();
            options.optionsSelectChangeListener.onOptionsSelectChanged(eff[0], eff[1], eff[2]);
        }
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        selected[0] = option1;
        selected[1] = option2;
        selected[2] = option3;
        refresh();
    }

    /** One column. */
    public void setPicker(List<?> options1Items) {
        setPicker(options1Items, null, null);
    }

    /** Linked columns: options2Items.get(i) lists the children of option i, and so on. */
    public void setPicker(List<?> options1Items, List<?> options2Items, List<?> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        linked = true;
        refresh();
    }

    /** Independent columns. */
    public void setNPicker(List<?> options1Items, List<?> options2Items, List<?> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        linked = false;
        refresh();
    }

    /** Shows the lists as they stand now: a caller may fill a list after handing it to setPicker. */
    @Override
    public void show() {
        refresh();
        super.show();
    }

    /** Reports the current selection to the select listener. */
    public void returnData() {
        onSubmit(null);
    }

    @Override
    void onSubmit(View clicked) {
        if (options.optionsSelectListener != null) {
            int[] eff = effective();
            options.optionsSelectListener.onOptionsSelect(eff[0], eff[1], eff[2], clicked);
        }
    }

    /**
     * The selection as shown: each wanted index clamped to its column, so indices set before the
     * lists arrive are kept until the lists are long enough.
     */
    private int[] effective() {
        int[] eff = new int[3];
        for (int c = 0; c < 3; c++) {
            List<?> items = column(c, eff);
            int n = items == null ? 0 : items.size();
            eff[c] = n == 0 ? 0 : Math.max(0, Math.min(selected[c], n - 1));
        }
        return eff;
    }

    private List<?> column(int c, int[] eff) {
        if (c == 0) {
            return items1;
        }
        if (!linked) {
            return c == 1 ? items2 : items3;
        }
        if (c == 1) {
            return child(items2, eff[0]);
        }
        return child(child(items3, eff[0]), eff[1]);
    }

    private static List<?> child(List<?> list, int index) {
        if (list == null || index < 0 || index >= list.size() || !(list.get(index) instanceof List)) {
            return null;
        }
        return (List<?>) list.get(index);
    }

    private void refresh() {
        int[] eff = effective();
        for (int c = 0; c < 3 && c < wheels.size(); c++) {
            NumberPicker wheel = wheels.get(c);
            boolean used = c == 0 ? items1 != null : (c == 1 ? items2 != null : items3 != null);
            wheel.setVisibility(used ? View.VISIBLE : View.GONE);
            fillWheel(wheel, texts(column(c, eff)), eff[c], false);
        }
    }

    private static List<String> texts(List<?> items) {
        List<String> out = new ArrayList<>();
        if (items != null) {
            for (Object o : items) {
                out.add(o instanceof IPickerViewData ? ((IPickerViewData) o).getPickerViewText() : String.valueOf(o));
            }
        }
        return out;
    }
}
