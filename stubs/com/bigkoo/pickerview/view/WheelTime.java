// Replacement for Android-PickerView: WheelTime, drives the year/month/day/hour/minute/second
// wheels found in a view, keeping them inside a date range.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.contrarywind.view.WheelView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WheelTime {

    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private static final String[] WHEEL_IDS = {"year", "month", "day", "hour", "min", "second"};

    private final WheelView[] wheels = new WheelView[6];
    private final boolean[] type;
    private final String[] labels = {"", "", "", "", "", ""};
    /** year, month (1-12), day, hour, minute, second */
    private final int[] values = new int[6];
    private Calendar startDate;
    private Calendar endDate;
    private boolean cyclic;

    /**
     * Wheels are looked up in the view by the ids year, month, day, hour, min and second; when
     * those are missing, the WheelViews are taken in layout order. type[i] shows or hides wheel i.
     */
    public WheelTime(View view, boolean[] type, int gravity, int textSize) {
        this.type = type != null && type.length >= 6 ? type : new boolean[]{true, true, true, false, false, false};
        String pkg = view.getContext().getPackageName();
        boolean byId = true;
        for (int i = 0; i < 6; i++) {
            int id = view.getResources().getIdentifier(WHEEL_IDS[i], "id", pkg);
            View found = id == 0 ? null : view.findViewById(id);
            if (found instanceof WheelView) {
                wheels[i] = (WheelView) found;
            } else {
                byId = false;
            }
        }
        if (!byId) {
            List<WheelView> all = new ArrayList<>();
            BasePickerView.collectWheels(view, all);
            for (int i = 0; i < 6; i++) {
                wheels[i] = i < all.size() ? all.get(i) : null;
            }
        }
        Calendar now = Calendar.getInstance();
        values[0] = now.get(Calendar.YEAR);
        values[1] = now.get(Calendar.MONTH) + 1;
        values[2] = now.get(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < 6; i++) {
            final int index = i;
            if (wheels[i] == null) {
                continue;
            }
            wheels[i].setVisibility(this.type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    values[index] = min(index) + newVal;
                    update();
                }
            });
        }
        update();
    }

    void setLabels(String[] newLabels) {
        for (int i = 0; i < 6 && newLabels != null && i < newLabels.length; i++) {
            labels[i] = newLabels[i] == null ? "" : newLabels[i];
        }
        update();
    }

    public void setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        update();
    }

    /** month is the Calendar month, 0 for January. */
    public void setPicker(int year, int month, int day) {
        setPicker(year, month, day, values[3], values[4], values[5]);
    }

    void setPicker(int year, int month, int day, int hour, int minute, int second) {
        values[0] = year;
        values[1] = month + 1;
        values[2] = day;
        values[3] = hour;
        values[4] = minute;
        values[5] = second;
        update();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        update();
    }

    /** The selection formatted with dateFormat. */
    public String getTime() {
        return dateFormat.format(getDate());
    }

    Date getDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
        return c.getTime();
    }

    private int startYear() {
        return startDate != null ? startDate.get(Calendar.YEAR) : 1900;
    }

    private int endYear() {
        return endDate != null ? endDate.get(Calendar.YEAR) : 2100;
    }

    private boolean atStart(int depth) {
        if (startDate == null) {
            return false;
        }
        boolean at = values[0] == startDate.get(Calendar.YEAR);
        if (depth >= 2) {
            at = at && values[1] == startDate.get(Calendar.MONTH) + 1;
        }
        return at;
    }

    private boolean atEnd(int depth) {
        if (endDate == null) {
            return false;
        }
        boolean at = values[0] == endDate.get(Calendar.YEAR);
        if (depth >= 2) {
            at = at && values[1] == endDate.get(Calendar.MONTH) + 1;
        }
        return at;
    }

    private int min(int i) {
        switch (i) {
            case 0:
                return startYear();
            case 1:
                return atStart(1) ? startDate.get(Calendar.MONTH) + 1 : 1;
            case 2:
                return atStart(2) ? startDate.get(Calendar.DAY_OF_MONTH) : 1;
            default:
                return 0;
        }
    }

    private int max(int i) {
        switch (i) {
            case 0:
                return Math.max(startYear(), endYear());
            case 1:
                return atEnd(1) ? endDate.get(Calendar.MONTH) + 1 : 12;
            case 2:
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(values[0], values[1] - 1, 1);
                int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
                return atEnd(2) ? Math.min(days, endDate.get(Calendar.DAY_OF_MONTH)) : days;
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    private void update() {
        for (int i = 0; i < 6; i++) {
            int lo = min(i);
            int hi = Math.max(lo, max(i));
            values[i] = Math.max(lo, Math.min(values[i], hi));
            if (wheels[i] == null) {
                continue;
            }
            List<String> texts = new ArrayList<>();
            for (int v = lo; v <= hi; v++) {
                texts.add((i == 0 || v >= 10 ? String.valueOf(v) : "0" + v) + labels[i]);
            }
            BasePickerView.fillWheel(wheels[i], texts, values[i] - lo, cyclic);
        }
    }
}
