/*
 * Computes per-item offsets for a grid-style RecyclerView, swapping the left and right roles when
 * RtlUtils2.isRtl() reports right-to-left. getItemOffsets takes the item's column as its adapter
 * position modulo spanCount. It gives the first row a top offset and every item a bottom offset of
 * spacing. With includeEdge, positions from 4 on get a leading offset built from 38dp instead of
 * spacing. Without includeEdge, the horizontal gap is split so the outer side edges get nothing.
 */
package com.minevo.mobile.feature.dialog.dailycheckin

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.minevo.mobile.utils.Dimens
import ui.animation.util.RtlUtils2

class DailyCheckInItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {

        val position = parent.getChildAdapterPosition(view) // item position
        // For example, with spanCount 4 and spacing 20, position 6 is in column 2. In LTR with
        // includeEdge that gives right 20*3/4=15 and left 20-2*20/4=10.
        val column = position % spanCount // item column

        // In RTL the same shares are computed, but what LTR puts on the left goes on the right and
        // vice versa.
        if (RtlUtils2.isRtl()) {
            if (includeEdge) {

                // (column + 1) * ((1f / spanCount) * spacing)
                outRect.left = spacing * (column + 1) / spanCount

                if (position < spanCount) { // top edge
                    outRect.top = spacing
                }

                // From position 4 on, the leading offset starts at 38dp in pixels: position 4 gets
                // all of it, and later items subtract the column's share spacing*column/spanCount.
                // Integer division truncates each share.
                if (position >= 4) {
                    if (position == 4) {
                        outRect.right = Dimens.dpToPx(38)
                    } else {
                        outRect.right = Dimens.dpToPx(38) - spacing * column / spanCount
                    }
                } else {

                    outRect.right = spacing - column * spacing / spanCount
                }
                outRect.bottom = spacing // item bottom
            } else {

                // column * ((1f / spanCount) * spacing)
                outRect.right = spacing * column / spanCount
                // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                outRect.left = spacing - (column + 1) * spacing / spanCount
                if (position < spanCount) { // top edge
                    outRect.top = spacing
                }
                outRect.bottom = spacing // item bottom
            }

        } else {
            if (includeEdge) {

                // (column + 1) * ((1f / spanCount) * spacing)
                outRect.right = spacing * (column + 1) / spanCount

                if (position < spanCount) { // top edge
                    outRect.top = spacing
                }

                if (position >= 4) {
                    if (position == 4) {
                        outRect.left = Dimens.dpToPx(38)
                    } else {
                        outRect.left = Dimens.dpToPx(38) - spacing * column / spanCount
                    }

                } else {

                    outRect.left = spacing - column * spacing / spanCount
                }
                outRect.bottom = spacing // item bottom
            } else {
                // column * ((1f / spanCount) * spacing)
                outRect.left = spacing * column / spanCount
                // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount
                if (position < spanCount) { // top edge
                    outRect.top = spacing
                }
                outRect.bottom = spacing // item bottom
            }
        }
    }
}
