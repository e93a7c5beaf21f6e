// Stand-in for the jzxiang TimePickerDialog's PickerConfig (the library is not served): the texts, colours, wheel type and time range of a picker.
package com.jzxiang.pickerview.config;

import android.graphics.Color;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.data.WheelCalendar;
import com.jzxiang.pickerview.listener.OnDateSetListener;

public class PickerConfig {
    public Type mType = Type.ALL;
    public int mThemeColor = Color.WHITE;
    public String mCancelString = "Cancel";
    public String mSureString = "OK";
    public String mTitleString = "";
    public int mToolBarTVColor = Color.BLACK;
    public int mWheelTVSize = 0;
    public int mWheelTVSelectorColor = Color.BLACK;
    public int mWheelTVNormalColor = Color.GRAY;
    public boolean cyclic = false;
    public String mYear = "";
    public String mMonth = "";
    public String mDay = "";
    public String mHour = "";
    public String mMinute = "";
    public WheelCalendar mMaxCalendar;
    public WheelCalendar mMinCalendar;
    public WheelCalendar mCurrentCalendar;
    public OnDateSetListener mCallBack;
}
