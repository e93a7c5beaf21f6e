/*
 * Receives tick and finish events, each with the tag of the timer that fired it.
 */
package com.minevo.mobile.room.avroom.widget.combo;

/**
 * Desc: 倒计时回调
 */
public interface CountDownCallback {

    void onTick(long millisUntilFinished, String tag);

    void onFinish(String tag);

}
