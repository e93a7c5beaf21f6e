/*
 * Splits touch gestures between this RecyclerView and its parent, so horizontal drags stay in the
 * list and long vertical drags go to the parent. dispatchTouchEvent records where the touch went
 * down. On each move it calls requestDisallowInterceptTouchEvent and stores the verdict in
 * verticalSlide, which is applied again on up or cancel.
 */
package com.minevo.mobile.feature.onlineusers.childview.vipuserlist

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

internal class SlideScrollRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : RecyclerView(context, attrs) {

    /**
     * lastX and lastY are set only on ACTION_DOWN, so every move is compared with the gesture's
     * start, not with the previous move.
     */
    private var lastX = 0f
    private var lastY = 0f
    private var verticalSlide = false


    override fun dispatchTouchEvent(evt: MotionEvent?): Boolean {
        when (evt?.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = evt.x
                lastY = evt.y
                verticalSlide = false
            }
            MotionEvent.ACTION_MOVE -> {
                val mX = evt.x
                val mY = evt.y
                // Any horizontal movement keeps the gesture here; a long vertical drag hands it back to the parent
                if (mX - lastX > 1f) {
                    parent.requestDisallowInterceptTouchEvent(true)
                    verticalSlide = false
                } else if (lastX - mX > 1f) {
                    parent.requestDisallowInterceptTouchEvent(true)
                    verticalSlide = false
                } else if (lastY - mY > 100f) {
                    parent.requestDisallowInterceptTouchEvent(false)
                    verticalSlide = true
                } else if (mY - lastY > 100f) {
                    parent.requestDisallowInterceptTouchEvent(false)
                    verticalSlide = true
                }
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // The last verdict is applied again here. A gesture that never moved far enough
                // keeps the parent from intercepting.
                if (verticalSlide)
                    parent.requestDisallowInterceptTouchEvent(false)
                else
                    parent.requestDisallowInterceptTouchEvent(true)
            }
        }
        // Every event still goes to RecyclerView's own dispatch, so the list keeps scrolling
        // whatever the parent is told.
        return super.dispatchTouchEvent(evt)
    }
}
