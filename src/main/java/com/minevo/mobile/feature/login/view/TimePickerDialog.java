package com.minevo.mobile.feature.login.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.TimeWheel;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.data.WheelCalendar;
import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.minevo.mobile.R;

import java.util.Calendar;

/**
 * 时间选择弹出框
 */
public class TimePickerDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Last confirmed time in epoch milliseconds, built in the default time zone.
     */
    private long selectedMillis;
    private TimeWheel wheelPicker;
    /**
     * Must be set before the view is created, because createContentView and onResume both read it.
     * The create path sets it; onCreate rebuilds it from the arguments when the system re-creates
     * the dialog.
     */
    TimePickerConfig config;

    /**
     * Used by Builder.build. It hands over the builder's own config object, not a copy.
     */
    static TimePickerDialog create(TimePickerConfig config) {
        return createWithConfig(config);
    }

    private void setConfig(TimePickerConfig config) {
        this.config = config;
    }
    private static TimePickerDialog createWithConfig(TimePickerConfig config) {
        TimePickerDialog newInstance = new TimePickerDialog();
        newInstance.setConfig(config);
        Bundle arguments = new Bundle();
        arguments.putSerializable("type", config.mType);
        arguments.putInt("theme_color", config.mThemeColor);
        arguments.putInt("text_size", config.mWheelTVSize);
        arguments.putInt("text_color", config.mWheelTVNormalColor);
        arguments.putInt("divider_color", config.mWheelTVSelectorColor);
        arguments.putBoolean("cyclic", config.cyclic);
        arguments.putBoolean("birthday_style", config.birthdayStyle);
        if (config.mCurrentCalendar != null) arguments.putLong("current_millis", config.mCurrentCalendar.millseconds);
        if (config.mMinCalendar != null) arguments.putLong("min_millis", config.mMinCalendar.millseconds);
        if (config.mMaxCalendar != null) arguments.putLong("max_millis", config.mMaxCalendar.millseconds);
        newInstance.setArguments(arguments);
        return newInstance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (config == null) {
            // Re-created by the system: the Builder's defaults, the arguments, and the host
            // activity as the listener when it is one.
            Bundle arguments = requireArguments();
            config = new Builder().config;
            config.mType = (Type) arguments.getSerializable("type");
            config.mThemeColor = arguments.getInt("theme_color");
            config.mWheelTVSize = arguments.getInt("text_size");
            config.mWheelTVNormalColor = arguments.getInt("text_color");
            config.mWheelTVSelectorColor = arguments.getInt("divider_color");
            config.cyclic = arguments.getBoolean("cyclic");
            config.birthdayStyle = arguments.getBoolean("birthday_style");
            if (arguments.containsKey("current_millis")) config.mCurrentCalendar = new WheelCalendar(arguments.getLong("current_millis"));
            if (arguments.containsKey("min_millis")) config.mMinCalendar = new WheelCalendar(arguments.getLong("min_millis"));
            if (arguments.containsKey("max_millis")) config.mMaxCalendar = new WheelCalendar(arguments.getLong("max_millis"));
            if (getActivity() instanceof OnTimeSelectedListener) config.listener = (OnTimeSelectedListener) getActivity();
        }
        // Keeps the soft keyboard hidden on the host activity's window while the picker is open.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_NoTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(createContentView());
        return dialog;
    }

    View createContentView() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.timepicker_layout, null);
        TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
        TextView tvSure = (TextView) contentView.findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);
        TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_title);
        View tvToolbar = contentView.findViewById(R.id.toolbar);
        // Birthday style hides the toolbar and both divider lines and shows ll_birthday. Its
        // tv_confirm leads to the same confirmSelection as tv_sure.
        if (config.birthdayStyle) {
            contentView.findViewById(R.id.container).setBackgroundResource(R.drawable.bg_white_left_top_right_top_radius20);
            contentView.findViewById(R.id.ll_birthday).setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.line).setVisibility(View.GONE);
            contentView.findViewById(R.id.center_line).setVisibility(View.GONE);
            tvToolbar.setVisibility(View.GONE);
            contentView.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
                confirmSelection();
            });
        }
        tvTitle.setText(config.mTitleString);
        tvCancel.setText(config.mCancelString);
        tvSure.setText(config.mSureString);
        tvToolbar.setBackgroundColor(config.mThemeColor);
        // confirmSelection reads wheelPicker, so it only works after this view has been created.
        wheelPicker = new TimeWheel(contentView, config);
        return contentView;
    }

    void confirmSelection() {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field, including seconds and milliseconds, so the result is exact
        // to the minute.
        calendar.clear();
        calendar.set(Calendar.YEAR, wheelPicker.getCurrentYear());
        // Calendar.MONTH is zero-based, so getCurrentMonth() is shifted down by one: a value of 3 sets MONTH to
        // 2, March.
        calendar.set(Calendar.MONTH, wheelPicker.getCurrentMonth() - 1);
        calendar.set(Calendar.DAY_OF_MONTH, wheelPicker.getCurrentDay());
        calendar.set(Calendar.HOUR_OF_DAY, wheelPicker.getCurrentHour());
        calendar.set(Calendar.MINUTE, wheelPicker.getCurrentMinute());
        selectedMillis = calendar.getTimeInMillis();
        // The listener is optional; the dialog is dismissed either way.
        if (config.listener != null) {
            config.listener.onTimeSelected(this, selectedMillis);
        }
        TimePickerDialog.this.dismiss();
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            TimePickerDialog.this.dismiss();
        } else if (id == R.id.tv_sure) {
            confirmSelection();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The height is recomputed on every resume; birthday style uses the larger dp_370
        // dimension.
        int height = getResources().getDimensionPixelSize(config.birthdayStyle ? R.dimen.dp_370 : R.dimen.dp_320);
        Window dialogWindow = getDialog().getWindow();
        // Full width, fixed height, anchored to the bottom of the screen.
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, height);
        dialogWindow.setGravity(Gravity.BOTTOM);
    }

    public static class Builder {

        TimePickerConfig config;

        /**
         * Defaults: the day, month and year labels are empty, and the cancel and sure texts take
         * the s_cancel and s_confirm strings shown on tvCancel and tvSure.
         */
        public Builder() {
            this.config = new TimePickerConfig();
            this.config.mDay = "";
            this.config.mMonth = "";
            this.config.mYear = "";
            this.config.mCancelString = BasicConfig.getString(R.string.s_cancel);
            this.config.mSureString = BasicConfig.getString(R.string.s_confirm);
        }

        /**
         * 设置时间选择监听
         */
        public Builder setOnTimeSelectedListener(OnTimeSelectedListener timeSelectListener) {
            config.listener = timeSelectListener;
            return this;
        }



        /**
         * Each build shares this builder's config, so later setter calls on the same builder also
         * change dialogs already built.
         */
        public TimePickerDialog build() {
            return TimePickerDialog.create(config);
        }

        /**
         * 设置当前时间
         * Set the current date
         *
         * @param milliseconds current date milliseconds|当前时间的时间戳
         */
        public Builder setCurrentMillis(long milliseconds) {
            // The minimum, maximum and current times are all wrapped the same way, as
            // WheelCalendar around raw milliseconds.
            config.mCurrentCalendar = new WheelCalendar(milliseconds);
            return this;
        }

        /**
         * 设置是否循环滚动
         * Set whether to scroll cyclically
         *
         * @param cyclic true为循环滚动，false为不循环
         */
        public Builder setCyclic(boolean cyclic) {
            config.cyclic = cyclic;
            return this;
        }

        /**
         * 设置是否使用生日样式展示，默认否
         */
        public Builder setBirthdayStyle(boolean birthdayStyle) {
            config.birthdayStyle = birthdayStyle;
            return this;
        }

        /**
         * 设置可选时间最小值
         * Set the minimum available time
         *
         * @param milliseconds the start timestamp|起始的时间戳
         */
        public Builder setMinMillis(long milliseconds) {
            config.mMinCalendar = new WheelCalendar(milliseconds);
            return this;
        }

        /**
         * 设置可选择时间最大值
         * Set the maximum available time
         *
         * @param milliseconds the end timestamp|结束的时间戳
         */
        public Builder setMaxMillis(long milliseconds) {
            config.mMaxCalendar = new WheelCalendar(milliseconds);
            return this;
        }

        /**
         * 设置头部背景色
         * Set the background colour of toolbar.
         *
         * @param color the color of res|颜色资源，非资源ID
         */
        public Builder setToolbarColor(int color) {
            config.mThemeColor = color;
            return this;
        }

        /**
         * 设置显示日期类型
         * Set the picker type
         */
        public Builder setPickerType(Type type) {
            config.mType = type;
            return this;
        }

        /**
         * 设置滚轮文字大小
         * Set the text size of wheel
         *
         * @param textSize text size
         */
        public Builder setTextSize(int textSize) {
            config.mWheelTVSize = textSize;
            return this;
        }

        /**
         * 设置中间选中项文字颜色
         * Set the text color of center item
         *
         * 颜色资源，非资源ID
         */
        public Builder setTextColor(int color) {
            config.mWheelTVNormalColor = color;
            return this;
        }

        /**
         * 设置中间选中项分割线颜色
         * Set the color of center divider
         *
         * color res|颜色资源，非资源ID
         */
        public Builder setDividerColor(int dividerColorId) {
            config.mWheelTVSelectorColor = dividerColorId;
            return this;
        }
    }

    /**
     * 时间选择的回调函数
     */
    public interface OnTimeSelectedListener {
        /**
         * @param dialog 时间选择器实例
         * @param millis 选择的毫秒时间值
         */
        void onTimeSelected(TimePickerDialog dialog, long millis);
    }
}
