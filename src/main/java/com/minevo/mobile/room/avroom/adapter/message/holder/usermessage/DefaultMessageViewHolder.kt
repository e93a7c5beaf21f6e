/*
 * Renders system-style chat-room messages as one styled text view in the bubble. bindMessage
 * resets the view and then, only for the "sendMessageReport" route, dispatches on the attachment's
 * first and second codes to a helper for each kind: room tip, room rule, burst gift, queue
 * toggles, lucky bag or light-up. Some helpers place color and bold spans by character offsets
 * through setColorSpan and setStyleSpan. The others build an ordered list of colored pieces that
 * ColorSpanUtils joins into one spannable. Any code pair not handled leaves the text empty and
 * white.
 */
package com.minevo.mobile.room.avroom.adapter.message.holder.usermessage

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.storage.ColorSpanUtils
import app.storage.StringUtils
import com.qualerix.androidx.widget.EmojiTextView
import com.pelridor.xchat_core.bean.ChatRoomMessage
import com.pelridor.xchat_core.bean.attachmsg.RoomQueueMsgAttachment
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.im.attachment.BurstGiftAttachment
import com.pelridor.xchat_core.im.attachment.IMCustomAttachment
import com.pelridor.xchat_core.im.attachment.LightUpRoomAttachment
import com.pelridor.xchat_core.im.attachment.RoomLuckyBagAttachment
import com.pelridor.xchat_core.im.attachment.RoomRuleAttachment
import com.pelridor.xchat_core.im.attachment.RoomTipAttachment
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.minevo.mobile.R
import com.minevo.mobile.view.VipExclusiveTextView
import java.util.ArrayList
import java.util.HashMap

/**
 * 系统消息
 */
class DefaultMessageViewHolder(private val container: ViewGroup) : UserMessageViewHolder(container) {
    /**
     * Used to resolve color resources for spans and the rule text color, and strings for room
     * tips.
     */
    private var holderContext: Context = context
    private val contentView = VipExclusiveTextView(context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        textDirection = View.TEXT_DIRECTION_LOCALE
        textSize = 12f
    }

    init {
        bubbleLayout.addView(contentView)
    }

    /**
     * 神秘礼物
     */
    private fun showBurstGift(tvContent: TextView, attachment: BurstGiftAttachment) {
        // Pieces are concatenated in list order: a white intro, the yellow nick, a white joiner,
        // the yellow sendNick, a white phrase, the yellow bracketed gift name, and a white "X"
        // plus the count, for example "X3".
        val strings2 =
            ArrayList<HashMap<String, Any>>()
        strings2.add(ColorSpanUtils.colorText(BasicConfig.getString(R.string.s_mystery_broke_out), Color.WHITE))
        strings2.add(ColorSpanUtils.colorText(attachment.nick, 0xFFFFD800.toInt()))
        BasicConfig.getString(R.string.s_send_unexpected_gift_get)
        strings2.add(ColorSpanUtils.colorText(BasicConfig.getString(R.string.s_pass), Color.WHITE))
        strings2.add(ColorSpanUtils.colorText(attachment.sendNick, 0xFFFFD800.toInt()))
        strings2.add(ColorSpanUtils.colorText(BasicConfig.getString(R.string.s_send_unexpected_gift_get), Color.WHITE))
        strings2.add(ColorSpanUtils.colorText("【" + attachment.giftName + "】", 0xFFFFD800.toInt()))
        strings2.add(ColorSpanUtils.colorText("X" + attachment.giftNum, Color.WHITE))
        tvContent.text = ColorSpanUtils.buildSpannable(strings2)
    }

    /**
     * 全服亮灯
     */
    private fun showLightUp(emojiTextView: EmojiTextView, attachment: LightUpRoomAttachment){
        // An empty nickname falls back to a fixed name. The color and bold spans cover the first
        // nick.length characters, so they line up with the name only when the lights_up_the_room
        // format starts with it.
        var nick = attachment.nick
        if (StringUtils.isEmpty(nick)) {
            nick = "Aster"
        }
        val content = emojiTextView.context.getString(R.string.lights_up_the_room, nick)
        val spannable = SpannableStringBuilder(content)
        setColorSpan(spannable, 0, nick.length, R.color.color_fffec633)
        setStyleSpan(spannable, 0, nick.length, StyleSpan(Typeface.BOLD))
        emojiTextView.text = spannable
    }

    private fun showRoomTip(tvContent: TextView, roomTipAttachment: RoomTipAttachment) {
        // The caller only reaches this method for second 21 or 22, each of which picks its own
        // format. The spans then cover the first nick.length characters, as in showLightUp.
        val content: String = when {
            roomTipAttachment.second == 21 -> {
                holderContext.getString(R.string.s_s_followed_the_host, roomTipAttachment.nick)
            }
            roomTipAttachment.second == 22 -> {
                holderContext.getString(R.string.empty_s_s_followed_the_host1, roomTipAttachment.nick)
            }
            else -> ""
        }
        val spannable = SpannableStringBuilder(content)
        setColorSpan(spannable, 0, roomTipAttachment.nick.length, R.color.color_fffec633)
        setStyleSpan(spannable, 0, roomTipAttachment.nick.length, StyleSpan(Typeface.BOLD))
        tvContent.text = spannable
    }

