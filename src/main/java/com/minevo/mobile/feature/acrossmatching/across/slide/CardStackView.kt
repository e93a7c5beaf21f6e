/*
 * RecyclerView that turns horizontal touch drags into card moves on a CardStackLayoutManager.
 * onInterceptTouchEvent takes the gesture away from the child views once the finger moves past
 * touch slop. After that, onTouchEvent feeds the horizontal offset to drag. On release it either
 * swipes the card toward the drag side or calls cancelDrag. downX and dragging are shared by both
 * touch handlers.
 */
package com.minevo.mobile.feature.acrossmatching.across.slide

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import com.minevo.mobile.ui.acrossmatching.across.slide.Direction
import kotlin.math.abs

/**
 * RecyclerView for a [CardStackLayoutManager]: the top card follows a horizontal drag and is
 * swiped away once dragged past a quarter of the width; shorter drags put it back.
 */
class CardStackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * The movement needed before a move counts as a drag rather than a tap on a child view.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var dragging = false

    init {
        // Turns off the edge glow, since cards are moved by translation, not by scrolling.
        overScrollMode = OVER_SCROLL_NEVER
    }

    private fun cardLayoutManager(): CardStackLayoutManager? = layoutManager as? CardStackLayoutManager

    /**
     * Swipes the top card with the layout manager's swipe setting.
     */
    fun swipe() {
        cardLayoutManager()?.swipe()
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                dragging = false
            }
            // Returning true takes the rest of the gesture from the child views. Vertical movement
            // alone never intercepts.
            MotionEvent.ACTION_MOVE -> if (abs(e.x - downX) > touchSlop) {
                dragging = true
                return true
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean {
        // With any other layout manager, the normal RecyclerView touch handling applies.
        val manager = cardLayoutManager() ?: return super.onTouchEvent(e)
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> downX = e.x
            MotionEvent.ACTION_MOVE -> {
                dragging = true
                manager.drag(e.x - downX)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) {
                dragging = false
                val dx = e.x - downX
                // For example, on a 400 px wide view the threshold is 100 px. Releasing at 120 px
                // swipes right, while releasing at -90 px puts the card back. A cancel always puts
                // it back.
                if (e.actionMasked == MotionEvent.ACTION_UP && abs(dx) > width / 4f) {
                    manager.swipe(if (dx < 0) Direction.Left else Direction.Right, Duration.Normal.duration.toLong())
                } else {
                    manager.cancelDrag()
                }
            }
        }
        // Consumes every event so the following move and up events keep arriving here.
        return true
    }
}
