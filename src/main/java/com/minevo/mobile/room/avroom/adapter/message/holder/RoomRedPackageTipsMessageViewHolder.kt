/*
 * Shows a chat-row tip that a lucky bag was created, naming its creator. The row is inflated from
 * the shared system-tips layout. Each bind rewrites both the text and its color, so a recycled row
 * keeps nothing from its earlier message.
 */
package com.minevo.mobile.room.avroom.adapter.message.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.pelridor.erban.databinding.ItemRoomChatSystemTipsBinding
import com.pelridor.xchat_core.bean.ChatRoomMessage
import com.pelridor.xchat_core.im.attachment.RoomRedPackageAttachment
import com.minevo.mobile.R

class RoomRedPackageTipsMessageViewHolder private constructor(
    private val binding: ItemRoomChatSystemTipsBinding
) : BaseMessageViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(
        ItemRoomChatSystemTipsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun bindMessage(chatRoomMessage: ChatRoomMessage) {
        val context = binding.root.context
        val attachment = chatRoomMessage.attachment
        val attach = attachment as? RoomRedPackageAttachment
        // A non-red-package attachment, a missing info object or a null nick all fall back to the
        // fixed literal.
        val name = attach?.roomRedPackageInfo?.nick ?: "Nova"
        binding.vipExclusiveTextView.text = context.getString(R.string.create_lucky_bag_tips, name)
        binding.vipExclusiveTextView.setTextColor(ContextCompat.getColor(binding.root.context, R.color.white))
    }
}
