package com.minevo.mobile.feature.message.fragment.privatechat

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.netease.nim.uikit.NimUIKit
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_core.utils.TimeUtils
import com.minevo.mobile.R
import com.minevo.mobile.utils.ContactHelper

/**
 * Rows of the private chat list: one row per recent contact, pinned contacts with the sticky
 * background. The avatar is a child click target.
 */
class PrivateChatListAdapter(val filterMode: Int) :
    BaseMultiItemQuickAdapter<PrivateChatListItem, BaseViewHolder>(null) {

    private var audioRoom = false

    companion object {
        const val TYPE_RECENT_CONTACT = 0
    }

    init {
        addItemType(TYPE_RECENT_CONTACT, R.layout.item_private_chat)
    }

    fun setAudioRoom(audioRoom: Boolean) {
        this.audioRoom = audioRoom
    }

    override fun convert(helper: BaseViewHolder, item: PrivateChatListItem?) {
        val recent = item?.recentContact ?: return
        helper.setGone(R.id.line, false)
        val userInfo = NimUIKit.getUserInfoProvider()?.getUserInfo(recent.contactId)
        if (!userInfo?.avatar.isNullOrEmpty()) {
            ImageLoadUtils.loadAvatar(mContext, userInfo!!.avatar, helper.getView(R.id.iv_avatar), true)
        }
        val unreadNum = recent.unreadCount
        helper.setText(R.id.tv_gift_name, userInfo?.name ?: recent.fromNick)
            .setText(R.id.tv_content, ContactHelper.getDigestOfAttachment(recent, recent.attachment))
            .setText(R.id.tv_time, TimeUtils.getTimeShowString(recent.time, true))
            .setGone(R.id.dt_unread_count, unreadNum > 0)
            .setText(R.id.dt_unread_count, if (unreadNum > 99) "99+" else unreadNum.toString())
            .addOnClickListener(R.id.iv_avatar)
        // Pinned contacts keep a distinct background; in an audio room the rows stay plain.
        helper.itemView.setBackgroundResource(
            if (!audioRoom && (recent.tag and 1L) != 0L) R.drawable.nim_recent_contact_sticky_selecter
            else R.drawable.bg_common_touch_while
        )
    }
}