    /**
     * 福袋
     */
    private fun showLuckyBag(attachment: IMCustomAttachment, tvContent: TextView) {
        // The caller only passes attachments with first 32 and second 3. The nick prefix is
        // colored red, as are the three characters ending seven before the end. For a 30-character
        // msg, that second span is 20..23.
        val luckyBag = attachment as RoomLuckyBagAttachment
        val spannable = SpannableStringBuilder(luckyBag.msg)
        setColorSpan(spannable, 0, luckyBag.nick.length, R.color.color_ffff2544)
        setColorSpan(spannable, spannable.length - 10, spannable.length - 7, R.color.color_ffff2544)
        tvContent.text = spannable
    }

    /**
     * The color argument is a color resource id resolved through ContextCompat, not an ARGB value.
     */
    private fun setColorSpan(spannable: SpannableStringBuilder, start: Int, end: Int, color: Int) {
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(holderContext, color)),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    private fun setStyleSpan(spannable: SpannableStringBuilder, start: Int, end: Int, style: StyleSpan) {
        spannable.setSpan(style, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * 房间打字开关、小礼物特效开关的系统消息
     *
     * @param second 消息子类型
     */
    private fun showQueueMsg(second: Int, roomQueueMsgAttachment: RoomQueueMsgAttachment, tvContent: TextView) {
        val uid = roomQueueMsgAttachment.uid
        val userName: String
        // Any uid that is not the room owner gets the admin label.
        userName = if (AvRoomDataManager.get().isRoomOwner(uid)) {
            BasicConfig.getString(R.string.s_room_owner)
        } else {
            BasicConfig.getString(R.string.s_admin)
        }
        val strings = ArrayList<HashMap<String, Any>>()
        // Every queue message starts with the system-message prefix in semi-transparent white,
        // even when the second code is not handled below.
        strings.add(
            ColorSpanUtils.colorText(
                BasicConfig.getString(R.string.s_system_message, ""),
                0x8AFFFFFF.toInt()
            )
        )
        // Codes 153 and 154 are typing opened and closed. Codes 155 and 156 are small gift effects
        // closed and opened. Each adds the white role label and then a grey phrase. Any other code
        // leaves only the prefix.
        when (second) {
            153 -> {
                strings.add(ColorSpanUtils.colorText(userName, Color.WHITE))
                strings.add(
                    ColorSpanUtils.colorText(
                        BasicConfig.getString(R.string.s_opened_the_room_typing),
                        0x8AFFFFFF.toInt()
                    )
                )
            }
            154 -> {
                strings.add(ColorSpanUtils.colorText(userName, Color.WHITE))
                strings.add(
                    ColorSpanUtils.colorText(
                        BasicConfig.getString(R.string.s_closed_the_room_typing),
                        0x8AFFFFFF.toInt()
                    )
                )
            }
            155 -> {
                strings.add(ColorSpanUtils.colorText(userName, Color.WHITE))
                strings.add(
                    ColorSpanUtils.colorText(
                        BasicConfig.getString(R.string.s_the_room_small_gift_effects_are_closed),
                        0x8AFFFFFF.toInt()
                    )
                )
            }
            156 -> {
                strings.add(ColorSpanUtils.colorText(userName, Color.WHITE))
                strings.add(
                    ColorSpanUtils.colorText(
                        BasicConfig.getString(R.string.s_the_room_small_gift_effects_are_opend),
                        0x8AFFFFFF.toInt()
                    )
                )
            }
            else -> {
            }
        }
        tvContent.text = ColorSpanUtils.buildSpannable(strings)
    }

    override fun bindMessage(chatRoomMessage: ChatRoomMessage) {
        super.bindMessage(chatRoomMessage)
        // Holders are recycled and the rule branch changes the text color, so without this reset a
        // later message would keep the rule color or the old text.
        contentView.setTextColor(Color.WHITE)
        contentView.text = ""
        // Only messages on the sendMessageReport route set content here; other routes leave the
        // text empty.
        if ("sendMessageReport".equals(chatRoomMessage.route, ignoreCase = true)) {
            val attachment = chatRoomMessage.attachment
            // With first 2, only second 21 or 22 produces text; other values leave the view empty.
            if (attachment.first == 2) {
                if (attachment.second == 21 || attachment.second == 22) {
                    showRoomTip(contentView, (attachment as RoomTipAttachment?)!!)
                }
            } else if (attachment.first == 4) {
                // The type check lets other attachments with first == 4 pass with the text left
                // empty.
                if (attachment is RoomRuleAttachment) {
                    contentView.setTextColor(ContextCompat.getColor(holderContext, R.color.room_rule_color))
                    contentView.text = attachment.rule
                }
            } else if (attachment.first == 31) { //神秘礼物
                showBurstGift(contentView, attachment as BurstGiftAttachment)
            } else if (attachment.first == 8) {
                // For first 8, the second code is passed through unchanged and chooses the phrase
                // in showQueueMsg.
                val second = attachment.second
                showQueueMsg(second, attachment as RoomQueueMsgAttachment, contentView)
            } else if (attachment.first == 32 && attachment.second == 3) { //福袋
                showLuckyBag(attachment, contentView)
            } else if (attachment.first == 55){
                showLightUp(contentView,
                    attachment as LightUpRoomAttachment
                )
            }
        }
    }
}
