// Stand-in for the jzxiang TimePickerDialog's Type (the library is not served): which date and time wheels a picker shows.
package com.jzxiang.pickerview.data;

public enum Type {
    ALL,
    YEAR_MONTH_DAY,
    YEAR_MONTH
}
