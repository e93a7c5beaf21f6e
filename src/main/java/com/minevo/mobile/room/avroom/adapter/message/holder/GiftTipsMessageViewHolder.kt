/*
 * Renders a system tip for a gift message, choosing a one-recipient or an all-mic wording by the
 * attachment's first value. Each wording is filled from giftReceiveInfo, parsed as HTML and shown
 * next to a small gift image. After binding, the row is tagged with its message and registered for
 * clicks.
 */
package com.minevo.mobile.room.avroom.adapter.message.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.text.HtmlCompat
import com.pelridor.erban.databinding.ItemRoomChatSystemGiftTipsBinding
import com.pelridor.xchat_core.SIZE_SMALL_GIFT
import com.pelridor.xchat_core.bean.ChatRoomMessage
import com.pelridor.xchat_core.im.attachment.GiftAttachment
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R

class GiftTipsMessageViewHolder private constructor(private val binding: ItemRoomChatSystemGiftTipsBinding)
    : BaseMessageViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(ItemRoomChatSystemGiftTipsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    private val giftImageSize = SIZE_SMALL_GIFT

    private fun bindGiftMessage(tvContent: TextView, giftImage: ImageView, attachment: GiftAttachment) {
        // A missing giftReceiveInfo returns at once, without setting text or image.
        val giftReceiveInfo = attachment.giftReceiveInfo ?: return
        // The formatted resource is parsed as HTML, so markup inside it styles the names and the
        // gift; giftNum is passed as text to fill its placeholder.
        tvContent.text = HtmlCompat.fromHtml(tvContent.context.getString(R.string.s_sent_mic,
                giftReceiveInfo.nick, giftReceiveInfo.targetNick, giftReceiveInfo.giftName, giftReceiveInfo.giftNum.toString()),
                HtmlCompat.FROM_HTML_MODE_LEGACY)
        giftImage.loadPicture(giftImage.context, giftReceiveInfo.giftUrl, giftImageSize, giftImageSize)
    }

    /**
     * Differs from bindGiftMessage only in its resource, which takes no targetNick.
     */
    private fun bindAllMicGiftMessage(tvContent: TextView, giftImage: ImageView, attachment: GiftAttachment) {
        val giftReceiveInfo = attachment.giftReceiveInfo ?: return
        tvContent.text = HtmlCompat.fromHtml(tvContent.context.getString(
                R.string.s_sent_all_mic, giftReceiveInfo.nick, giftReceiveInfo.giftName, giftReceiveInfo.giftNum.toString()),
                HtmlCompat.FROM_HTML_MODE_LEGACY)
        giftImage.loadPicture(giftImage.context, giftReceiveInfo.giftUrl, giftImageSize, giftImageSize)
    }

    override fun bindMessage(chatRoomMessage: ChatRoomMessage) {
        val giftAttachment = chatRoomMessage.attachment ?: return

        // Value 3 routes to bindGiftMessage and 12 to bindAllMicGiftMessage, and both cast to
        // GiftAttachment, which throws ClassCastException for another type; any other value sets
        // no content.
        if (giftAttachment.first == 3) {
            bindGiftMessage(binding.vipExclusiveTextView, binding.ivGiftImage, giftAttachment as GiftAttachment)
        } else if (giftAttachment.first == 12) {
            bindAllMicGiftMessage(binding.vipExclusiveTextView, binding.ivGiftImage, giftAttachment as GiftAttachment)
        }
        // The tag keeps the message reachable from the row view, which is then registered for
        // clicks by its id.
        itemView.tag = chatRoomMessage
        addOnClickListener(itemView.id)
    }

}
