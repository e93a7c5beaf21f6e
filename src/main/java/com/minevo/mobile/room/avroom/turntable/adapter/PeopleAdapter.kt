/*
 * Lists people counts as strings and marks the row matching selectedPeople. A tap saves the value
 * under the people key in MmkvStore, refreshes all rows so the highlight moves, then calls
 * onPeople on listener. Until set, selectedPeople reads "0".
 */
package com.minevo.mobile.room.avroom.turntable.adapter

import androidx.core.content.ContextCompat
import app.storage.MmkvStore
import app.turntable.text.PeopleCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.minevo.mobile.R
import com.minevo.mobile.room.avroom.turntable.constant.TurntableKey
import com.minevo.mobile.utils.weak

class PeopleAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.list_item_turan_pe) {
    var selectedPeople: String = "0"
    var listener by weak<PeopleCallback>()

    override fun convert(helper: BaseViewHolder, item: String?) {
        // Rows for null or empty strings get no text, color or click handler.
        if (item.isNullOrEmpty()) {
            return
        }
        helper.setText(R.id.tv_num, item)
        // Only a row whose string equals selectedPeople exactly gets the selected color.
        helper.setBackgroundColor(
                R.id.ll_item_root,
                ContextCompat.getColor(
                        mContext,
                        if (selectedPeople == item) R.color.color_340070 else R.color.color_ff365aff
                )
        )
        helper.itemView.setOnClickListener {
            this.selectedPeople = item
            MmkvStore.putValue(TurntableKey.PEOPLE.value, this.selectedPeople)
            // The full range is refreshed because the previously selected row is unknown.
            notifyItemRangeChanged(0, itemCount)
            listener?.onPeople(this.selectedPeople)
        }
    }

    override fun getItemId(position: Int): Long {
        // Items must be numeric strings, or toLong throws.
        return data[position].toLong()
    }
}
