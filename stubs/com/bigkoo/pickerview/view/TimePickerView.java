// Replacement for Android-PickerView: TimePickerView, a bottom dialog of date/time wheels that
// reports the confirmed Date.
package com.bigkoo.pickerview.view;

import android.view.Gravity;
import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private final WheelTime wheelTime;

    public TimePickerView(PickerOptions options) {
        super(options, 6);
        View holder = (View) wheels.get(0).getParent();
        wheelTime = new WheelTime(holder, options.type, Gravity.CENTER, options.textSizeContent);
        wheelTime.setLabels(options.labels);
        wheelTime.setRangDate(options.startDate, options.endDate);
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        wheelTime.setPicker(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH),
                date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE), date.get(Calendar.SECOND));
    }

    @Override
    void onSubmit(View clicked) {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(wheelTime.getDate(), clicked);
        }
    }
}
