/*
 * Shows a list of strings where one index is the selected row. That row toggles the visibility of
 * tv_background and gets dark text, while every other row gets white text. setSelectPosition
 * changes the index and redraws the rows.
 */
package com.minevo.mobile.room.avroom.dialog.redpackage.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.minevo.mobile.R

class SelectItemAdapter(private var selectPosition: Int = 0) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_select_item_red_package_item) {

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setGone(R.id.tv_background, selectPosition == helper.bindingAdapterPosition)
        helper.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext,
                if (selectPosition == helper.bindingAdapterPosition) R.color.color_ff154820 else R.color.white)
        )

        helper.setText(R.id.tv_content, item)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    fun setSelectPosition(position: Int) {
        selectPosition = position
        // Rebinds every row, not just the new one, so the row that was selected before also
        // redraws without its selected look.
        notifyItemRangeChanged(0, itemCount)
    }

}
