/*
 * Shows a plain text chat message under the shared user header by adding a text layout to the
 * bubble. In special rooms the content is shown as is. Elsewhere, messages flagged isAitRoomMsg
 * are built through the parent's appendContentWithAt; all others append the raw content.
 */
package com.minevo.mobile.room.avroom.adapter.message.holder.usermessage

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import com.pelridor.erban.databinding.ItemRoomChatTextBinding
import com.pelridor.xchat_core.bean.ChatRoomMessage

/**
 * text message viewholder
 *
 */
class TextMessageViewHolder(
    private val parent: ViewGroup,
) : UserMessageViewHolder(parent) {

    /**
     * Inflated without a parent, then added to bubbleLayout once in init.
     */
    private val binding3 = ItemRoomChatTextBinding.inflate(LayoutInflater.from(parent.context))

    init {
        bubbleLayout.addView(binding3.root)
    }

    override fun bindMessage(chatRoomMessage: ChatRoomMessage) {
        super.bindMessage(chatRoomMessage)
        val contentView = binding3.vipExclusiveTextView
        if (isSpecialRoom()) {
            val builder = SpannableStringBuilder("")
            builder.append(chatRoomMessage.content)
            contentView.text = builder;

        } else {
            val builder = SpannableStringBuilder()
            // Only this branch checks the at-mention flag; the special-room branch ignores it.
            if (chatRoomMessage.isAitRoomMsg) {
                appendContentWithAt(builder, chatRoomMessage)
            } else {
                builder.append(chatRoomMessage.content)
            }
            contentView.text = builder
        }
    }
}
