/*
 * Shows a turntable win announcement for messages carrying a turntable attachment. The text comes
 * from an HTML-formatted string resource filled with the winner's nick and gold amount.
 */
package com.minevo.mobile.room.avroom.adapter.message.holder

import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.pelridor.xchat_core.bean.ChatRoomMessage
import com.pelridor.xchat_core.im.attachment.RoomTurntableAttachment
import com.minevo.mobile.R

class SystemTipsOfFullTurntableGameMessageViewHolder(parent: ViewGroup) : SystemTipsMessageViewHolder(parent) {

    private val parentView = parent

    override fun bindMessage(chatRoomMessage: ChatRoomMessage) {
        // Called before the attachment check, so it runs on every bind even when the cast fails.
        addOnClickListener(binding.vipExclusiveTextView.id)

        val textView = binding.vipExclusiveTextView
        val attachment =
            chatRoomMessage.attachment as? RoomTurntableAttachment ?: return
        val details = attachment.turntableDetails
        // Set only after a successful cast, so on a failed cast the tag keeps the message from an
        // earlier bind.
        textView.tag = chatRoomMessage
        // With null details, the text from any earlier bind is cleared.
        textView.text = null
        if (details != null) {
            val context = textView.context
            textView.text = HtmlCompat.fromHtml(
                context.getString(
                    R.string.turntable_win_tip2, details.nick, details.gold.toString()
                ), HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }
    }
}
