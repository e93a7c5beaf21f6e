/*
 * Binds each visitor row. Visit time, visit count and gender icon are always filled in, while the
 * nickname, the gender icon's visibility and the avatar's sharpness depend on whether the logged
 * user is VIP.
 */
package com.minevo.mobile.feature.visitorrecordlist

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.xchat_core.SIZE_MEDIUM_HEAD_PORTRAIT
import com.pelridor.xchat_core.utils.TimeUtils
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.extend.colorOf
import com.minevo.mobile.view.VipExclusiveTextView

class VisitorRecordListAdapter :
    BaseQuickAdapter<UserVisitorRecordListItemUIModel, BaseViewHolder>(R.layout.item_visitor_record_list) {

    override fun convert(helper: BaseViewHolder, itemUIModel: UserVisitorRecordListItemUIModel?) {
        // A null item returns early and leaves the recycled row showing its previous content.
        itemUIModel ?: return
        val nicknameTextView =
            helper.getView<VipExclusiveTextView>(R.id.item_visitor_record_list_nickname_text_view)
        val genderImageView =
            helper.getView<AppCompatImageView>(R.id.item_visitor_record_list_gender_image_view)
        val timeTextView =
            helper.getView<AppCompatTextView>(R.id.item_visitor_record_list_time_text_view)
        val avatarImageView =
            helper.getView<AppCompatImageView>(R.id.item_visitor_record_list_avatar_image_view)
        val visitsCountTextView =
            helper.getView<AppCompatTextView>(R.id.item_visitor_record_list_visits_count_text_view)

        // Any value at or below zero becomes 0: -1 becomes 0, 0 stays 0, and positive values pass
        // through unchanged.
        val createDate = itemUIModel.createDate.takeIf { it > 0L } ?: 0L
        timeTextView.text = TimeUtils.getTimeShowString(createDate, true)
        visitsCountTextView.text = mContext.getString(R.string.s_121_s_times, itemUIModel.visitsCount.toString())
        genderImageView.setImageResource(
            when (itemUIModel.gender == 2) {
                true -> R.mipmap.icon_mic_female
                else -> R.mipmap.icon_mic_male
            }
        )
        // Both branches set the nickname, the alpha and the avatar, because a recycled holder
        // keeps whatever the previous row set.
        when {
            // VIP viewers see the visitor's styled nickname, a visible gender icon and a sharp
            // circular avatar.
            itemUIModel.isVipOfLoggedUser -> {
                nicknameTextView
                    .applyVipColorAndText(itemUIModel.vipId, itemUIModel.nickname, colorOf(R.color.color_333333))
                genderImageView.alpha = 1f
                avatarImageView.loadPicture(
                    mContext,
                    itemUIModel.avatar,
                    SIZE_MEDIUM_HEAD_PORTRAIT,
                    SIZE_MEDIUM_HEAD_PORTRAIT,
                    R.drawable.ic_user_circle_avatar_placeholder,
                    R.drawable.ic_user_circle_avatar_placeholder,
                    circle = true
                )
            }

            else -> {
                // Non-VIP viewers get a generic name string, a gender icon hidden by alpha 0 that
                // still keeps its space, and an avatar blurred with radius 15.
                nicknameTextView.text = mContext.getString(R.string.s_121_he)
                genderImageView.alpha = 0f
                avatarImageView.loadPicture(
                    mContext,
                    itemUIModel.avatar,
                    SIZE_MEDIUM_HEAD_PORTRAIT,
                    SIZE_MEDIUM_HEAD_PORTRAIT,
                    R.drawable.ic_user_circle_avatar_placeholder,
                    R.drawable.ic_user_circle_avatar_placeholder,
                    circle = true,
                    blurRadius = 15
                )
            }
        }
    }
}
