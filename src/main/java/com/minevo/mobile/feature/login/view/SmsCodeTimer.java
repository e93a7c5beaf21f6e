/*
 * Counts down on a TextView used as a resend button. Each tick disables clicks and shows the whole
 * seconds left; onFinish sets s_reacquire, restores clicks and sets a background.
 */
package com.minevo.mobile.feature.login.view;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.minevo.mobile.R;

public class SmsCodeTimer extends CountDownTimer {

    private final TextView button;

    public SmsCodeTimer(TextView button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick(long millisUntilFinished) {
        this.button.setClickable(false);
        // Integer division truncates, so 59,500 ms left shows "59s".
        button.setText(millisUntilFinished/1000+"s");
    }

    @Override
    public void onFinish() {
        button.setText(R.string.s_reacquire);
        button.setClickable(true);
        button.setBackgroundResource(R.drawable.shape_normal_strike_8737ff_16);
    }
}
