/*
 * A horizontal LinearLayoutManager that measures at most maxWidth wide, and that prints and
 * swallows any exception thrown while laying out children instead of letting it propagate.
 */
package com.minevo.mobile.room.avroom.adapter.online

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minevo.mobile.utils.Dimens

class LimitWidthLinearLayoutManager @JvmOverloads constructor(
    context: Context,
    private val maxWidth: Int = Dimens.purchasableDiamondItemHeight,
    orientation: Int = RecyclerView.HORIZONTAL,
    reverseLayout: Boolean = false
) : LinearLayoutManager(context, orientation, reverseLayout) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The parent's width spec is replaced with AT_MOST maxWidth, while height passes through
     * unchanged. With maxWidth 200px, children spanning 350px measure as 200px, and children
     * spanning 120px stay 120px.
     */
    override fun setMeasuredDimension(childrenBounds: Rect?, wSpec: Int, hSpec: Int) {
        super.setMeasuredDimension(
            childrenBounds,
            View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST),
            hSpec
        )
    }
}
