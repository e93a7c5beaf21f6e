/*
 * Adds spacing around RecyclerView grid items, and the casts below require the list to use a
 * GridLayoutManager. Offsets depend on the item's view type and on its span index. Left and right
 * are swapped when the layout is right-to-left.
 */
package decor.grid

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minevo.mobile.utils.Dimens
import com.minevo.mobile.utils.RtlUtils

/**
 * 自定义 RecyclerView Item 样式, 设置间隙.
 */
class GridSpacingDecoration(private val spanCount: Int = 2) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter
        val itemPosition = parent.getChildAdapterPosition(view)
        // Views without an adapter position, such as those being removed, keep whatever offsets
        // they already have.
        if (itemPosition < 0) {
            return
        }
        val itemSpacing = marginSmall
        val type = adapter?.getItemViewType(itemPosition)
        if (type == 1 || type == -1) {
            // View type 1 gets no offsets, view type -1 keeps the current ones
            if (type == 1) {
                outRect.top = 0
                outRect.left = 0
                outRect.right = 0
            }
        } else {
            if (RtlUtils.isRtl()) {
                val spanIndex = (parent.layoutManager as GridLayoutManager).spanSizeLookup.getSpanIndex(itemPosition, spanCount)
                outRect.right = itemSpacing + Dimens.marginXSmall - spanIndex * (itemSpacing + Dimens.marginXSmall) / spanCount
                outRect.left = (spanIndex + 1) * (itemSpacing + Dimens.marginXSmall) / spanCount
                if (spanIndex < spanCount) {
                    outRect.top = itemSpacing
                }
            } else {
                val spanIndex = (parent.layoutManager as GridLayoutManager).spanSizeLookup.getSpanIndex(itemPosition, spanCount)
                // With S = itemSpacing + marginXSmall and two spans, index 0 gets left S and right
                // S/2, and index 1 gets left S/2 and right S. The outer edges therefore get S, and
                // neighbours get S between them. Division is integer.
                outRect.left = itemSpacing + Dimens.marginXSmall - spanIndex * (itemSpacing + Dimens.marginXSmall) / spanCount
                outRect.right = (spanIndex + 1) * (itemSpacing + Dimens.marginXSmall) / spanCount
                if (spanIndex < spanCount) {
                    outRect.top = itemSpacing
                }
            }
        }
    }

    companion object {
        /**
         * Read once, when the companion object is first used.
         */
        val marginSmall = Dimens.marginSmall
    }
}
