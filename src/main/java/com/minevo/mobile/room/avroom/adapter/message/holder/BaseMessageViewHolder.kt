/*
 * Base class for chat room message rows. Its companion turns each message into an integer view
 * type, using the route and the attachment's first value, and then builds the holder subclass for
 * that type. Subclasses override bindMessage, or bindMessageWithDisposable when they need the
 * caller's CompositeDisposable; the default of the latter forwards to bindMessage. The other
 * helpers add pieces to a SpannableStringBuilder that the subclass is building: a highlighted
 * mention, level icons from local resources and a medal from a URL. Each helper appends text and
 * covers it with a span.
 */
package com.minevo.mobile.room.avroom.adapter.message.holder

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.xchat_core.SIZE_DEFAULT_MEDAL
import com.pelridor.xchat_core.bean.ChatRoomMessage
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.minevo.mobile.R
import com.minevo.mobile.room.avroom.adapter.message.holder.usermessage.ApplyUpperMicroMessageViewHolder
import com.minevo.mobile.room.avroom.adapter.message.holder.usermessage.DefaultMessageViewHolder
import com.minevo.mobile.room.avroom.adapter.message.holder.usermessage.FaceMessageViewHolder
import com.minevo.mobile.room.avroom.adapter.message.holder.usermessage.ImageMessageViewHolder
import com.minevo.mobile.room.avroom.adapter.message.holder.usermessage.NotificationMessageViewHolder
import com.minevo.mobile.room.avroom.adapter.message.holder.usermessage.TextMessageViewHolder
import com.minevo.mobile.room.avroom.widget.HeadWearView
import com.minevo.mobile.view.ResourceImageSpan
import app.storage.LongParser
import io.reactivex.disposables.CompositeDisposable

abstract class BaseMessageViewHolder(private val view: View) : BaseViewHolder(view) {
    /**
     * Taken from the item view and used both to resolve resource ids and to build image spans.
     */
    private val context: Context = view.context
    /**
     * Text that a medal image span covers; its length sets the range of that span.
     */
    private val medalPlaceholder = "medal_placeholder"

    companion object {

        /**
         * Maps a message to the view type used by [createViewHolder]; 0 is the default type.
         */
        fun getMessageType(chatRoomMessage: ChatRoomMessage?): Int {
            // Branches are tested top to bottom and the first match wins. For example, route
            // "ChatRoomTip" with first 3 yields 5, while route "sendMessageReport" with first 3
            // matches none of its listed values and reaches the check that yields 14. A null
            // message, or any values that match nothing, fall to 0.
            return when {
                "chatRoomMemberIn".equals(chatRoomMessage?.route, true) -> 7
                "sendImageReport".equals(chatRoomMessage?.route, true) -> 1
                "sendMessageReport".equals(
                    chatRoomMessage?.route,
                    true
                ) && chatRoomMessage?.attachment != null && chatRoomMessage?.attachment?.first == 20007 -> 2
                "sendMessageReport".equals(
                    chatRoomMessage?.route,
                    true
                ) && chatRoomMessage?.attachment != null && chatRoomMessage?.attachment?.first == 20008 -> 3
                "sendMessageReport".equals(
                    chatRoomMessage?.route,
                    true
                ) && chatRoomMessage?.attachment != null && chatRoomMessage?.attachment?.first == 999 -> 4
                "ChatRoomTip".equals(chatRoomMessage?.route, true) -> 5
                "sendTextReport".equals(chatRoomMessage?.route, true) -> 6
                "sendMessageReport".equals(chatRoomMessage?.route, true) && chatRoomMessage?.attachment?.first == 9 -> 8
                "sendMessageReport".equals(chatRoomMessage?.route, true) && chatRoomMessage?.attachment?.first == 100020 -> 9
                "sendMessageReport".equals(chatRoomMessage?.route, true) && chatRoomMessage?.attachment?.first == 60 -> 10
                "sendMessageReport".equals(chatRoomMessage?.route, true) && chatRoomMessage?.attachment?.first == 100022 -> 11
                // These two checks look only at the attachment, so any route not caught earlier,
                // including a null route, gets type 11 for first 100027 or 100025.
                chatRoomMessage?.attachment?.first == 100027 -> 11
                chatRoomMessage?.attachment?.first == 100025 -> 11
                "sendMessageReport".equals(chatRoomMessage?.route, true) && chatRoomMessage?.attachment?.first == 100028 -> 12
                "sendMessageReport".equals(chatRoomMessage?.route, true) && chatRoomMessage?.attachment?.first == 36 -> 13
                // First 3 and first 12 both map to 14, and only for routes that no earlier branch
                // matched.
                chatRoomMessage?.attachment?.first == 3 -> 14
                chatRoomMessage?.attachment?.first == 12 -> 14
                chatRoomMessage?.attachment?.first == 100038 -> 15
                chatRoomMessage?.attachment?.first == 10030 -> 16
                chatRoomMessage?.attachment?.first == 10026 -> 16
                else -> 0
            }

        }

        /**
         * Every type that getMessageType can return, 1 to 16, has a case here; 0 and any other
         * value get DefaultMessageViewHolder.
         */
        fun createViewHolder(parent: ViewGroup, viewType: Int): BaseMessageViewHolder =
            when (viewType) {
                1 -> ImageMessageViewHolder(parent)
                7 -> NotificationMessageViewHolder(parent)
                6 -> TextMessageViewHolder(parent)
                8 -> FaceMessageViewHolder(parent)
                5 -> SystemTipsMessageViewHolder(parent)
                9 -> CoupleUpMicTipsMessageViewHolder(parent)
                10 -> SystemTipsEntireServerMessageViewHolder(parent)
                11 -> SystemTipsOfTurntableGameMessageViewHolder(parent)
                12 -> SystemTipsOfFullTurntableGameMessageViewHolder(parent)
                13 -> ApplyUpperMicroMessageViewHolder(parent)
                2 -> FollowOwnerTipsMessageViewHolder(parent)
                3 -> SendGiftToRoomOwnerTipsViewHolder(parent)
                4 -> LuckyGiftRewardNoticeTipsViewHolder(parent)
                14 -> GiftTipsMessageViewHolder(parent)
                15 -> RoomRedPackageTipsMessageViewHolder(parent)
                16 -> RoomInfoCardTipsMessageViewHolder(parent)
                else -> DefaultMessageViewHolder(parent)
            }

    }

