/*
 * Binds each LikedMeOfUserListItem to a visitor-style row and reveals the name, gender and a clear
 * avatar only when the row's VIP flag is set.
 */
package com.minevo.mobile.ui.likedmeofuserlist

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_core.utils.TimeUtils
import com.minevo.mobile.R
import com.minevo.mobile.view.CorneredImageView

class LikedMeOfUserListAdapter : BaseQuickAdapter<LikedMeOfUserListItem, BaseViewHolder>(R.layout.item_visitor_record_list) {


    override fun convert(helper: BaseViewHolder, item: LikedMeOfUserListItem?) {
        item?.apply {
            val nickname:TextView = helper.getView<AppCompatTextView>(R.id.item_visitor_record_list_nickname_text_view)
            val gender: AppCompatImageView = helper.getView(R.id.item_visitor_record_list_gender_image_view)
            val time: TextView = helper.getView<AppCompatTextView>(R.id.item_visitor_record_list_time_text_view)
            val avatar:CorneredImageView = helper.getView(R.id.item_visitor_record_list_avatar_image_view)
            val count:TextView = helper.getView<AppCompatTextView>(R.id.item_visitor_record_list_visits_count_text_view)

            // A visit time of zero or below is passed as 0, so negative timestamps never reach
            // TimeUtils.
            time.text = TimeUtils.getTimeShowString(if (visitTime > 0L) visitTime else 0L, true)
            count.text = mContext.getString(R.string.s_121_s_times, visitsCount.toString())
            // A genderType of 2 shows the female icon; any other value, including 0, falls back to
            // the male icon.
            gender.setImageResource(if (genderType == 2) R.mipmap.icon_mic_female else R.mipmap.icon_mic_male)

            if (isVipOfLoggedUser) {
                nickname.text = displayName
                gender.alpha = 1f
                // The last argument is !isVipOfLoggedUser, so here it is false and the avatar
                // loads unblurred; in the other branch it is true.
                ImageLoadUtils.loadAvatarWithBlur(mContext, avatarUrl, avatar, true, !isVipOfLoggedUser)
            } else {
                // Without VIP the real name is replaced by a placeholder string, and the gender
                // icon becomes fully transparent, keeping its space in the layout while hiding it.
                nickname.text = mContext.getText(R.string.s_121_he)
                gender.alpha = 0f
                ImageLoadUtils.loadAvatarWithBlur(mContext, avatarUrl, avatar, true, !isVipOfLoggedUser)
            }

        }
    }




}
