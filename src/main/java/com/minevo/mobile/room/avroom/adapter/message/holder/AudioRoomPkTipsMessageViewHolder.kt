/*
 * Styles a chat-room system tip row as a PK-mode notice. It reuses the parent holder's text view
 * and replaces its background, flag icon, gravity and text.
 */
package com.minevo.mobile.room.avroom.adapter.message.holder

import android.view.Gravity
import android.view.ViewGroup
import com.blankj.utilcode.util.ResourceUtils
import com.pelridor.xchat_core.bean.ChatRoomMessage
import com.minevo.mobile.R
import com.minevo.mobile.extend.setEndDrawable
import com.minevo.mobile.extend.setStartDrawable
import language.LanguageHelper

class AudioRoomPkTipsMessageViewHolder(parent: ViewGroup) : SystemTipsMessageViewHolder(parent) {

    /**
     * The message content is not read, so every PK tip shows the same fixed text.
     */
    override fun bind(chatRoomMessage: ChatRoomMessage) {
        with(binding.vipExclusiveTextView) {
            background = ResourceUtils.getDrawable(R.drawable.bg_pk_mode_message)
            // In right-to-left layouts the flag goes on the start side instead of the end side, so
            // it sits on the same physical side either way.
            if (LanguageHelper.isRtl()) {
                setStartDrawable(
                    this,
                    R.drawable.ic_pk_msg_flag,
                )
            } else {
                setEndDrawable(
                    this,
                    R.drawable.ic_pk_msg_flag,
                )
            }
            // START rather than LEFT lets the text alignment mirror in RTL as well.
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            text = "The internal camps PK in Room has started, click to have a look!"

        }
    }

}
