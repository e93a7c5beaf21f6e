package com.minevo.mobile.ui.message.fragment.privatechat

import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.netease.nim.uikit.NimUIKit
import com.netease.nim.uikit.session.helper.TeamNotificationHelper
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.pelridor.xchat_core.nim_attachment.CustomAttachment
import com.pelridor.xchat_core.im.attachment.nim.NoticeAttachment
import com.pelridor.xchat_core.nim.uinfo.UserInfoHelper
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_core.utils.TimeUtils
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.view.StackLayout
import com.pelridor.xchat_core.SIZE_SMALL_HEAD_PORTRAIT

class PrivateChatListAdapter :
    BaseMultiItemQuickAdapter<PrivateChatListItemUIModel, BaseViewHolder>(null) {
    private var selectMode = false

    companion object ItemTypes {
        /**
         * Each row model's item type must equal one of these values, or no layout is registered
         * for it.
         */
        private const val TYPE_RECENT_VISITOR = 2
        private const val TYPE_LIKED_USER = 1
        private const val TYPE_CHAT = 0

        fun getRecentVisitorType() = TYPE_RECENT_VISITOR


        fun getChatType() = TYPE_CHAT

        fun getLikedUserType() = TYPE_LIKED_USER
    }

    init {
        addItemType(TYPE_RECENT_VISITOR, R.layout.item_private_chat_profile_recently_visitor)
        addItemType(TYPE_LIKED_USER, R.layout.item_private_chat_liked_user)
        addItemType(TYPE_CHAT, R.layout.item_private_chat)
    }

    override fun convert(helper: BaseViewHolder, privateChatListItemUIModel: PrivateChatListItemUIModel?) {
        // The divider line shows only in select mode.
        helper.setGone(R.id.line, !selectMode)
        if (helper.itemViewType == TYPE_RECENT_VISITOR) {
            val avatarStackLayout = helper.getView<StackLayout>(R.id.avatars_stack_layout)
            val tipsView: View = helper.getView(R.id.unread_count_tips_view)
            // Rows are recycled, so every avatar slot is hidden first. Otherwise a row with fewer
            // visitors would still show the previous row's avatars.
            val childCount = avatarStackLayout.childCount
            for (i: Int in 0 until childCount) {
                avatarStackLayout.getChildAt(i).visibility = View.GONE
            }
            privateChatListItemUIModel?.apply {
                this@apply.recentVisitors?.apply {
                    // Alpha, not visibility, so the tips view keeps its space in the layout.
                    tipsView.alpha = if (unreadCount > 0) 1f else 0f
                    visitors.forEachIndexed { index, avatarItem ->
                        avatarStackLayout.getChildAt(index)?.apply {
                            visibility = View.VISIBLE
                            (this as RoundedImageView).loadPicture(
                                mContext,
                                avatarItem.getImageUrl(),
                                SIZE_SMALL_HEAD_PORTRAIT,
                                SIZE_SMALL_HEAD_PORTRAIT
                            )
                        }

                    }
                }
            }
        } else if (helper.itemViewType == TYPE_LIKED_USER) {

        } else {
            // A null model leaves the chat row unbound.
            if (privateChatListItemUIModel == null) {
                return
            }
            val nimUserInfo =
                NimUIKit.getUserInfoProvider()?.getUserInfo(privateChatListItemUIModel.recentContact!!.contactId)
            // With no provider, no user info or an empty avatar, the avatar view is not reloaded.
            if (nimUserInfo != null && !TextUtils.isEmpty(nimUserInfo.avatar)) {
                ImageLoadUtils.loadAvatar(
                    mContext,
                    nimUserInfo.avatar,
                    helper.getView(R.id.iv_avatar),
                    true
                )
            }
            helper.setText(
                R.id.tv_gift_name,
                UserInfoHelper.getUserTitleName(
                    privateChatListItemUIModel.recentContact?.contactId,
                    privateChatListItemUIModel.recentContact?.sessionType
                )
            )
                .setTextColor(
                    R.id.tv_gift_name,
                    ColorUtils.getColor(if (selectMode) R.color.white else R.color.color_333333)
                )
                .setTextColor(
                    R.id.tv_content,
                    ColorUtils.getColor(if (selectMode) R.color.white else R.color.color_ffADADAD)
                )
                .setTextColor(
                    R.id.tv_time,
                    ColorUtils.getColor(if (selectMode) R.color.color_6F5B69 else R.color.color_A3A3A3)
                )
                .setText(
                    R.id.tv_content, getContentPreview(privateChatListItemUIModel)
                )
                .setText(
                    R.id.tv_time,
                    TimeUtils.getTimeShowString(privateChatListItemUIModel.recentContact?.time ?: 0L, true)
                )

            // A missing contact counts as zero unread.
            val unreadNum = privateChatListItemUIModel.recentContact?.unreadCount ?: 0
            helper
                .setGone(R.id.dt_unread_count, unreadNum > 0)
                .setText(R.id.dt_unread_count, formatUnreadCount(unreadNum))
            // The row background is set only outside select mode.
            if (!selectMode) {
                // The lowest tag bit marks a pinned (sticky) contact
                helper.itemView.setBackgroundResource(
                    if ((privateChatListItemUIModel.recentContact!!.tag and 1L) == 0L) {
                        R.drawable.bg_common_touch_while
                    } else {
                        R.drawable.nim_recent_contact_sticky_selecter
                    }
                )
            }
        }

    }


    /**
     * Text shows its raw content and a tip is built without an attachment. Any other type with no
     * attachment gives an empty string.
     */
    protected fun getContentPreview(recent: PrivateChatListItemUIModel): String {
        var content: String = ""
        if (recent.recentContact!!.msgType == MsgTypeEnum.text) {
            content = recent.recentContact.content
        } else if (recent.recentContact.msgType == MsgTypeEnum.tip) {
            content = buildContent(null, recent)
        } else if (recent.recentContact.attachment != null) {
            val attachment: MsgAttachment = recent.recentContact.attachment
            content = buildContent(attachment, recent)
        }
        return content
    }

    private fun buildContent(attachment: MsgAttachment?, recent: PrivateChatListItemUIModel): String {
        var content = ""
        when (recent.recentContact!!.msgType) {
            MsgTypeEnum.text -> content = recent.recentContact.content
            MsgTypeEnum.image -> content =
                "[" + mContext.getString(R.string.msg_type_image) + "]"
            MsgTypeEnum.video -> content = "[" + mContext.getString(R.string.video) + "]"
            MsgTypeEnum.audio -> content =
                "[" + mContext.getString(R.string.msg_type_audio) + "]"
            MsgTypeEnum.location -> content =
                "[" + mContext.getString(R.string.position) + "]"
            MsgTypeEnum.file -> content = "[" + mContext.getString(R.string.file) + "]"
            MsgTypeEnum.tip -> {
                // The lookup runs synchronously while the row binds. If it finds nothing, the
                // generic inform label is used.
                val uuids = ArrayList<String>()
                uuids.add(recent.recentContact.recentMessageId)
                val msgList = NIMClient.getService(MsgService::class.java)
                    .queryMessageListByUuidBlock(uuids)
                if (msgList != null && msgList.isNotEmpty()) {
                    content = msgList[0].content
                } else {
                    content = "[" + mContext.getString(R.string.inform) + "]"
                }
            }
            MsgTypeEnum.notification -> {
                // The cast throws if a notification message carries any other attachment type.
                content = TeamNotificationHelper.getTeamNotificationText(
                    recent.recentContact.contactId, recent.recentContact.fromAccount,
                    recent.recentContact.attachment as NotificationAttachment
                )
            }
            MsgTypeEnum.avchat, MsgTypeEnum.robot ->
                content = "[" + mContext.getString(R.string.robot_msg) + "]"
            MsgTypeEnum.custom -> content = getCustomContent(attachment)
            else -> content = "[" + mContext.getString(R.string.custom_msg) + "]"
        }
        return content
    }

    private fun getCustomContent(attachment: MsgAttachment?): String {
        if (attachment is CustomAttachment) {
            // 72: guild invitation
            if (attachment.getFirst() == 72) {
                return "[" + mContext.getString(R.string.invite_guild_msg) + "]"
            } else if (attachment is NoticeAttachment) {
                return attachment.title
            }
        }
        return "[" + mContext.getString(R.string.custom_msg) + "]"
    }

    /**
     * Only stores the flag; visible rows keep their look until they are bound again.
     */
    fun setSelectMode(selectMode: Boolean) {
        this.selectMode = selectMode
    }

    protected fun formatUnreadCount(unreadNum: Int): String {
        // For example, 99 shows as "99" and 100 shows as "99+".
        return if (unreadNum > 99) "99+" else unreadNum.toString()
    }

}
