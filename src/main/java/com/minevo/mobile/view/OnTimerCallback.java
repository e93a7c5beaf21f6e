/*
 * Callback for each timer tick, receiving a time, the current index and a maximum.
 */
package com.minevo.mobile.view;

public interface OnTimerCallback {
    void onTimerTick(long time, int currentIndex, long max);
}
