/*
 * Adds spacing around grid cells so that the outer edges and the gaps between columns come out
 * even.
 */
package com.minevo.mobile.feature.me.bill

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 基于GridLayoutManager的通用分割线
 */
class GridSpacingItemDecoration(
    /**
     * 列数
     */
    private val spanCount: Int,
    /**
     * 间隔尺寸
     */
    private val spacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view) // item position
        var column: Int
        var spanSize: Int
        val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
        spanSize = layoutManager.spanSizeLookup.getSpanSize(position)
        column = layoutManager.spanSizeLookup.getSpanIndex(position, spanCount)
        // Full-row items get spacing on left, top and right, while the others get no top. Example
        // with two columns and spacing 30: column 0 gets left 30 and right 15, column 1 gets left
        // 15 and right 30, so each outer edge is 30 and the middle gap is 15 + 15.
        if (spanSize == spanCount) {
            outRect.left = spacing
            outRect.top = spacing
            outRect.right = spacing
        } else {
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
        }
        outRect.bottom = spacing // item bottom
    }
}
