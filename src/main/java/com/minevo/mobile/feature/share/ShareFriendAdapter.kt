/*
 * Binds each FriendUser into an item_share_friend row: a circular avatar with a placeholder, a
 * check icon chosen by the item's check flag, an optional gender badge, the nickname and an "ID:"
 * label. The hosting list screen sets check, and calling notifyItemChanged after a toggle redraws
 * the icon here.
 */
package com.minevo.mobile.feature.share

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.xchat_core.SIZE_MEDIUM_HEAD_PORTRAIT
import com.pelridor.xchat_core.bean.FriendUser
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.feature.widget.UserGender2View

class ShareFriendAdapter : BaseQuickAdapter<FriendUser, BaseViewHolder>(R.layout.item_share_friend) {
    override fun convert(helper: BaseViewHolder, item: FriendUser) {
        // The safe call skips any view that getView returns as null.
        helper.getView<ImageView>(R.id.avatar)?.let {
            it.loadPicture(mContext, item.avatar, SIZE_MEDIUM_HEAD_PORTRAIT, SIZE_MEDIUM_HEAD_PORTRAIT, R.drawable.ic_user_circle_avatar_placeholder, R.drawable.ic_user_circle_avatar_placeholder, circle = true, isGif = false)
        }
        helper.getView<ImageView>(R.id.iv_check)?.let {
            if (item.check)
                it.setImageResource(R.mipmap.ic_share_selected)
            else
                it.setImageResource(R.mipmap.ic_share_unselect)
        }
        helper.getView<UserGender2View>(R.id.user_gender)?.let {
            val gender = item.gender
            // Visibility is set on every bind, so a recycled row never keeps an earlier item's
            // badge; a null gender leaves the old value in the view but hidden.
            it.visibility = if (gender == null) View.GONE else View.VISIBLE
            if (gender != null) it.gender = gender
        }


        helper.setText(R.id.tv_name, item.nick)
                .setText(R.id.tv_id, "ID:${item.erbanNo}")
    }
}
