// Stand-in for the jzxiang TimePickerDialog's OnDateSetListener (the library is not served): receives the picked moment.
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
