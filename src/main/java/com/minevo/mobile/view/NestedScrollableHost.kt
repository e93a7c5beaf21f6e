package com.minevo.mobile.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

import androidx.viewpager2.widget.ViewPager2

import kotlin.math.absoluteValue
import kotlin.math.sign

/**
 * Layout to wrap a scrollable component inside a ViewPager2. Provided as a solution to the problem
 * where pages of ViewPager2 have nested scrollable elements that scroll in the same direction as
 * ViewPager2. The scrollable element needs to be the immediate and only child of this host layout.
 */
open class NestedScrollableHost
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) :
    FrameLayout(context, attrs, defStyle) {
    private var touchSlop = 0
    private var downX = 0.0f
    private var downY = 0.0f

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // The sign is flipped because a finger moving toward positive x or y scrolls the content
        // toward its start. For example, delta 12f gives direction -1, and a delta of 0 gives
        // direction 0.
        val direction = -delta.sign.toInt()
        return when (orientation) {
            // 0 and 1 are the ViewPager2 horizontal and vertical orientations, and any other value
            // throws. With no child this returns false.
            0 -> child()?.canScrollHorizontally(direction) ?: false
            1 -> child()?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    private fun handleParentIntercept(e: MotionEvent) {
        getParentViewPager()?.let { parentViewPager ->
            val orientation = parentViewPager.orientation

            // Early return if child can't scroll in same direction as parent
            if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) {
                return
            }

            // The touch origin is recorded here so later moves are measured from it. Disallowing
            // at once keeps the pager from taking the gesture before the slop is passed.
            if (e.action == MotionEvent.ACTION_DOWN) {
                downX = e.x
                downY = e.y
                // Disallow parent to intercept touch events.
                parent.requestDisallowInterceptTouchEvent(true)
            } else if (e.action == MotionEvent.ACTION_MOVE) {
                val dx: Float = e.x - downX
                val dy: Float = e.y - downY
                val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

                // Movement along the pager's own axis is weighted by half
                val scaledDx: Float = dx.absoluteValue * if (isVpHorizontal) 0.5f else 1f
                val scaledDy: Float = dy.absoluteValue * if (isVpHorizontal) 1f else 0.5f

                // Below the slop nothing changes, so the disallow set on ACTION_DOWN stays in
                // force.
                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    // For example, on a horizontal pager dx 30 and dy 20 become 15 and 20, which
                    // counts as perpendicular. A tie counts as parallel.
                    if (isVpHorizontal == (scaledDy > scaledDx)) {
                        // Gesture is perpendicular, allow parent to intercept
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // Gesture is parallel, query child if movement in that direction is possible
                        if (canChildScroll(orientation, if (isVpHorizontal) dx else dy)) {
                            // Child can scroll, disallow all parents to intercept
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            // Child cannot scroll, allow parent to intercept
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }
    }

    // Only the first child is consulted, which is why it must be the only child.
    private fun child(): View? = if (childCount > 0) getChildAt(0) else null

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        handleParentIntercept(ev)
        // The host itself never adds interception; it only toggles the parent's permission.
        return super.onInterceptTouchEvent(ev)
    }
}

/**
 * This walks up to the nearest ViewPager2 ancestor. With none it returns null and
 * handleParentIntercept does nothing.
 */
private fun View.getParentViewPager(): ViewPager2? {
    var v: View? = parent as? View
    while (v != null && v !is ViewPager2) {
        val parent = v.parent
        v = if (parent is View) parent else null
    }
    return v as? ViewPager2
}
