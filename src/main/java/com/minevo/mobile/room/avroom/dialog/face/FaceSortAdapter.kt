/*
 * Shows the emoji category tabs: each row's icon is picked by its position and not by its string.
 * Only the selected row shows its background. The item strings only decide the row count and
 * whether a row binds.
 */
package com.minevo.mobile.room.avroom.dialog.face

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.minevo.mobile.R

/**
 * @Description:Emoji类型适配器
 *
 */
class FaceSortAdapter(mData: MutableList<String>?) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_face_sort_item, mData) {
    /**
     * Positions 0 to 2 have their own icons; position 3 and above all share the dynamic face icon.
     */
    private fun getFaceIcon(position: Int): Int {
        return when (position) {
            0 -> R.drawable.ic_lenmo_face
            1 -> R.drawable.ic_dynamic_nobile_face
            2 -> R.drawable.ic_datou_face
            else -> R.drawable.ic_dynamic_face
        }
    }

    override fun convert(helper: BaseViewHolder, item: String?) {
        if (item == null) return

        // A null item returns early, so that row keeps whatever its recycled view last showed.
        helper.setVisible(R.id.background, selectedPosition == helper.adapterPosition)
                .setImageResource(R.id.iv_type, getFaceIcon(helper.adapterPosition))
    }

    private var selectedPosition = 0
    /**
     * Rebinds every row so the old selection's background hides and the new one shows.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    companion object
}
