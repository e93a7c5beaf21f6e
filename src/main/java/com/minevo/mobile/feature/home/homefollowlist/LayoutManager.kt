/*
 * Vertical LinearLayoutManager, not reversed, that reports a vertical scroll offset of 0 while the
 * first item is fully visible.
 */
package com.minevo.mobile.feature.home.homefollowlist

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LayoutManager(private val context: Context) : LinearLayoutManager(context, VERTICAL, false) {

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        // A first completely visible position of 0 returns 0, while 3, or -1 when no item is fully
        // visible, returns the normally computed offset.
        return when (findFirstCompletelyVisibleItemPosition()) {
            0 -> 0
            else -> super.computeVerticalScrollOffset(state)
        }
    }
}
