/*
 * Item decoration giving the first adapter row a custom top gap and every other row half the
 * spacing above and below.
 */
package app.message.list

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.minevo.mobile.utils.Dimens

/**
 * RecyclerView item 间距区域的专用类。
 */
internal class TopSpacingDecoration(
    private val topSpacing: Int = 0,
    private val spacing: Int = Dimens.dpToPx(19)
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        //第一个 item 使用顶部间距
        if (position == 0) {
            outRect.top = topSpacing
        } else {
            // Integer halving: a spacing of 57 px gives 28 px on each side, so adjacent rows are
            // 56 px apart.
            outRect.top = spacing / 2
        }
        outRect.bottom = spacing / 2
    }
}
