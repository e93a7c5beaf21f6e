/*
 * Fills each item_guard row with a guard's avatar, nickname, a "province·age" line and the amount
 * of gold they have sent. The first three rows show a rank badge image, and later rows show their
 * 1-based rank as text instead.
 */
package com.minevo.mobile.room.avroom.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.xchat_core.bean.GuardListInfo
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.minevo.mobile.R

class GuardListAdapter : BaseQuickAdapter<GuardListInfo.GuardInfo, BaseViewHolder>(R.layout.item_guard) {

    override fun convert(helper: BaseViewHolder, item: GuardListInfo.GuardInfo?) {
        item ?: return
        ImageLoadUtils.loadAvatar(mContext, item.avatar, helper.getView<ImageView>(R.id.iv_avatar), true)
        helper.setText(R.id.tv_name, item.nick)
                .setText(R.id.user_description_text_view, "${item.province}·${mContext.getString(R.string.s_s_years, "${item.age}")}")
                .setText(R.id.tv_note, item.sendGoldNum.toString())
                .setVisible(R.id.iv_level, helper.adapterPosition < 3)
                .setImageResource(R.id.iv_level, when (helper.adapterPosition) {
                    0 -> R.mipmap.icon_guard_first
                    1 -> R.mipmap.icon_guard_second
                    else -> R.mipmap.icon_guard_third
                })
                .setGone(R.id.tv_level, helper.adapterPosition >= 3)
                .setText(R.id.tv_level, "${helper.adapterPosition + 1}")
    }
}
