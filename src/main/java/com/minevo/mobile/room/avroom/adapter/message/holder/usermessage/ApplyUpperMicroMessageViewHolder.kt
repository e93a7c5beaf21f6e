/*
 * Renders a chat-room request to join the mic as one text line inside the bubble: the applicant's
 * nickname, tinted by VIP level when the member is a VIP, followed by a tappable request phrase.
 * bindMessage first copies the attachment's member onto the message so that the base bind runs
 * with the applicant as the message's member. It then rebuilds the span text on the single
 * nickView. A tap on the phrase is forwarded to the adapter's messageClickListener through
 * onExtraClick.
 */
package com.minevo.mobile.room.avroom.adapter.message.holder.usermessage

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.pelridor.xchat_core.bean.ChatRoomMessage
import com.pelridor.xchat_core.im.attachment.ApplyUpperMicroAttachment
import com.minevo.mobile.R
import com.minevo.mobile.room.avroom.adapter.MessageSpannableAdapter
import com.minevo.mobile.view.VipExclusiveTextView

/**
 * 申请上麦消息
 */
class ApplyUpperMicroMessageViewHolder(private val container: ViewGroup) : UserMessageViewHolder(container) {

    /**
     * Created once per holder and added to bubbleLayout in init; each bind only replaces its text.
     */
    private val nickView = VipExclusiveTextView(context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        textDirection = View.TEXT_DIRECTION_LOCALE
        textSize = 12f
        setTextColor(Color.WHITE)
    }

    /**
     * Installed as the view's own click listener, so a tap outside the clickable phrase is taken
     * by this no-op.
     */
    private fun ignoreClick(view: View) {}

    /**
     * Despite the name, this only sets a color span over [start, end) in the builder and appends
     * nothing. A negative start or end skips the span.
     */
    private fun appendVipSpan(vipId: Int, targetBuilder: SpannableStringBuilder, start: Int, end: Int) {
        val vipColor = VipExclusiveTextView.colorForVipLevel(vipId, Color.WHITE)
        val foregroundColorSpan = ForegroundColorSpan(vipColor)
        if (start >= 0 && end >= 0) {
            targetBuilder.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    init {
        bubbleLayout.addView(nickView)
    }

    override fun bindMessage(chatRoomMessage: ChatRoomMessage) {
        // The safe cast only copies the member when the attachment is an ApplyUpperMicroAttachment
        // with a non-null member. The message is changed in place before the base bind sees it.
        super.bindMessage(chatRoomMessage.apply { (attachment as? ApplyUpperMicroAttachment)?.imChatRoomMember?.also { imChatRoomMember = it } })
        nickView.apply {
            val imChatRoomMember = (chatRoomMessage.attachment as ApplyUpperMicroAttachment).imChatRoomMember
            var nick = imChatRoomMember.nick
            val spannableStringBuilder = SpannableStringBuilder("").append(nick)
            if (imChatRoomMember.isVipStatus) {
                // The builder holds only the nick at this point, so start is 0. For example, the
                // nick "Ann" gives a span of 0..3.
                appendVipSpan(imChatRoomMember.vipId, spannableStringBuilder, spannableStringBuilder.length - nick.length, spannableStringBuilder.length)
            }
            val s = context.getString(R.string.s_request_connect_mic)
            spannableStringBuilder.append(" ").append(s)
            // The span covers exactly the appended phrase. With nick "Ann" and a 10-character
            // phrase, the text is 14 characters long and the span is 4..14, so the separating
            // space is not clickable.
            spannableStringBuilder.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        (bindingAdapter as? MessageSpannableAdapter)?.messageClickListener?.onExtraClick()
                    }

                    // Super is not called, so ClickableSpan's default underline and link coloring
                    // are not applied and the phrase is drawn in this fixed color.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = ContextCompat.getColor(context, R.color.color_ffee60D5)
                        ds.linkColor = Color.TRANSPARENT
                    }
                },
                spannableStringBuilder.toString().length - s.length,
                spannableStringBuilder.toString().length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            text = spannableStringBuilder
            // LinkMovementMethod routes touches to the ClickableSpan; without it onClick would
            // never fire.
            movementMethod = LinkMovementMethod.getInstance()
            setOnClickListener { ignoreClick(it) }
        }
    }
}
