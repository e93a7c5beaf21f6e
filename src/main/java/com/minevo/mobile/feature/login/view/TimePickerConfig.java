package com.minevo.mobile.feature.login.view;

/**
 * Adds the result listener and the birthday layout flag read by TimePickerDialog; birthdayStyle
 * defaults to false.
 */
public class TimePickerConfig extends u2ceu2bc.u2bc_2 {
    public TimePickerDialog.OnTimeSelectedListener listener;
    public boolean birthdayStyle = false;
}
