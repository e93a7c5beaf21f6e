// Stand-in for the jzxiang TimePickerDialog (the library is not served): a bottom dialog with a toolbar and date wheels that reports the picked time in milliseconds.
package com.jzxiang.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.config.PickerConfig;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.data.WheelCalendar;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {

    private PickerConfig pickerConfig = new PickerConfig();
    private TimeWheel timeWheel;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(createContentView(requireActivity()));
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    private View createContentView(Context context) {
        int padding = dp(context, 12);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout toolbar = new LinearLayout(context);
        toolbar.setOrientation(LinearLayout.HORIZONTAL);
        toolbar.setBackgroundColor(pickerConfig.mThemeColor);
        toolbar.setPadding(padding, padding, padding, padding);
        TextView cancel = toolbarText(context, pickerConfig.mCancelString);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = toolbarText(context, pickerConfig.mTitleString);
        title.setGravity(Gravity.CENTER);
        TextView sure = toolbarText(context, pickerConfig.mSureString);
        sure.setOnClickListener(v -> sureClicked());
        toolbar.addView(cancel);
        toolbar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        toolbar.addView(sure);
        root.addView(toolbar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        timeWheel = new TimeWheel(root, pickerConfig);
        return root;
    }

    private TextView toolbarText(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(pickerConfig.mToolBarTVColor);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return view;
    }

    private void sureClicked() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(timeWheel.getCurrentYear(), timeWheel.getCurrentMonth() - 1, timeWheel.getCurrentDay(),
                timeWheel.getCurrentHour(), timeWheel.getCurrentMinute());
        if (pickerConfig.mCallBack != null) {
            pickerConfig.mCallBack.onDateSet(this, calendar.getTimeInMillis());
        }
        dismiss();
    }

    private static int dp(Context context, float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * Unlike the library's Builder, this one has no setters for the minimum and maximum time,
     * cyclic wheels, hour and minute labels, toolbar text colour or wheel text size, so those
     * PickerConfig fields always keep their defaults here.
     */
    public static class Builder {
        private final PickerConfig config = new PickerConfig();

        public Builder setType(Type type) {
            config.mType = type;
            return this;
        }

        public Builder setCancelStringId(String cancel) {
            config.mCancelString = cancel;
            return this;
        }

        public Builder setSureStringId(String sure) {
            config.mSureString = sure;
            return this;
        }

        public Builder setTitleStringId(String title) {
            config.mTitleString = title;
            return this;
        }

        public Builder setThemeColor(int color) {
            config.mThemeColor = color;
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            config.mWheelTVNormalColor = color;
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            config.mWheelTVSelectorColor = color;
            return this;
        }

        public Builder setYearText(String year) {
            config.mYear = year;
            return this;
        }

        public Builder setMonthText(String month) {
            config.mMonth = month;
            return this;
        }

        public Builder setDayText(String day) {
            config.mDay = day;
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            config.mCurrentCalendar = new WheelCalendar(millseconds);
            return this;
        }

        public Builder setCallBack(OnDateSetListener listener) {
            config.mCallBack = listener;
            return this;
        }

        /** Each call makes a new dialog over this builder's settings. */
        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.pickerConfig = config;
            return dialog;
        }
    }
}
