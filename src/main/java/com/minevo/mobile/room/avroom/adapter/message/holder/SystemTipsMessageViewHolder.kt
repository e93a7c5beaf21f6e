/*
 * Base holder for plain system tips. It shows the message content in the row's text view, colored
 * by the message's own color or by a default tip color. Subclasses reuse its public binding and
 * its inflating constructor.
 */
package com.minevo.mobile.room.avroom.adapter.message.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.pelridor.erban.databinding.ItemRoomChatSystemTipsBinding
import com.pelridor.xchat_core.bean.ChatRoomMessage
import com.minevo.mobile.R

open class SystemTipsMessageViewHolder(
    val binding: ItemRoomChatSystemTipsBinding
) : BaseMessageViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(
        ItemRoomChatSystemTipsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun bindMessage(chatRoomMessage: ChatRoomMessage) {
        // A positive fontColor is treated as a color resource id, and zero or a negative value
        // falls back to room_tip_color.
        if (chatRoomMessage.fontColor > 0) {
            binding.vipExclusiveTextView.setTextColor(
                ContextCompat.getColor(binding.root.context, chatRoomMessage.fontColor)
            )
        } else {
            binding.vipExclusiveTextView.setTextColor(
                ContextCompat.getColor(binding.root.context, R.color.room_tip_color)
            )
        }
        binding.vipExclusiveTextView.text = chatRoomMessage.content
    }
}
