/*
 * Binds one visitor row: the visit time, the visit count, the gender icon, and a nickname and
 * avatar whose look depends on the item's revealed flag.
 */
package com.minevo.mobile.ui.visitorrecordlist

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_core.utils.TimeUtils
import com.minevo.mobile.R
import com.minevo.mobile.view.CorneredImageView

class VisitorRecordListAdapter : BaseQuickAdapter<VisitorRecordItem, BaseViewHolder>(R.layout.item_visitor_record_list) {

    override fun convert(helper: BaseViewHolder, itemUIModel: VisitorRecordItem?) {
        itemUIModel?.let {
            val nicknameTextView: TextView = helper.getView<AppCompatTextView>(R.id.item_visitor_record_list_nickname_text_view)
            val genderImageView = helper.getView<AppCompatImageView>(R.id.item_visitor_record_list_gender_image_view)
            val timeTextView: TextView = helper.getView<AppCompatTextView>(R.id.item_visitor_record_list_time_text_view)
            val avatarimageview = helper.getView<CorneredImageView>(R.id.item_visitor_record_list_avatar_image_view)
            val visitsCountTv: TextView = helper.getView<AppCompatTextView>(R.id.item_visitor_record_list_visits_count_text_view)

            // A visitTime at or below zero is passed as 0, so the formatter never receives a
            // negative time.
            timeTextView.text = if (it.visitTime>0) TimeUtils.getTimeShowString(it.visitTime, true) else TimeUtils.getTimeShowString(0, true)
            visitsCountTv.text = mContext.getString(R.string.s_121_s_time, "${it.visitsCount}")
            // Only gender 2 selects the female icon, and any other value, including unknown ones,
            // shows the male icon.
            genderImageView.setImageResource(if (it.gender == 2) R.mipmap.icon_mic_female else R.mipmap.icon_mic_male)
            // Revealed rows show the real nickname, a visible gender icon and an unblurred avatar.
            // The last loadAvatarWithBlur argument is !revealed, so it is false here and true in
            // the else branch.
            if (it.revealed) {
                nicknameTextView.text = it.nickname
                genderImageView.alpha = 1f
                ImageLoadUtils.loadAvatarWithBlur(mContext, it.avatarUrl, avatarimageview, true, !it.revealed)
            } else {
                nicknameTextView.text = mContext.getString(R.string.s_121_he)
                // Alpha 0 hides the icon while it still keeps its space in the layout.
                genderImageView.alpha = 0f
                ImageLoadUtils.loadAvatarWithBlur(mContext, it.avatarUrl, avatarimageview, true, !it.revealed)
            }
        }

    }
}
