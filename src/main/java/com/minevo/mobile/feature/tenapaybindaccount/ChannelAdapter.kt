/*
 * Shows a fixed list of key/label pairs as centered black text rows, each 40dp tall, and reports
 * the tapped row's pair to a listener. onCreateViewHolder builds each row with its own click
 * handler. onBindViewHolder stores the bound position in the row's tag. The click handler reads
 * that tag back and uses it to index the same list that was passed to the constructor.
 */
package com.minevo.mobile.feature.tenapaybindaccount

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.minevo.mobile.utils.Dimens
import com.minevo.mobile.utils.weak

class ChannelAdapter(
    private val items: List<Pair<String, String>>,
    itemCallback: DiffUtil.ItemCallback<String> = object : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
    }
) : ListAdapter<String, ItemViewHolder>(itemCallback) {

    companion object {
        /**
         * Computed once per process from 40dp. The fragment also allows 40 per row when it sizes
         * the popup that hosts this list.
         */
        private var itemHeight = Dimens.dpToPx(40)
    }

    interface OnItemSelectedListener {
        fun onItemSelected(item: Pair<String, String>)
    }

    // The listener is held through the weak() delegate, so whoever opens the popup must assign it
    // after building the adapter.
    var listener: OnItemSelectedListener? by weak()

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // The position is kept on the view so the click listener can look up the item
        holder.itemView.tag = position
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = AppCompatTextView(parent.context)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            itemHeight
        )
        view.setTextColor(Color.BLACK)
        view.gravity = Gravity.CENTER
        return ItemViewHolder(view).apply {
            itemView.setOnClickListener {
                // A row that was never bound has no Int tag, so its click is ignored rather than
                // indexing the list.
                val position = itemView.tag as? Int ?: return@setOnClickListener
                listener?.onItemSelected(items[position])
            }
        }
    }

    // Counts the constructor list rather than the ListAdapter's own list, so the row count always
    // follows items.
    override fun getItemCount(): Int = items.size
}
