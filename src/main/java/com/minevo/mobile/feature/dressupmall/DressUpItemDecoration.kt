/*
 * Adds spacing to a three-column grid whose items start at startPosition. Earlier positions get no
 * offsets, and neither does a view with no adapter position (-1) when startPosition is 0 or more.
 * Outer columns get a 16dp edge and neighbouring items share an 8dp gap; RTL mirrors the columns.
 */
package com.minevo.mobile.feature.dressupmall

import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.minevo.mobile.utils.RtlUtils

/**
 * 3列布局间距装饰类
 * 三列：间隔8dp，边距16dp
 */
class DressUpItemDecoration(private var startPosition: Int) : RecyclerView.ItemDecoration() {

    private val spanCount = 3
    private val spacing = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics
    ).toInt()

    private val edgeSpacing = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 16f, Resources.getSystem().displayMetrics
    ).toInt()

    private val verticalSpacing = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics
    ).toInt()

    fun setStartPosition(startPosition: Int) {
        this.startPosition = startPosition
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        if (position < startPosition) return
        val adjustedPosition = position - startPosition
        val column = adjustedPosition % spanCount

        if (RtlUtils.isRtl()) {
            outRect.left = if (column == spanCount - 1) edgeSpacing else spacing * (column + 1) / spanCount
            outRect.right = if (column == 0) edgeSpacing else spacing - (spacing * column / spanCount)
        } else {
            // Example with an 8dp gap of 24px and an edge of 48px: column 0 gets 48/8, column 1
            // gets 16/16 and column 2 gets 8/48, so each inner gap adds up to 24.
            outRect.left = if (column == 0) edgeSpacing else spacing - (spacing * column / spanCount)
            outRect.right = if (column == spanCount - 1) edgeSpacing else spacing * (column + 1) / spanCount
        }

        // Only the first row gets a 12dp top offset, while every item gets 12dp below it.
        if (adjustedPosition < spanCount) {
            outRect.top = verticalSpacing
        }
        outRect.bottom = verticalSpacing
    }
}
