/*
 * Restyles the system tip row for the message of a couple going up the mic. It swaps in the couple
 * background, puts the icon on the left for Arabic and on the right otherwise, and aligns the text
 * to the start and centers it vertically. The text comes from a formatted string that holds both
 * nicknames and is parsed as HTML in legacy mode.
 */
package com.minevo.mobile.room.avroom.adapter.message.holder

import android.view.Gravity
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.blankj.utilcode.util.ResourceUtils
import com.pelridor.xchat_core.bean.ChatRoomMessage
import com.pelridor.xchat_core.im.attachment.LoverUpMicAnimAttachment
import com.minevo.mobile.R
import com.minevo.mobile.extend.setDrawableLeft
import com.minevo.mobile.extend.setDrawableRight
import app.locale.LocaleUtils

class CoupleUpMicTipsMessageViewHolder(parent: ViewGroup) : SystemTipsMessageViewHolder(parent) {

    override fun bindMessage(chatRoomMessage: ChatRoomMessage) {
        binding.vipExclusiveTextView.background =
            ResourceUtils.getDrawable(R.drawable.bg_cp_up_mic_tips)
        if (LocaleUtils.isArabic()) {
            binding.vipExclusiveTextView.setDrawableLeft(R.drawable.ic_cp_up_mic_tips)
        } else {
            binding.vipExclusiveTextView.setDrawableRight(R.drawable.ic_cp_up_mic_tips)
        }
        binding.vipExclusiveTextView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        // The cast throws when the attachment is some other class. getMessageType gives this
        // holder's type 9 only for route sendMessageReport with first 100020.
        val attachment = chatRoomMessage.attachment as LoverUpMicAnimAttachment
        binding.vipExclusiveTextView.text = HtmlCompat.fromHtml(
            binding.vipExclusiveTextView.context.getString(
                R.string.s_1540_sweet_cp_,
                attachment.firstNick,
                attachment.secondNick
            ),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }

}
