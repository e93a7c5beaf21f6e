/*
 * Fills one friend row per FriendUser with a circular avatar, an optional gender badge, the nick
 * and an "ID:" line. The send button is registered as a child click, which
 * DressUpFriendListActivity receives to open the purchase dialog for that friend.
 */
package com.minevo.mobile.feature.dressupmall.friend

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.xchat_core.bean.FriendUser
import com.pelridor.xchat_core.utils.dpToPx
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.feature.widget.UserGender2View

class DressUpFriendListAdapter : BaseQuickAdapter<FriendUser, BaseViewHolder>(R.layout.item_dress_up_friend) {

    /**
     * This is computed once per adapter and used as both the width and the height of the avatar.
     */
    private val avatarSize = 50.dpToPx()

    override fun convert(helper: BaseViewHolder, item: FriendUser) {
        // A null avatar becomes an empty string, and the default avatar image serves as both
        // placeholder and error image.
        helper.getView<ImageView>(R.id.tv_avatar)?.loadPicture(mContext, item.avatar
                ?: "", avatarSize, avatarSize, placeholder = R.mipmap.ic_default_avatar, error = R.mipmap.ic_default_avatar, circle = true)
        helper.getView<UserGender2View>(R.id.user_gender)?.let {
            val gender = item.gender
            // A null gender hides the badge. Otherwise the badge is shown and given that value.
            it.visibility = if (gender == null) View.GONE else View.VISIBLE
            if (gender != null) it.gender = gender
        }
        helper.setText(R.id.tv_name, item.nick)
                .setText(R.id.tv_id, "ID:${item.erbanNo}")
                .addOnClickListener(R.id.btn_send)
    }

}
