/*
 * Binds OnlineUsersVipBodyItemUIModel items to the item_online_vip_users_info layout through
 * BaseQuickAdapter, and shows only each user's avatar. convert loads the image URL into a circle
 * at small head-portrait size. The same placeholder appears both while loading and on error.
 */
package com.minevo.mobile.feature.onlineusers.childview.vipuserlist

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.xchat_core.SIZE_SMALL_HEAD_PORTRAIT
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R

internal class OnlineVipUsersAdapter(users: MutableList<OnlineUsersVipBodyItemUIModel>) : BaseQuickAdapter<OnlineUsersVipBodyItemUIModel, BaseViewHolder>(R.layout.item_online_vip_users_info, users) {

    override fun convert(helper: BaseViewHolder, item: OnlineUsersVipBodyItemUIModel) {
        helper.getView<ImageView>(R.id.avatar)
            .loadPicture(
                context = mContext,
                url = item.imageUIModel.imageUrl,
                width = SIZE_SMALL_HEAD_PORTRAIT,
                height = SIZE_SMALL_HEAD_PORTRAIT,
                placeholder = R.drawable.ic_user_circle_avatar_placeholder,
                error = R.drawable.ic_user_circle_avatar_placeholder,
                circle = true
            )
    }
}
