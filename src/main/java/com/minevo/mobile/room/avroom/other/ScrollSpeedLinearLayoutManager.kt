/*
 * A LinearLayoutManager whose layout pass catches any Exception thrown by the parent's layout and
 * prints its stack trace instead of letting it propagate.
 */
package com.minevo.mobile.room.avroom.other

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollSpeedLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
        override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
            try {
                super.onLayoutChildren(recycler, state)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
}
