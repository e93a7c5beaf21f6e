/*
 * Shows a tip row with a single button labelled with the message content, and tapping it reports a
 * gift click through the adapter's listener.
 */
package com.minevo.mobile.room.avroom.adapter.message.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelridor.erban.databinding.ItemRoomChatSendGiftToRoomOwnerTipsBinding
import com.pelridor.xchat_core.bean.ChatRoomMessage
import com.minevo.mobile.room.avroom.adapter.MessageSpannableAdapter

class SendGiftToRoomOwnerTipsViewHolder private constructor(
    private val binding: ItemRoomChatSendGiftToRoomOwnerTipsBinding
) : BaseMessageViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(
        ItemRoomChatSendGiftToRoomOwnerTipsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    /**
     * Does nothing when the holder is not attached to a MessageSpannableAdapter or that adapter
     * has no listener set.
     */
    private fun handleClick(view: View) {
        (bindingAdapter as? MessageSpannableAdapter)?.messageClickListener?.onGiftClick()
    }

    override fun bindMessage(chatRoomMessage: ChatRoomMessage) {
        // Set on each bind so a recycled row shows the button.
        binding.button.visibility = View.VISIBLE
        binding.button.text = chatRoomMessage.content
        binding.button.setOnClickListener {
            handleClick(it)
        }
    }
}
