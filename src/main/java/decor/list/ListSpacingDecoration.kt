/*
 * Gives every list item a left gap of marginSmall and a right gap of half that, so a margin of 8
 * gives left 8 and right 4. itemPosition and count only choose between two branches that yield the
 * same value.
 */
package decor.list

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.minevo.mobile.utils.Dimens
import com.minevo.mobile.utils.RtlUtils

/**
 * 自定义 RecyclerView Item 样式, 设置间隙.
 */
class ListSpacingDecoration : RecyclerView.ItemDecoration() {

    private val rtl = RtlUtils.isRtl()

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The base call zeroes the rect, so top and bottom stay 0.
        super.getItemOffsets(outRect, view, parent, state)
        val itemPosition = parent.getChildAdapterPosition(view)
        val itemSpacing = marginSmall
        outRect.left = itemSpacing
        val count = parent.adapter?.itemCount ?: 0
        outRect.right =
            if (itemPosition == count - 1) {
                itemSpacing / 2
            } else {
                itemSpacing / 2
            }
    }

    companion object {
        val marginSmall = Dimens.marginSmall
    }
}
