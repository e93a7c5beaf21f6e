/*
 * Binds FriendUser items to item_share_friend rows. Each row shows an avatar with a placeholder, a
 * check icon that follows item.check, a gender badge hidden when gender is null, and the nick with
 * an ID line.
 */
package com.minevo.mobile.ui.share

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.xchat_core.home.FriendUser
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.ui.widget.UserGender2View
import com.pelridor.xchat_core.SIZE_MEDIUM_HEAD_PORTRAIT

class ShareFriendAdapter :
    BaseQuickAdapter<FriendUser, BaseViewHolder>(R.layout.item_share_friend) {
    override fun convert(helper: BaseViewHolder, item: FriendUser) {

        helper.getView<ImageView?>(R.id.avatar)?.also {
            // The avatar is requested as a square of SIZE_MEDIUM_HEAD_PORTRAIT.
            it.loadPicture(
                mContext,
                item.avatar,
                SIZE_MEDIUM_HEAD_PORTRAIT,
                SIZE_MEDIUM_HEAD_PORTRAIT,
                R.drawable.ic_user_circle_avatar_placeholder,
                R.drawable.ic_user_circle_avatar_placeholder
            )
        }
        // Both branches set an icon on every bind, because recycled rows would otherwise keep the
        // previous item's check state.
        helper.getView<ImageView?>(R.id.iv_check)?.also {
            if (item.check) {
                it.setImageResource(R.mipmap.ic_share_selected)
            } else {
                it.setImageResource(R.mipmap.ic_share_unselect)
            }

        }

        helper.getView<UserGender2View>(R.id.user_gender)?.also {
            val gender = item.gender
            // Visibility is reset on each bind, so a recycled row whose new item has a null gender
            // hides the badge rather than showing the old one.
            it.visibility = if (gender == null) View.GONE else View.VISIBLE
            if (gender != null) it.setGender(gender)
        }
        // The ID text is erbanNo prefixed with "ID:", so 123 shows as "ID:123".
        helper.setText(R.id.tv_name, item.nick).setText(R.id.tv_id, "ID:" + item.erbanNo)
    }
}
