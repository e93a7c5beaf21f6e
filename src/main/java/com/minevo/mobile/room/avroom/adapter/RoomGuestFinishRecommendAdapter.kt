/*
 * Shows the rooms recommended after a live show ends. Each row binds a room's name, its online
 * count and its cover. The cover is loaded at small avatar size with corners rounded by the dp_6
 * dimension.
 */
package com.minevo.mobile.room.avroom.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.xchat_core.SIZE_SMALL_HEAD_PORTRAIT
import com.pelridor.xchat_core.bean.HomeRoom
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.view.RoomOnlineNumTipsView

/**
 * ```
 * 功    能：直播结束后推荐房间Adapter
 * ```
 */
class RoomGuestFinishRecommendAdapter : BaseQuickAdapter<HomeRoom, BaseViewHolder>(R.layout.activity_room_guest_finish_list_item) {
    override fun convert(holder: BaseViewHolder, homeRoom: HomeRoom?) {
        homeRoom ?: return

        holder.setText(R.id.tv_room_name, homeRoom.nick)
        // The online count is widened to Long, as the tips view expects. The true flag is passed
        // as is.
        holder.getView<RoomOnlineNumTipsView>(R.id.room_online_num_tips_view).updateOnlineNum(homeRoom.onlineNum.toLong(), true)

        holder.getView<ImageView>(R.id.iv_cover).run {
            loadPicture(mContext, homeRoom.avatar, SIZE_SMALL_HEAD_PORTRAIT, SIZE_SMALL_HEAD_PORTRAIT, roundingRadius = mContext.resources.getDimensionPixelOffset(R.dimen.dp_6))
        }
    }

}
