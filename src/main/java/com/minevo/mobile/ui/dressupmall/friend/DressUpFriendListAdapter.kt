/*
 * Fills each friend row: the avatar loads as a 50 dp circle with a default drawable, the gender
 * view appears only when gender is known, and the name and ID are set. Taps on btn_send go to the
 * hosting screen's item-child click listener together with the row position.
 */
package com.minevo.mobile.ui.dressupmall.friend

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.xchat_core.home.FriendUser
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.ui.widget.UserGender2View
import com.minevo.mobile.utils.dpToPx

class DressUpFriendListAdapter() :
    BaseQuickAdapter<FriendUser, BaseViewHolder>(R.layout.item_dress_up_friend) {
    /**
     * Computed once and reused for every avatar.
     */
    private val avatarSize = dpToPx(50)

    override fun convert(helper: BaseViewHolder, item: FriendUser) {
        helper.getView<ImageView>(R.id.tv_avatar)?.loadPicture(
            mContext,
            item.avatar ?: "", avatarSize, avatarSize, R.drawable.nim_avatar_default,
            R.drawable.nim_avatar_default, isCircle = true
        )
        helper.getView<UserGender2View>(R.id.user_gender)?.apply {
            val gender = item.gender
            // Visibility is set on every bind, so a recycled row never shows the previous friend's
            // gender when this one has none.
            visibility = if (gender == null) View.GONE else View.VISIBLE
            if (gender != null) setGender(gender)
        }
        helper.setText(R.id.tv_name, item.nick)
            .setText(R.id.tv_id, "ID:${item.erbanNo}")
            .addOnClickListener(R.id.btn_send)
    }
}
