package com.minevo.mobile.feature.me.user.widget

import android.content.Context
import android.util.AttributeSet
import com.asksira.loopingviewpager.indicator.CustomShapePagerIndicator

/**
 * Page indicator whose dot count is set by the caller and whose highlighter follows the progress
 * the pager reports.
 */
class CustomShapePagerFixIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CustomShapePagerIndicator(context, attrs) {

    /** Rebuilds the dots; the delegates must be set before. */
    fun setPageCount(count: Int) {
        updateIndicatorCounts(count)
    }

    /** Moves the highlighter from the dot at [position] towards the next one by [progress]. */
    fun setScrollProgress(position: Int, progress: Float) {
        onPageScrolled(position, progress)
    }
}
