/*
 * Renders room notices in the chat bubble with a single text view built in code. If the sender has
 * a car name, the text is the HTML-formatted "is driving" string with the nickname coloured by VIP
 * level. Otherwise a special room (isSpecialRoom from the parent) shows a gender-based greeting,
 * and a normal room shows the nickname followed by the "enter the room" text. The nickname is
 * coloured there only when the member has VIP status.
 */
package com.minevo.mobile.room.avroom.adapter.message.holder.usermessage

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.pelridor.xchat_core.bean.ChatRoomMessage
import com.minevo.mobile.R
import com.minevo.mobile.view.VipExclusiveTextView

/**
 * notification message viewholder
 *
 */
class NotificationMessageViewHolder(
    private val parent: ViewGroup,
) : UserMessageViewHolder(parent) {

    /**
     * Created programmatically rather than inflated. textSize 12f is in sp, and locale text
     * direction keeps the order right in RTL locales.
     */
    private val nicknameView = VipExclusiveTextView(context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        textSize = 12f
        textDirection = View.TEXT_DIRECTION_LOCALE
        setTextColor(Color.WHITE)
    }

    init {
        bubbleLayout.addView(nicknameView)
    }

    /**
     * Apply VIP color span to the name in the content
     * 给内容中的名字应用VIP颜色
     */
    private fun applyVipColorSpan(
        vipId: Int,
        spannableString: SpannableStringBuilder,
        nameStart: Int,
        nameEnd: Int,
    ) {
        val defaultColor = Color.WHITE
        // The colour is looked up from vipId, with white passed as the second argument.
        val vipColor = VipExclusiveTextView.colorForVipLevel(vipId, defaultColor)
        val colorSpan = ForegroundColorSpan(vipColor)

        // Apply VIP color span to the name
        // 给名字应用VIP颜色
        val nameStartIndex = nameStart
        val nameEndIndex = nameEnd
        // Negative bounds return without a span, because setSpan rejects negative indices with an
        // exception.
        if (nameStartIndex < 0 || nameEndIndex < 0) return
        spannableString.setSpan(colorSpan, nameStartIndex, nameEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    override fun bindMessage(chatRoomMessage: ChatRoomMessage) {
        super.bindMessage(chatRoomMessage)
        // Both branches read the same member fields but format the non-car case differently.
        if (isSpecialRoom()) {
            val member = chatRoomMessage.imChatRoomMember
            val car_name = member.car_name
            val nick = member.nick
            val string = SpannableStringBuilder("")

            // The span covers [0, nick.length), which assumes the formatted string starts with the
            // nickname. The try/catch keeps a span failure, such as text shorter than the
            // nickname, from breaking the row; the text is still shown, just uncoloured.
            if (!TextUtils.isEmpty(car_name)) {
                val spanned =
                    HtmlCompat.fromHtml(context.getString(R.string.s_s_is_driving_, nick, car_name), HtmlCompat.FROM_HTML_MODE_LEGACY)
                val span = SpannableString.valueOf(spanned)
                try {
                    val textColor = VipExclusiveTextView.colorForVipLevel(member.vipId, Color.WHITE)
                    span.setSpan(ForegroundColorSpan(textColor), 0, nick.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                string.append(span)
            } else if (member.checkGender(1)) {
                string.append(nicknameView.context.getString(R.string.s_handsome_guy, nick))
            } else {
                string.append(nicknameView.context.getString(R.string.empty_s_beauty2, nick))
            }
            nicknameView.text = string
        } else {
            val imChatRoomMember = chatRoomMessage.imChatRoomMember
            val nick = imChatRoomMember.nick
            val car_name = imChatRoomMember.car_name

            // Same driving text as the special-room branch, but assigned directly without a
            // wrapping builder.
            if (!TextUtils.isEmpty(car_name)) {
                val spanned =
                    HtmlCompat.fromHtml(context.getString(R.string.s_s_is_driving_, nick, car_name), HtmlCompat.FROM_HTML_MODE_LEGACY)
                val span = SpannableString.valueOf(spanned)

                try {
                    val textColor = VipExclusiveTextView.colorForVipLevel(imChatRoomMember.vipId, Color.WHITE)
                    span.setSpan(ForegroundColorSpan(textColor), 0, nick.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                nicknameView.text = span
            } else {
                // The builder holds only the nickname, so the span start is length minus
                // nick.length = 0 and the end is nick.length. For "Ali", the span is [0, 3).
                val spannableString = SpannableStringBuilder(nick)

                // Apply VIP color to the name if the user is VIP
                // 如果用户是VIP，给名字应用VIP颜色
                val isVipUser: Boolean = imChatRoomMember.isVipStatus
                // Non-VIP names keep the view's white text colour.
                if (isVipUser) {
                    applyVipColorSpan(
                        imChatRoomMember.vipId,
                        spannableString,
                        spannableString.length - nick.length,
                        spannableString.length
                    )
                }


                // Append "Enter the Room" text with default color
                spannableString.append(" ").append(context.getString(R.string.s_enter_the_room))
                nicknameView.text = spannableString
            }
        }


    }

}
