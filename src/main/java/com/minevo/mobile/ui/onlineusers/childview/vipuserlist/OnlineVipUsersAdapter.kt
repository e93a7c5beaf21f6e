/*
 * Binds each OnlineVipUser row of item_online_vip_users_info by loading the user's imageUrl into
 * the avatar view, with the same circle placeholder shown while loading and on error.
 */
package com.minevo.mobile.ui.onlineusers.childview.vipuserlist

import android.widget.ImageView
import com.pelridor.xchat_core.SIZE_SMALL_HEAD_PORTRAIT
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R

class OnlineVipUsersAdapter(users: MutableList<OnlineVipUser>) : BaseQuickAdapter<OnlineVipUser, BaseViewHolder>(R.layout.item_online_vip_users_info, users) {
    override fun convert(helper: BaseViewHolder, item: OnlineVipUser) {
        val ivAvatar = helper.getView<ImageView>(R.id.avatar)

        val ivAvatarData = item.userInfo.imageUrl
        // Width and height both use SIZE_SMALL_HEAD_PORTRAIT, so a square image of that size is
        // requested.
        val ivAvatarDataW = SIZE_SMALL_HEAD_PORTRAIT
        val ivAvatarDataH = SIZE_SMALL_HEAD_PORTRAIT
        val ivAvatarDefaultId = R.drawable.ic_user_circle_avatar_placeholder
        val ivAvatarErrorId = R.drawable.ic_user_circle_avatar_placeholder

        ivAvatar.loadPicture(mContext, ivAvatarData, ivAvatarDataW, ivAvatarDataH, ivAvatarDefaultId, ivAvatarErrorId)
    }
}
