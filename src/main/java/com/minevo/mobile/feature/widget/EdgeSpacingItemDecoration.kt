package com.minevo.mobile.feature.widget

import android.graphics.Rect
import android.view.View

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives the first item spacing on one side and every item spacing on the other;
 * with includeEdge, also above and below each item.
 */
class EdgeSpacingItemDecoration(
    private val spacing: Int,
    private val includeEdge: Boolean = false
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        var isHorizontal = false
        // isHorizontal is set only when ViewCompat.getLayoutDirection(parent) returns 1.
        if (ViewCompat.getLayoutDirection(parent)
                == 1
        ) {
            isHorizontal = true
        }
        val position = parent.getChildLayoutPosition(view)
        // Only the first item also gets spacing on the opposite side. Every item gets spacing on
        // the other side below.
        if (position == 0) {
            if (isHorizontal)
                outRect.right = spacing
            else
                outRect.left = spacing
        }
        if (isHorizontal)
            outRect.left = spacing
        else
            outRect.right = spacing
        if (includeEdge) {
            outRect.top = spacing
            outRect.bottom = spacing
        }
    }
}
