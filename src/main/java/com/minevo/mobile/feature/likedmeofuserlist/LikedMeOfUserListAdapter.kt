/*
 * Binds one visitor item to a row of the visitor record layout, filling in the visit time, visit
 * count, gender icon, nickname and avatar. The item's vipOfLoggedUser flag decides how much
 * identity is shown. With the flag set, the row shows the real nickname, a visible gender icon and
 * an avatar loaded with roundingRadius 15. Without it, the row shows a fixed placeholder name, an
 * invisible gender icon and an avatar loaded without a radius.
 */
package com.minevo.mobile.feature.likedmeofuserlist

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.xchat_core.SIZE_MEDIUM_HEAD_PORTRAIT
import com.pelridor.xchat_core.utils.TimeUtils
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R

class LikedMeOfUserListAdapter : BaseQuickAdapter<LikedMeOfUserListItem, BaseViewHolder>(R.layout.item_visitor_record_list) {

    override fun convert(helper: BaseViewHolder, itemUIModel: LikedMeOfUserListItem?) {
        // A null item returns early, so a recycled row keeps whatever its views showed from the
        // previous binding.
        if (itemUIModel == null) {
            return
        }

        val nicknameTextView: AppCompatTextView = helper.getView(R.id.item_visitor_record_list_nickname_text_view)
        val genderImageView: AppCompatImageView = helper.getView(R.id.item_visitor_record_list_gender_image_view)
        val timeTextView: AppCompatTextView = helper.getView(R.id.item_visitor_record_list_time_text_view)
        val avatarImageView: AppCompatImageView = helper.getView(R.id.item_visitor_record_list_avatar_image_view)
        val visitsCountTextView: AppCompatTextView = helper.getView(R.id.item_visitor_record_list_visits_count_text_view)

        // Non-positive dates are clamped to zero, so a createDate of -1 is formatted as 0L.
        timeTextView.text = TimeUtils.getTimeShowString(if (itemUIModel.createDate > 0L) itemUIModel.createDate else 0L, true)
        // The count is passed as a string argument into the times resource; a count of 3 is
        // formatted with "3".
        visitsCountTextView.text = mContext.getString(R.string.s_121_s_times, itemUIModel.visitsCount.toString())
        // Gender 2 selects the female icon; any other value, such as 0 or 1, shows the male icon.
        genderImageView.setImageResource(if (itemUIModel.gender == 2) R.mipmap.icon_mic_female else R.mipmap.icon_mic_male)
        // Visitor details are only revealed to VIP users
        if (itemUIModel.vipOfLoggedUser) {
            nicknameTextView.text = itemUIModel.nickname
            genderImageView.alpha = 1f
            avatarImageView.loadPicture(mContext, itemUIModel.avatar,
                SIZE_MEDIUM_HEAD_PORTRAIT, SIZE_MEDIUM_HEAD_PORTRAIT,
                R.drawable.ic_user_circle_avatar_placeholder, R.drawable.ic_user_circle_avatar_placeholder,
                circle = true,
                roundingRadius = 15
            )
        } else {
            nicknameTextView.text = mContext.getText(R.string.s_121_he)
            // Alpha 0 hides the icon but keeps its space in the row, so the layout does not shift
            // between VIP and non-VIP rows.
            genderImageView.alpha = 0f
            avatarImageView.loadPicture(mContext, itemUIModel.avatar,
                SIZE_MEDIUM_HEAD_PORTRAIT, SIZE_MEDIUM_HEAD_PORTRAIT,
                R.drawable.ic_user_circle_avatar_placeholder, R.drawable.ic_user_circle_avatar_placeholder,
                circle = true
            )
        }
    }
}
