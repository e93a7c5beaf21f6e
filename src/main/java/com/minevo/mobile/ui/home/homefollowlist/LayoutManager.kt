/*
 * Vertical, non-reversed linear layout manager that reports a scroll offset of zero whenever the
 * first item is completely visible, and otherwise the usual computed offset.
 */
package com.minevo.mobile.ui.home.homefollowlist

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class LayoutManager
constructor(private val context: Context) : LinearLayoutManager(context, VERTICAL, false) {

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        if (findFirstCompletelyVisibleItemPosition() == 0) {
            return 0
        }
        return super.computeVerticalScrollOffset(state)
    }
}
