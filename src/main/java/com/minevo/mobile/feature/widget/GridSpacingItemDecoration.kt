package com.minevo.mobile.feature.widget

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.minevo.mobile.utils.RtlUtils

/**
 * A [RecyclerView.ItemDecoration] which spaces out items in a GridLayoutManager
 * according to their index and needed spans.
 * @param[spanCount] item span count.
 * @param[spacing] spacing between items.
 * @param[includeEdge] when true, spacing is applied only between items; when false,
 * it is also applied on the outer edges and below every item.
 */
class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // Calculate item column based on item index.
        val column = position % spanCount 
        // Example with spanCount 3, spacing 30, LTR: the columns get left/right offsets of 0/20,
        // 10/10 and 20/0. Every inner gap is 30, and every item gives up 20 px of width.
        if (includeEdge) {
            // In RTL, column 0 sits at the right edge, so the left and right offsets are mirrored.
            if (RtlUtils.isRtl()) {
                outRect.left = spacing - (column + 1) * spacing / spanCount
                outRect.right = column * spacing / spanCount
            } else {
                outRect.left = column * spacing / spanCount
                outRect.right = spacing - (column + 1) * spacing / spanCount
            }
            // The first row gets no top offset, keeping it flush with the top.
            if (position >= spanCount) outRect.top = spacing
        } else {
            if (RtlUtils.isRtl()) {
                outRect.left = (column + 1) * spacing / spanCount
                outRect.right = spacing - column * spacing / spanCount
            } else {
                // Example with spanCount 3, spacing 30: the columns get 30/10, 20/20 and 10/30, so
                // the outer edges also get the full 30. Integer division rounds down when spacing
                // is not a multiple of spanCount.
                outRect.left = spacing - column * spacing / spanCount
                outRect.right = (column + 1) * spacing / spanCount
            }
            if (position < spanCount) outRect.top = spacing
            outRect.bottom = spacing
        }
    }
}
