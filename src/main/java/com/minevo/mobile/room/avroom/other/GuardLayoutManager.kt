/*
 * Places up to three RecyclerView items side by side in one row that does not scroll, each at the
 * left edge, the centre or the right edge of the parent. onLayoutChildren scraps the current views
 * and picks an offset rule from the item count and layoutMode. layoutWithOffsets then measures
 * each item and lays it out at that rule's left offset, with its top at 0. A count other than 1, 2
 * or 3 lays out no item.
 */
package com.minevo.mobile.room.avroom.other

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class GuardLayoutManager : RecyclerView.LayoutManager() {

    /**
     * Only zero and nonzero are told apart, and that only changes the one- and two-item cases;
     * only this class can set it.
     */
    var layoutMode: Int = 0
        private set

    // block 根据条目位置和条目宽度返回条目的左边距
    private fun layoutWithOffsets(recycler: RecyclerView.Recycler, block: (i: Int, width: Int) -> Int) {
        val itemCount = itemCount
        for (index in 0 until itemCount) {
            val view = recycler.getViewForPosition(index)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val width = getDecoratedMeasuredWidth(view)
            val height = getDecoratedMeasuredHeight(view)
            val left = block(index, width)
            val right = left + width
            val top = 0
            val bottom = top + height
            layoutDecorated(view, left, top, right, bottom)
        }
    }

    /**
     * Both halves use integer division: with width 1080 and a 200-wide child the left is 540 - 100
     * = 440, while endOffset gives 880.
     */
    private fun centerOffset(childWidth: Int): Int {
        return width / 2 - childWidth / 2
    }

    private fun endOffset(childWidth: Int): Int {
        return width - childWidth
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        // Scrapping first lets getViewForPosition hand back the same views rather than adding
        // duplicates; a null recycler throws here.
        detachAndScrapAttachedViews(recycler!!)
        // 按条目数量和布局模式决定每个条目的水平位置
        when (itemCount) {
            1 -> {
                layoutWithOffsets(recycler) { _, width ->
                    if (layoutMode != 0) endOffset(width) else 0
                }
            }
            2 -> {
                layoutWithOffsets(recycler) { index, width ->
                    if (layoutMode == 0) {
                        if (index == 1) centerOffset(width) else 0
                    } else {
                        if (index == 1) endOffset(width) else centerOffset(width)
                    }
                }
            }
            3 -> {
                layoutWithOffsets(recycler) { index, width ->
                    when (index) {
                        0 -> 0
                        1 -> centerOffset(width)
                        else -> endOffset(width)
                    }
                }
            }
        }
    }

    companion object
}
