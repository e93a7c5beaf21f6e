/*
 * Sorts each finished swipe over the layout into up, down or neither, and reports it to an
 * optional listener. No touch is consumed, and every event still goes on to normal dispatch. A
 * down event records the start point, each move updates the offset from it, and an up event picks
 * the direction and then resets all four values.
 */
package com.minevo.mobile.ui.dynamic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class ContainerRelativeLayout extends RelativeLayout {

    private float downY = 0;
    private float deltaY = 0;
    private float deltaX = 0;
    private float downX = 0;
    private ScrollOffsetListener scrollListener;

    public ContainerRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * After this, swipes are still tracked but reported to no one.
     */
    public void resetListener() {
        scrollListener = null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            this.downX = ev.getX();
            this.downY = ev.getY();
            deltaX = 0;
            deltaY = 0;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            deltaX = ev.getX() - this.downX;
            deltaY = ev.getY() - this.downY;
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            // A swipe counts only when it is more vertical than horizontal and longer than 10
            // pixels. So dx=4, dy=25 calls onSwipeDown; dx=4, dy=-25 calls onSwipeUp; dx=30, dy=25
            // calls neither.
            if (Math.abs(this.deltaX) < Math.abs(deltaY) && deltaY > 10) {
                if (null != scrollListener) {
                    scrollListener.onSwipeDown();
                }
            } else if (Math.abs(this.deltaX) < Math.abs(deltaY) && deltaY < -10) {
                if (null != scrollListener) {
                    scrollListener.onSwipeUp();
                }
            }
            downY = 0;
            deltaY = 0;
            deltaX = 0;
            downX = 0;
        }

        return super.dispatchTouchEvent(ev);
    }

    public void setOnScrollOffsetListener(ScrollOffsetListener listener) {
        this.scrollListener = listener;
    }

    public interface ScrollOffsetListener {
        void onSwipeUp();

        void onSwipeDown();
    }
}
