/*
 * A RecyclerView that decides during each gesture whether its parent may intercept touches.
 * ACTION_DOWN records the start point and clears sliding, ACTION_MOVE compares each point with
 * that start, and ACTION_UP or ACTION_CANCEL sets the final request from the sliding flag.
 */
package com.minevo.mobile.ui.onlineusers.childview.vipuserlist

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class SlideScrollRecyclerView : RecyclerView {
    private var downX = 0f
    private var downY = 0f
    private var sliding = false

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
    ) : super(context, attrs)

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                sliding = false
            }
            MotionEvent.ACTION_MOVE -> {
                val moveX = ev.x
                val moveY = ev.y
                // The horizontal test runs first, so any x drift over 1 pixel keeps the parent
                // out, even in a long vertical drag; for example, a gesture from (100,100) to
                // (102,300) still sets disallow to true.
                if (downX - moveX > 1) {
                    parent.requestDisallowInterceptTouchEvent(true)
                    sliding = false
                } else if (moveX - downX > 1) {
                    parent.requestDisallowInterceptTouchEvent(true)
                    sliding = false
                } else {
                    // This is reached only when x has moved by 1 pixel or less; a y change of over
                    // 100 pixels then hands the gesture to the parent and marks it as a slide.
                    if (downY - moveY > 100) {
                        parent.requestDisallowInterceptTouchEvent(false)
                        sliding = true
                    } else if (moveY - downY > 100) {
                        parent.requestDisallowInterceptTouchEvent(false)
                        sliding = true
                    }
                }
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // If the gesture did not end as a vertical slide, the parent is left barred from
                // intercepting.
                if (sliding) {
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        // Every event still goes to RecyclerView's own dispatch; only the parent's intercept
        // permission is changed.
        return super.dispatchTouchEvent(ev)
    }
}
