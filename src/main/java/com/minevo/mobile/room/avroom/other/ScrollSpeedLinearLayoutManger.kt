/*
 * Provides a linear layout manager whose smooth scrolls run at a fixed speed through one reused
 * scroller. A new scroll request cancels an unfinished one by first jumping to that earlier
 * target.
 */
package com.minevo.mobile.room.avroom.other

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class ScrollSpeedLinearLayoutManger(context: Context) : LinearLayoutManager(context) {
    private val smoothScroller = SpeedScroller(context)

    /**
     * Any exception thrown during layout is printed and swallowed, so the list keeps whatever
     * state it had instead of crashing.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Holds the target of the last smooth scroll; -1 means none has been requested yet.
     */
    private var lastPosition: Int = -1
    override fun smoothScrollToPosition(
        recyclerView: RecyclerView?,
        state: RecyclerView.State?,
        position: Int
    ) {
        // If the previous scroll is still running, jump straight to its target so the new scroll
        // starts from where the last one would have ended.
        if (smoothScroller.isRunning && lastPosition != -1) {
            scrollToPosition(lastPosition)
        }
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
        lastPosition = position
    }

    class SpeedScroller(context: Context) : LinearSmoothScroller(context) {
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
            // LinearSmoothScroller reads this as milliseconds per pixel, so a 1000 px scroll takes
            // about 200 ms whatever the screen density.
            return 0.2f
        }
    }
}
