/*
 * Turns the continuous vertical offset an AppBarLayout reports into three discrete states. It
 * calls the abstract onStateChanged only when the new state differs from the last one seen.
 * Subclasses implement onStateChanged, and registering an instance as the layout's offset listener
 * drives it.
 */
package com.minevo.mobile.feature.widget;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,//展开
        COLLAPSED,//折叠状态
        IDLE//中间状态
    }

    /**
     * Starts as IDLE, so a first offset strictly between zero and the full range produces no
     * callback, while a first offset of zero or of full collapse does.
     */
    private State state = State.IDLE;

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // An offset of zero means fully expanded; the bar reports zero or negative offsets as it
        // scrolls up, hence Math.abs below.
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
}
