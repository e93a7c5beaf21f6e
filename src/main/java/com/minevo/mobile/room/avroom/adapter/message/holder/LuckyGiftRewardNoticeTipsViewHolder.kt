/*
 * Renders a lucky-gift reward notice. The reward proportion picks a tier icon, placed beside the
 * text on a side chosen by layout direction. The proportion is also printed as a whole number in
 * an HTML congratulation line.
 */
package com.minevo.mobile.room.avroom.adapter.message.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.pelridor.erban.databinding.ItemRoomChatLuckyGiftRewardNoticeTipsBinding
import com.pelridor.xchat_core.bean.ChatRoomMessage
import com.pelridor.xchat_core.nim_attachment.LuckyGiftRewardNoticeMsgAttachment
import com.minevo.mobile.R
import com.minevo.mobile.extend.setDrawableLeft
import com.minevo.mobile.extend.setDrawableRight
import com.minevo.mobile.utils.RtlUtils
import app.locale.LocaleUtils
import java.util.Locale

class LuckyGiftRewardNoticeTipsViewHolder private constructor(private val binding: ItemRoomChatLuckyGiftRewardNoticeTipsBinding)
    : BaseMessageViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(ItemRoomChatLuckyGiftRewardNoticeTipsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindMessage(chatRoomMessage: ChatRoomMessage) {
        // This holder must only receive messages whose attachment is
        // LuckyGiftRewardNoticeMsgAttachment; any other type makes this cast throw
        // ClassCastException.
        val luckyGiftRewardNoticeMsgAttachment = chatRoomMessage.attachment as LuckyGiftRewardNoticeMsgAttachment
        val itemIcon: Int
        val proportion = luckyGiftRewardNoticeMsgAttachment.proportion.toInt()
        // Tiers are half-open ranges on the whole-number proportion: 120 falls in 100 until 250
        // and gets the 100 icon, while exactly 250 moves to the 250 icon.
        if (20 <= proportion && proportion < 50) {
            itemIcon = R.drawable.ic_lucky_gift_reward_msg_20
        } else if (50 <= proportion && proportion < 100) {
            itemIcon = R.drawable.ic_lucky_gift_reward_msg_50
        } else if (100 <= proportion && proportion < 250) {
            itemIcon = R.drawable.ic_lucky_gift_reward_msg_100
        } else if (250 <= proportion && proportion < 500) {
            itemIcon = R.drawable.ic_lucky_gift_reward_msg_250
        } else if (500 <= proportion && proportion < 1000) {
            itemIcon = R.drawable.ic_lucky_gift_reward_msg_500
        } else {
            itemIcon = R.drawable.ic_lucky_gift_reward_msg_1000
        }

        // The icon goes on the left under right-to-left layout and on the right otherwise, so it
        // follows the text in reading order.
        if (RtlUtils.isRtl()) {
            binding.luckyGiftRewardNoticeTipTextView.setDrawableLeft(itemIcon)
        } else {
            binding.luckyGiftRewardNoticeTipTextView.setDrawableRight(itemIcon)
        }

        // Both branches format the same resource with gift name and proportion in swapped
        // positions; only a saved locale equal to Locale.SIMPLIFIED_CHINESE gets the gift name
        // second.
        if (LocaleUtils.getSavedLocale() == Locale.SIMPLIFIED_CHINESE) {
            binding.luckyGiftRewardNoticeTipTextView.text = HtmlCompat.fromHtml(binding.root.context.getString(R.string.s_1340_congratulations_to__, luckyGiftRewardNoticeMsgAttachment.nick, luckyGiftRewardNoticeMsgAttachment.giftName, "" + luckyGiftRewardNoticeMsgAttachment.proportion.toLong()), HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            binding.luckyGiftRewardNoticeTipTextView.text = HtmlCompat.fromHtml(binding.root.context.getString(R.string.s_1340_congratulations_to__, luckyGiftRewardNoticeMsgAttachment.nick, "" + luckyGiftRewardNoticeMsgAttachment.proportion.toLong(), luckyGiftRewardNoticeMsgAttachment.giftName), HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }

}
