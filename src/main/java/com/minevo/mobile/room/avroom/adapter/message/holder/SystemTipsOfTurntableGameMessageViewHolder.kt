/*
 * Shows turntable status tips whose wording depends on the attachment's first code. One code
 * announces a new turntable, one a closed turntable, and one a win with the prize pool. Each text
 * comes from a string resource filled with the turntable nick, and most are parsed as legacy HTML.
 */
package com.minevo.mobile.room.avroom.adapter.message.holder

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.pelridor.xchat_core.bean.ChatRoomMessage
import com.pelridor.xchat_core.im.attachment.RoomTurntableAttachment
import com.minevo.mobile.R

class SystemTipsOfTurntableGameMessageViewHolder(parent: ViewGroup) : SystemTipsMessageViewHolder(parent) {

    private val parentView = parent

    override fun bindMessage(chatRoomMessage: ChatRoomMessage) {
        addOnClickListener(binding.vipExclusiveTextView.id)
        val context = parentView.context
        val textView = binding.vipExclusiveTextView
        val attachment = chatRoomMessage.attachment as? RoomTurntableAttachment ?: return
        textView.tag = chatRoomMessage
        // Codes other than the three below leave the text from any earlier bind in place.
        when (attachment.first) {
            100022 -> {
                textView.text = HtmlCompat.fromHtml(
                    context.getString(
                        R.string.turntable_create,
                        attachment.turntableDetails.nick
                    ), HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            }
            100025 -> {
                // An active turntable gets plain text with a colored nick, while an inactive one
                // gets a fixed HTML string without the nick.
                if (attachment.turntableDetails.isActive) {
                    val builder = SpannableStringBuilder()
                    builder.append(
                            context.getString(
                                    R.string.turntable_close_tip, attachment.turntableDetails.nick
                            )
                    )
                    // Colors characters from 0 up to the nick's length in the fixed color, so a
                    // 5-character nick colors indices 0 to 4 (end exclusive at 5).
                    builder.setSpan(ForegroundColorSpan(Color.parseColor("#FFD82E")), 0, attachment.turntableDetails.nick.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    // Copied into an immutable SpannedString before being set on the view.
                    textView.text = SpannedString(builder)
                } else {
                    textView.text = HtmlCompat.fromHtml(
                            context.getString(R.string.turntable_close_tip_a),
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                }
            }
            100027 -> {
                textView.text = HtmlCompat.fromHtml(
                    context.getString(
                        R.string.turntable_win_tip2, attachment.turntableDetails.nick, attachment.turntableDetails.pond.toString()
                    ), HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            }
        }
    }

}
