/*
 * RelativeLayout that takes touches landing outside one registered child view, so its own
 * onTouchEvent gets them and the children do not. The view is set with setOutsideClickableView and
 * forgotten when the layout is detached.
 */
package com.minevo.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class OutsideClickableRelativeLayout extends RelativeLayout {

    private View outsideView;

    public OutsideClickableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After detaching, the outside view must be registered again before interception resumes.
        outsideView = null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 触摸点在指定View区域之外时拦截事件
        if (outsideView != null && outsideView.getVisibility() == VISIBLE) {
            int[] position = new int[2];
            outsideView.getLocationOnScreen(position);

            int left = position[0];
            int top = position[1];
            int width = outsideView.getWidth();
            int height = outsideView.getHeight();
            // Both the view position and the touch use screen coordinates, so nesting and
            // scrolling do not shift the comparison.
            int x = (int) ev.getRawX();
            int y = (int) ev.getRawY();

            // Edges count as inside: with left 100 and width 200, x 300 is inside and x 301 is
            // intercepted.
            if (x < left || x > left + width || y < top || y > top + height) {
                return true;
            } else {
                return super.onInterceptTouchEvent(ev);
            }
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    public void setOutsideClickableView(View view) {
        outsideView = view;
    }
}
