/*
 * Click listener that drops clicks arriving within clickInterval milliseconds (500 by default) of
 * the last accepted one and passes the rest to singleClick.
 */
package com.minevo.mobile.utils;

import android.view.View;

public abstract class SingleClickListener implements View.OnClickListener {
    private long lastClickTime = 0;
    private long clickInterval = 500;// 默认间隔

    public SingleClickListener() {
    }

    public SingleClickListener(long clickInterval) {
        this.clickInterval = clickInterval;
    }

    public long getClickInterval() {
        return clickInterval;
    }

    /**
     * 设置点击间隔时间
     */
    public void setClickInterval(long clickInterval) {
        this.clickInterval = clickInterval;
    }

    @Override
    public synchronized void onClick(View v) {
        long currentClick = System.currentTimeMillis();
        // For example, after a click accepted at t=1000, a click at 1400 is dropped without
        // resetting the timer, and one at 1500 passes.
        if (currentClick - lastClickTime < clickInterval) {
            return;
        }
        lastClickTime = currentClick;
        singleClick(v);

    }

    public abstract void singleClick(View v);
}
