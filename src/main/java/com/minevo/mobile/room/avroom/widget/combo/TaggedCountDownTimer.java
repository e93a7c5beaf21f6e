/*
 * Countdown timer that carries a tag and a replaceable listener, forwarding each tick and the
 * finish with that tag; with no listener set, both are dropped, which lets owners silence a timer
 * by setting null.
 */
package com.minevo.mobile.room.avroom.widget.combo;

/**
 * Desc: 带标志的倒计时器
 */
public class TaggedCountDownTimer extends TickCountDownTimer {

    private String tag2;
    private CountDownCallback listener;

    public TaggedCountDownTimer(long millisInFuture, long countDownInterval, String tag) {
        super(millisInFuture, countDownInterval);
        tag2 = tag;
    }

    public void setListener(CountDownCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onFinish() {
        if (listener != null) {
            listener.onFinish(tag2);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (listener != null) {
            listener.onTick(millisUntilFinished, tag2);
        }
    }
}
