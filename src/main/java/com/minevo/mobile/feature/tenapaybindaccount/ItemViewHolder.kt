/*
 * Holds one text view for a RecyclerView row and shows the second string of a pair as its text;
 * the first string is never displayed.
 */
package com.minevo.mobile.feature.tenapaybindaccount

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder(itemView: AppCompatTextView) : RecyclerView.ViewHolder(itemView) {

    private val textView: androidx.appcompat.widget.AppCompatTextView = itemView

    fun bind(item: Pair<String, String>) {
        (itemView as? androidx.appcompat.widget.AppCompatTextView)?.apply {
            // 设置文本显示
            text = item.second
        }
    }


}
