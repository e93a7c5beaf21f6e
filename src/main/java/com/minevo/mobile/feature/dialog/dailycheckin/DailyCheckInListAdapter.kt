/*
 * A RecyclerView adapter that binds one daily check-in item model per row from an internal list
 * that setItems replaces as a whole.
 */
package com.minevo.mobile.feature.dialog.dailycheckin

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.erban.databinding.ItemDailyCheckInListBinding

class DailyCheckInListAdapter : RecyclerView.Adapter<DailyCheckInViewHolder>() {

    /**
     * setItems copies entries into this list, so later changes to the caller's list do not reach
     * the adapter.
     */
    private val items = mutableListOf<DailyCheckInListItemUIModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DailyCheckInViewHolder {
        val binding = ItemDailyCheckInListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DailyCheckInViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DailyCheckInViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItems(items: List<DailyCheckInListItemUIModel>) {
        this.items.clear()
        this.items.addAll(items)
        // A full refresh rebinds every row; without a notify call the RecyclerView would keep
        // showing the old rows.
        notifyDataSetChanged()
    }
}
