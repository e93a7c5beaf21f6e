/*
 * Adds TimePickerDialog's selection listener and a birthday-layout flag, false by default, to
 * PickerConfig.
 */
package com.minevo.mobile.feature.login.view;

public class TimePickerConfig extends com.jzxiang.pickerview.config.PickerConfig {
    public TimePickerDialog.OnTimeSelectedListener listener;
    public boolean birthdayStyle = false;
}
