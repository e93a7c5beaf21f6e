/*
 * Watches every touch passing through the layout without consuming it, and sorts a finished
 * gesture into a swipe up or a swipe down for an optional listener. ACTION_DOWN records the start
 * point, each ACTION_MOVE updates the offset, and ACTION_UP decides and resets. For example, a
 * down at y=100 with the last move at y=130 and x shifted by 5 gives deltaY=30, which is mainly
 * vertical and above 10, so onSwipeDown fires.
 */
package com.minevo.mobile.feature.dynamic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class ContainerRelativeLayout extends RelativeLayout {

  private float downY = 0F;
  private float deltaY = 0F;
  private float deltaX = 0F;
  private float downX = 0F;

  public ContainerRelativeLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void clearScrollOffsetListener() {
    scrollListener = null;
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      downX = ev.getX();
      downY = ev.getY();
      deltaX = 0;
      deltaY = 0;
    } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
      deltaX = ev.getX() - downX;
      deltaY = ev.getY() - downY;
    } else if (ev.getAction() == MotionEvent.ACTION_UP) {
      // The offsets come from the last MOVE, so an UP with no move in between leaves both at zero
      // and fires nothing; horizontal-dominant gestures are ignored as well.
      if (Math.abs(deltaX) < Math.abs(deltaY)) {
        if (deltaY > 10) {
          // 向下滑
          if (scrollListener != null) {
            scrollListener.onSwipeDown();
          }
        } else if (deltaY < -10) {
          if (scrollListener != null) {
            scrollListener.onSwipeUp();
          }
        }
      }
      deltaY = 0;
      deltaX = 0;
      downY = 0;
      downX = 0;
    }
    // The event is always forwarded, so children still receive the full gesture.
    return super.dispatchTouchEvent(ev);
  }

  private OnScrollOffsetListener scrollListener;

  public interface OnScrollOffsetListener {
    void onSwipeUp();

    void onSwipeDown();
  }

  public void setOnScrollOffsetListener(OnScrollOffsetListener scrollListener) {
    this.scrollListener = scrollListener;
  }
}