    /**
     * Does nothing by default; subclasses fill the row from the message here.
     */
    open fun bindMessage(chatRoomMessage: ChatRoomMessage) {

    }

    /**
     * Receives the adapter's CompositeDisposable for subclasses that subscribe to streams; the
     * default ignores it and calls bindMessage.
     */
    open fun bindMessageWithDisposable(
        chatRoomMessage: ChatRoomMessage,
        disposeBag: CompositeDisposable
    ) {
        bindMessage(chatRoomMessage)
    }

    /**
     * False when there is no current room info, since a null type never equals 9.
     */
    fun isSpecialRoom(): Boolean {
        return AvRoomDataManager.get().currentRoomInfo?.type == 9
    }

    /**
     * Appends the message text and colors the mention inside it. The span begins where the
     * appended content begins, so it covers the mention only when the content opens with it.
     */
    fun appendContentWithAt(builder: SpannableStringBuilder, chatRoomMessage: ChatRoomMessage) {
        var content = chatRoomMessage.content
        val isMe =
            CoreManager.getCore(IAuthCore::class.java)
                .isMyself(LongParser.toLongSafe(chatRoomMessage.aitAccount))
        if (isMe) {
            // Replaces every occurrence of the nick with the localized me string, which changes
            // the content length; start is therefore computed after this step.
            content = content.replace(chatRoomMessage.aitNick, BasicConfig.getString(R.string.s_u0040me_, ""))
        }
        builder.append(content)
        // Start offset of the appended content. For example, a builder holding "AB" plus 7
        // characters of content has length 9, so start is 2.
        val start = builder.toString().length - content.length
        // When the mention is the signed-in user, the span always covers 2 characters. Otherwise,
        // with start 2 and a 4-character nick, end is 2 + 4 - 1 = 5.
        val end = if (isMe) start + 2 else start + chatRoomMessage.aitNick.length - 1
        applyHighlightSpan(builder, start, end)

    }

    /**
     * 应用高亮Span
     */
    private fun applyHighlightSpan(builder: SpannableStringBuilder, start: Int, end: Int): Unit {
        // The color is resolved from the app context, not the row's context. Exclusive bounds keep
        // text appended later at either edge uncolored.
        builder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    BasicConfig.INSTANCE.appContext,
                    R.color.color_ffffc824
                )
            ),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * 添加经验等级icon
     */
    fun appendExperIcon(builder: SpannableStringBuilder, experLevel: Int) {
        // The resource name comes from the level; for example, level 12 looks up mipmap "lv12".
        appendLocalMedalIcon(builder, "lv$experLevel", "mipmap")
    }

    /**
     * 添加魅力等级icon
     */
    fun appendCharmIcon(builder: SpannableStringBuilder, charmLevel: Int) {
        // For example, charm level 5 looks up mipmap "ml5".
        appendLocalMedalIcon(builder, "ml$charmLevel", "mipmap")
    }

    fun setMedalsLabel(
        builder: SpannableStringBuilder,
        medalUrl: String,
        textView: TextView,
        pair: Pair<Int, Int> = Pair(SIZE_DEFAULT_MEDAL, SIZE_DEFAULT_MEDAL)
    ) {
        // The span covers exactly the placeholder appended here. The width and height come from
        // pair, which defaults to SIZE_DEFAULT_MEDAL for both.
        builder.append(medalPlaceholder)
        val start = builder.toString().length - medalPlaceholder.length
        val end = builder.toString().length
        val resourceImageSpan = ResourceImageSpan(context, medalUrl, textView)
        resourceImageSpan.width = pair.first
        resourceImageSpan.height = pair.second
        builder.setSpan(
            resourceImageSpan,
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    fun setHeadWear(headWearView: HeadWearView, userAvatar: String?, headWearUrl: String?) {
        headWearView.loadImages(userAvatar, headWearUrl)
    }

    /**
     * 点位占位，然后得到坐标，进行对应icon填充
     */
    fun appendLocalMedalIcon(
        builder: SpannableStringBuilder,
        resourceIdentifier: String = "ic_room_owner_micro_identify",
        resourceType: String = "mipmap",
        imageWidth: Int? = null,
        imageHeight: Int? = null
    ) {
        // The hard-coded 17 below is the length of this placeholder and must change along with it.
        builder.append("level_placeholder")
        val resourceImageSpan = ResourceImageSpan(
            context,
            context.resources.getIdentifier(resourceIdentifier, resourceType, context.packageName)
        )
        // Size is set only when a value is given; otherwise the span keeps its own defaults.
        imageWidth?.let { resourceImageSpan.width = it }
        imageHeight?.let { resourceImageSpan.height = it }
        builder.setSpan(
            resourceImageSpan,
            builder.toString().length - 17,
            builder.toString().length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
