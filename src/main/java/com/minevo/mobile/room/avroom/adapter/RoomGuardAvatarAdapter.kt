/*
 * Binds each guard user entry to a list row by loading its avatar into the avatar view and letting
 * its isTop flag decide whether the iv_bg view shows. GuardAvatarListView feeds it and sets isTop
 * only on the entry it treats as top.
 */
package com.minevo.mobile.room.avroom.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.xchat_core.im.attachment.GiftReceiveIMAttachment
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.minevo.mobile.R

class RoomGuardAvatarAdapter :
    BaseQuickAdapter<GiftReceiveIMAttachment.DataBean.ParamsBean.UserListBean, BaseViewHolder>(R.layout.item_room_guard_avatar) {
    override fun convert(helper: BaseViewHolder, item: GiftReceiveIMAttachment.DataBean.ParamsBean.UserListBean?) {
        item?.let {
            ImageLoadUtils.loadAvatar(
                mContext,
                it.avatar,
                helper.getView<ImageView>(R.id.avatar),
                true
            )
            // The visibility of iv_bg follows isTop, so only the entry marked top differs here.
            helper.setGone(R.id.iv_bg, it.isTop)
        }
    }
}
