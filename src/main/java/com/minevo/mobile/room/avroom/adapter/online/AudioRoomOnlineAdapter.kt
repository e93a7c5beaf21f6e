/*
 * Binds each online member to a list row: the avatar is loaded as a small circular image with a
 * placeholder, and the row's position picks a badge image for the first three rows.
 */
package com.minevo.mobile.room.avroom.adapter.online

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.xchat_core.SIZE_SMALL_HEAD_PORTRAIT
import com.pelridor.xchat_core.bean.OnlineMemberInfo
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R

class AudioRoomOnlineAdapter :
    BaseQuickAdapter<OnlineMemberInfo, BaseViewHolder>(R.layout.fragment_audio_room_detail_online_list_item) {

    override fun convert(helper: BaseViewHolder, item: OnlineMemberInfo?) {
        if (item == null) {
            return
        }
        helper.apply {
            val iconView = getView<ImageView>(R.id.iv_avatar)
            iconView.loadPicture(
                mContext,
                item.avatar,
                SIZE_SMALL_HEAD_PORTRAIT,
                SIZE_SMALL_HEAD_PORTRAIT,
                R.drawable.ic_user_circle_avatar_placeholder,
                R.drawable.ic_user_circle_avatar_placeholder,
                circle = true,
                isGif = false
            )
            // The badge follows the row's current position in this adapter: 0, 1 and 2 get the
            // first, second and third badges, and any later row gets 0. ImageView.setImageResource
            // treats 0 as no drawable, so a recycled row loses its badge.
            val position = bindingAdapterPosition
            setImageResource(
                R.id.iv_header_wear,
                if (position == 0) {
                    R.mipmap.ic_audio_room_online_first
                } else if (position == 1) {
                    R.mipmap.ic_audio_room_online_second
                } else if (position == 2) {
                    R.mipmap.ic_audio_room_online_third
                } else {
                    0
                }
            )
        }
    }
}
