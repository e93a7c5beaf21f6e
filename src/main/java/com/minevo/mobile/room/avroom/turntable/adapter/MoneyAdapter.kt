/*
 * Shows gold amounts as a list of strings and highlights the one equal to selectedMoney. A tap on
 * a row stores that value in MmkvStore under the money key, rebinds every row so only the new
 * choice is highlighted, then reports it through listener. selectedMoney stays "0" until the owner
 * or a tap sets it.
 */
package com.minevo.mobile.room.avroom.turntable.adapter

import androidx.core.content.ContextCompat
import app.storage.MmkvStore
import app.turntable.text.MoneyCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.minevo.mobile.R
import com.minevo.mobile.room.avroom.turntable.constant.TurntableKey
import com.minevo.mobile.utils.weak

class MoneyAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.list_item_turan_money) {
    var selectedMoney: String = "0"
    var listener by weak<MoneyCallback>()

    override fun convert(helper: BaseViewHolder, item: String?) {
        // Null or empty items are left unbound: no text, no color and no click handler.
        if (item.isNullOrEmpty()) {
            return
        }
        helper.setText(R.id.tv_num, item)
        // The comparison is exact string equality, so "100" and "100.0" count as different
        // amounts.
        helper.setBackgroundColor(
                R.id.ll_item_root,
                ContextCompat.getColor(
                        mContext,
                        if (selectedMoney == item) R.color.color_340070 else R.color.color_ff365aff
                )
        )
        helper.itemView.setOnClickListener {
            this.selectedMoney = item
            MmkvStore.putValue(TurntableKey.MONEY.value, this.selectedMoney)
            // The old selection's position is not tracked, so every row is rebound to clear its
            // highlight.
            notifyItemRangeChanged(0, itemCount)
            listener?.onMoney(this.selectedMoney)
        }
    }

    override fun getItemId(position: Int): Long {
        // Each item must parse as a Long; otherwise toLong throws NumberFormatException.
        return data[position].toLong()
    }

}
