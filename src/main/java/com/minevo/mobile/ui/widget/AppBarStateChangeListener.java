/*
 * Turns AppBarLayout offset callbacks into three coarse states and reports only the transitions
 * between them to the subclass through onStateChanged. The last state is kept per listener
 * instance, so the same offset arriving twice fires nothing the second time.
 */
package com.minevo.mobile.ui.widget;

import com.google.android.material.appbar.AppBarLayout;

/**
 * AppBarLayout状态监听器
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED, COLLAPSED, IDLE
    }

    /**
     * Starts as IDLE, so a first offset that falls between the two ends produces no callback.
     */
    private State state = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // Offset 0 is fully expanded. With a scroll range of 300, an offset of -300 is collapsed
        // and -120 is idle.
        if (i == 0) {
            if (state != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
            }
            state = State.EXPANDED;
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            if (state != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }
            state = State.COLLAPSED;
        } else {
            if (state != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE);
            }
            state = State.IDLE;
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
