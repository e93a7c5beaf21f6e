// Stand-in for the jzxiang TimePickerDialog's TimeWheel (the library is not served): the year, month, day, hour and minute wheels, kept inside the configured range.
package com.jzxiang.pickerview;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.aigestudio.wheelpicker.WheelPicker;
import com.jzxiang.pickerview.config.PickerConfig;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.data.WheelCalendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimeWheel {
    private static final int YEAR = 0;
    private static final int MONTH = 1;
    private static final int DAY = 2;
    private static final int HOUR = 3;
    private static final int MINUTE = 4;
    private static final int[] DEFAULT_MIN = {1900, 1, 1, 0, 0};
    private static final int[] DEFAULT_MAX = {2100, 12, 31, 23, 59};

    private final WheelPicker[] wheels = new WheelPicker[5];
    private final int[] values;
    private final int[] low = new int[5];
    private final int[] min;
    private final int[] max;
    private final String[] labels;

    /** Adds the wheels to the view's linear_wheel container, or to the view itself when it has none. */
    public TimeWheel(View view, PickerConfig config) {
        min = config.mMinCalendar != null ? config.mMinCalendar.fields() : DEFAULT_MIN.clone();
        max = config.mMaxCalendar != null ? config.mMaxCalendar.fields() : DEFAULT_MAX.clone();
        WheelCalendar current = config.mCurrentCalendar != null
                ? config.mCurrentCalendar : new WheelCalendar(System.currentTimeMillis());
        values = current.fields();
        labels = new String[]{config.mYear, config.mMonth, config.mDay, config.mHour, config.mMinute};
        ViewGroup container = findContainer(view);
        int shown = config.mType == Type.YEAR_MONTH ? 2 : config.mType == Type.YEAR_MONTH_DAY ? 3 : 5;
        for (int field = 0; field < shown; field++) {
            wheels[field] = createWheel(container, config, field);
        }
        refresh(YEAR);
    }

    public int getCurrentYear() {
        return values[YEAR];
    }

    public int getCurrentMonth() {
        return values[MONTH];
    }

    public int getCurrentDay() {
        return values[DAY];
    }

    public int getCurrentHour() {
        return values[HOUR];
    }

    public int getCurrentMinute() {
        return values[MINUTE];
    }

    private WheelPicker createWheel(ViewGroup container, PickerConfig config, final int field) {
        WheelPicker wheel = new WheelPicker(container.getContext());
        wheel.setVisibleItemCount(5);
        wheel.setItemTextColor(config.mWheelTVNormalColor);
        wheel.setSelectedItemTextColor(config.mWheelTVSelectorColor);
        if (config.mWheelTVSize > 0) {
            wheel.setItemTextSize(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    config.mWheelTVSize, container.getResources().getDisplayMetrics())));
        }
        wheel.setCyclic(config.cyclic && field != YEAR);
        wheel.setAtmospheric(true);
        wheel.setOnItemSelectedListener((picker, data, position) -> {
            values[field] = low[field] + position;
            refresh(field + 1);
        });
        container.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /** Recomputes the range of each field from the given one down, as it depends on the fields above. */
    private void refresh(int from) {
        for (int field = from; field < values.length; field++) {
            boolean atMin = true;
            boolean atMax = true;
            for (int upper = 0; upper < field; upper++) {
                atMin &= values[upper] == min[upper];
                atMax &= values[upper] == max[upper];
            }
            int lo = atMin ? min[field] : DEFAULT_MIN[field];
            int hi = atMax ? max[field] : top(field);
            hi = Math.max(lo, Math.min(hi, top(field)));
            values[field] = Math.max(lo, Math.min(values[field], hi));
            low[field] = lo;
            WheelPicker wheel = wheels[field];
            if (wheel != null) {
                List<String> items = new ArrayList<>();
                for (int value = lo; value <= hi; value++) {
                    items.add(field == YEAR ? value + labels[field] : String.format("%02d%s", value, labels[field]));
                }
                wheel.setData(items);
                wheel.setSelectedItemPosition(values[field] - lo);
            }
        }
    }

    private int top(int field) {
        if (field == YEAR) {
            return max[YEAR];
        }
        if (field == DAY) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(values[YEAR], values[MONTH] - 1, 1);
            return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        return DEFAULT_MAX[field];
    }

    /**
     * Unlike the library's TimeWheel, which finds wheels already declared in its layout, this stub
     * creates its own WheelPicker views. When there is no linear_wheel container, it adds a
     * horizontal row to the given view, which then has to be a ViewGroup.
     */
    private static ViewGroup findContainer(View view) {
        int id = view.getResources().getIdentifier("linear_wheel", "id", view.getContext().getPackageName());
        View found = id != 0 ? view.findViewById(id) : null;
        if (found instanceof ViewGroup) {
            return (ViewGroup) found;
        }
        if (!(view instanceof ViewGroup)) {
            throw new IllegalArgumentException("TimeWheel needs a ViewGroup to hold its wheels");
        }
        LinearLayout row = new LinearLayout(view.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        ((ViewGroup) view).addView(row, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }
}
