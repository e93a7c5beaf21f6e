// Stand-in for the jzxiang TimePickerDialog's WheelCalendar (the library is not served): a moment split into the fields the wheels show.
package com.jzxiang.pickerview.data;

import java.util.Calendar;

public class WheelCalendar {
    public final long millseconds;
    public final int year;
    /** 1 to 12. */
    public final int month;
    public final int day;
    public final int hour;
    public final int minute;

    public WheelCalendar(long millseconds) {
        this.millseconds = millseconds;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millseconds);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
    }

    public int[] fields() {
        return new int[]{year, month, day, hour, minute};
    }
}
