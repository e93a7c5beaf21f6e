/*
 * Base holder for user chat rows. It inflates the row layout with a head-wear avatar, a nickname
 * line, a worn-medal line, a room-role badge and a bubble container that subclasses fill with
 * their own content. bindMessage takes identity fields from the message's member, or from the
 * cached login user when the member is null. It then builds one spannable nickname line in a fixed
 * order: level icon, name, tag badges, new-user flag, VIP badge, experience icon and charm icon.
 * Each shown subclass calls super.bindMessage first and then writes its content into the bubble.
 */
package com.minevo.mobile.room.avroom.adapter.message.holder.usermessage

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelridor.erban.databinding.ItemRoomChatUserBinding
import com.pelridor.xchat_core.bean.ChatRoomMessage
import com.pelridor.xchat_core.bean.IMChatRoomMember
import com.pelridor.xchat_core.bean.RoomLVTagEntity
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.components.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.room.avroom.adapter.message.holder.BaseMessageViewHolder
import com.minevo.mobile.utils.RtlUtils
import com.minevo.mobile.view.chatmessagebubblelayout.ChatMessageBubbleLayout
import com.minevo.mobile.view.chatmessagebubblelayout.ChatMessageBubbleUiModel

/**
 * custom message view holder
 *
 */
open class UserMessageViewHolder(
    parent: ViewGroup,
    private val binding: ItemRoomChatUserBinding = ItemRoomChatUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : BaseMessageViewHolder(binding.root) {

    /**
     * Exposed to subclasses, which add their content views to it in their init blocks.
     */
    protected val bubbleLayout: ChatMessageBubbleLayout = binding.msgContainer
    val context: Context = parent.context

    override fun bindMessage(chatRoomMessage: ChatRoomMessage) {
        super.bindMessage(chatRoomMessage)

        // Handle user nickname
        // 处理用户昵称
        val headWearView = binding.headWearView
        val nicknameVipExclusiveTextView = binding.nicknameVipExclusiveTextView
        val wearTextView = binding.wearTextView

        // Set VIP nickname color
        // 设置VIP昵称颜色
        val chatRoomMember: IMChatRoomMember? = chatRoomMessage.imChatRoomMember
        // The message is stored as the view's tag, and its id is registered through
        // addOnClickListener, so a head-wear click can be traced back to this message.
        headWearView.tag = chatRoomMessage
        addOnClickListener(headWearView.id)
        // These defaults remain when there is no member and no cached user: userId 0, vipId 0, no
        // level icon and no new-user flag.
        var nickName: String? = ""
        var url: String?
        var car: String?
        var experLevel: Int
        var charmLevel: Int
        var wearList: List<String>?
        var userId: Long = 0
        var vipId = 0
        var isNew = false
        var levelTag = 0
        var isOwner = false

        var tagList: List<RoomLVTagEntity>? = null
        // With no member, the row describes the local user. The name starts as the empty_s_me1
        // string and is replaced by self.nick when the cache exists.
        if (chatRoomMember == null) {
            nickName = context.getString(R.string.empty_s_me1, "")
            val self = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo
            if (self != null) {
                nicknameVipExclusiveTextView.applyVipColor(self.vipId, Color.WHITE)
                url = self.avatar
                // When the user has a VGG picture, car is null, so setHeadWear gets no head-wear
                // URL.
                car = if (self.isHasVggPic) null else self.headwearUrl
                nickName = self.nick
                experLevel = self.experLevel
                charmLevel = self.charmLevel
                wearList = self.wearList
                userId = self.uid
                vipId = self.vipId
                tagList = RoomTagUtils.getEmptyTagList()
            } else {
                // Without a cached user, the URLs are empty, the levels are 0 and tagList stays
                // null, so no tag badges are drawn.
                url = ""
                car = ""
                experLevel = 0
                charmLevel = 0
                wearList = null
            }
            // In this branch, isOwner comes from the room's ownerMember roomManager flag, not from
            // the sender.
            val roomInfo = AvRoomDataManager.get().ownerMember
            if (roomInfo != null) {
                isOwner = roomInfo.roomManager == 1
            }
        } else {
            nicknameVipExclusiveTextView.applyVipColor(chatRoomMember.vipId, Color.WHITE)
            // If the account is the room owner, the "me" string is shown instead of the nickname.
            if (AvRoomDataManager.get().isOwner(chatRoomMember.account)) {
                nickName = context.getString(R.string.empty_s_me1, "")
            } else {
                nickName = if (null != chatRoomMember.nick) chatRoomMember.nick else ""
                // Names longer than 9 characters keep their first 3 and last 3 characters, so
                // "abcdefghij" becomes "abc...hij".
                if (nickName != null && nickName.length > 9) {
                    nickName = nickName.substring(0, 3) + "..." + nickName.substring(nickName.length - 3, nickName.length)
                }
            }
            url = chatRoomMember.avatar
            car = if (chatRoomMember.isHasVggPic) null else chatRoomMember.headwear_url
            experLevel = chatRoomMember.experLevel
            charmLevel = chatRoomMember.charmLevel
            wearList = chatRoomMember.wearList
            userId = chatRoomMember.userAccount
            vipId = chatRoomMember.vipId
            isNew = chatRoomMember.isNewUser
            // richLevel is clamped to 0..3, so 5 becomes 3 and -1 becomes 0; 0 adds no level icon.
            levelTag = chatRoomMember.richLevel
            if (levelTag > 3) levelTag = 3
            if (levelTag < 0) levelTag = 0



            // A null label list becomes the shared empty list, so the badge loop is skipped.
            tagList = chatRoomMember.userActLabelVoList ?: RoomTagUtils.getEmptyTagList()


            isOwner = chatRoomMember.roomManager == 1
        }

        // The bubble style depends on vipId, with shape_room_message_bg2 as the drawable argument
        // and null as the second argument.
        bubbleLayout.setUiModel(ChatMessageBubbleUiModel.create(vipId, null, R.drawable.shape_room_message_bg2))

        // 创建昵称文本的SpannableStringBuilder对象，用于动态添加等级图标、标签和昵称
        val stringBuilder = SpannableStringBuilder("")



        // 添加等级图标（前缀1）
        if (levelTag > 0) {
            // Level 1 falls to the else branch; the icon is appended with 42 and 14 as its size
            // arguments.
            val leveIconRes = when (levelTag) {
                2 -> "ic_volvo_level_2_small"
                3 -> "ic_volvo_level_3_small"
                else -> "ic_volvo_level_1_small"
            }
            appendLocalMedalIcon(stringBuilder, leveIconRes, "drawable", 42, 14)
        }


        // Appended after the level icon, so the icon precedes the name.
        stringBuilder.append(nickName)

        // 添加标签图标（徽章系统）
        if (tagList != null && tagList.isNotEmpty()) {
            for (tagItem in tagList) {
                // RTL layouts use the Arabic badge URL.
                val relStoreUrl = if (RtlUtils.isRtl()) tagItem.urlAr else tagItem.url

                // Each badge is sized 50x12dp with system metrics, for example 100x24px at density
                // 2.
                val displayMetrics = Resources.getSystem().displayMetrics
                val adjustWidth = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    50f,
                    displayMetrics
                ).toInt()
                val adjustHeight = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    12f,
                    displayMetrics
                ).toInt()
                setMedalsLabel(stringBuilder, relStoreUrl, nicknameVipExclusiveTextView, Pair(adjustWidth, adjustHeight))
            }
        }

        if (isNew) {
            // 新用户标签
            val res = "ic_user_new_flag"
            appendLocalMedalIcon(stringBuilder, res, "drawable")
        }

        if (vipId > 0) {
            // 用户vip标签
            val res = "ic_small_vip_badge_level$vipId"
            appendLocalMedalIcon(stringBuilder, res, "drawable")
        }

        // The manager flag takes precedence over the owner check. The badge is hidden explicitly
        // because holders are recycled and may carry a previous row's state.
        if (isOwner) {
            // 房管标识
            binding.roomOwnerIdentify.visibility = View.VISIBLE
            val res = R.mipmap.ic_room_manager_micro_identify
            binding.roomOwnerIdentify.setImageResource(res)
        } else if (AvRoomDataManager.get().isRoomOwner(userId)) {
            binding.roomOwnerIdentify.visibility = View.VISIBLE
            binding.roomOwnerIdentify.setImageResource(R.mipmap.ic_room_owner_micro_identify)
        } else {
            binding.roomOwnerIdentify.visibility = View.GONE
        }

        // 添加经验等级图标
        appendExperIcon(stringBuilder, experLevel)

        // 添加魅力等级图标
        appendCharmIcon(stringBuilder, charmLevel)

        nicknameVipExclusiveTextView.setText(stringBuilder)

        // The builder is cleared and reused for the worn-medal line. Visibility is set on every
        // bind because holders are recycled.
        if (wearList != null && wearList.isNotEmpty()) {
            wearTextView.visibility = View.VISIBLE
            stringBuilder.clear()
            for (medalLabel in wearList) {
                setMedalsLabel(stringBuilder, medalLabel, wearTextView)
            }
            wearTextView.text = stringBuilder
        } else {
            wearTextView.visibility = View.GONE
        }
        // Applied last, with the avatar URL and the head-wear URL, which may be null.
        setHeadWear(headWearView, url, car)
    }
}
