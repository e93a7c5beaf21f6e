/*
 * Renders room tags as icon-and-name chips and highlights one of them. convert shows the Arabic
 * name in right-to-left layouts and the English one otherwise, then picks the selected or plain
 * background and text color. setSelectedId stores the chosen tag id and rebinds every row, so the
 * highlight moves on the next bind. The tagType given at construction decides whether row 0 is
 * highlighted while no id has been set.
 */
package com.minevo.mobile.room.avroom.adapter

import android.graphics.Color
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.xchat_core.bean.RoomTagInfo
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.utils.RtlUtils

class RoomTagAdapter(data: List<RoomTagInfo>, private val tagType: Int = defaultType) :
    BaseQuickAdapter<RoomTagInfo, BaseViewHolder>(R.layout.item_room_tag, data) {
    /**
     * 0 stands for no selection yet; a tag whose id is also 0 would match it and show as selected.
     */
    private var selectedId = 0L
    companion object {
        private const val defaultType = 0
        private const val selectedType = 1
    }

    override fun convert(helper: BaseViewHolder, item: RoomTagInfo) {
        val ivTag = helper.getView<ImageView>(R.id.iv_tag)
        val mContext = mContext
        ivTag.loadPicture(mContext, item.icon, 0, 0)

        if (RtlUtils.isRtl()) {
            helper.setText(R.id.tv_tag_name, item.nameAr.toString())
        } else {
            helper.setText(R.id.tv_tag_name, item.nameEn.toString())
        }
        // With no selection yet, the first tag of the default type shows as selected
        if (selectedId == item.id || (selectedId == 0L && helper.layoutPosition == 0 && tagType == defaultType)) {
            helper.setBackgroundRes(R.id.ll_tag, R.drawable.bg_item_room_tag_select)
            helper.setTextColor(R.id.tv_tag_name, Color.WHITE)
        } else {
            helper.setBackgroundRes(R.id.ll_tag, R.drawable.bg_item_home_tab)
            helper.setTextColor(
                R.id.tv_tag_name,
                ContextCompat.getColor(mContext, R.color.color_333333)
            )
        }
    }

    /**
     * Rebinds all rows, because only the new id is stored and the row of the old selection is not
     * tracked.
     */
    fun setSelectedId(id: Long) {
        selectedId = id
        notifyDataSetChanged()
    }
}
