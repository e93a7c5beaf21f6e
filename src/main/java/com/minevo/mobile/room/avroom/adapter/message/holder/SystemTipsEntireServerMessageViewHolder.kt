/*
 * Renders server-wide announcement tips in the room chat. Each bind resets the text view's
 * drawables and background, restyles it for game or PK announcements, builds a multi-colored text
 * from the attachment's segment list in the device language, and installs a click handler. That
 * handler sends the tap to a room, a game or the lucky-pull action through the adapter's listener,
 * depending on which attachment fields are set.
 */
package com.minevo.mobile.room.avroom.adapter.message.holder

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.LanguageUtils
import com.pelridor.xchat_core.bean.ChatRoomMessage
import com.pelridor.xchat_core.nim_attachment.CustomFullServiceAttachment
import com.minevo.mobile.R
import com.minevo.mobile.extend.clearDrawables
import com.minevo.mobile.extend.setDrawableLeft
import com.minevo.mobile.extend.setDrawableRight
import com.minevo.mobile.room.avroom.adapter.MessageSpannableAdapter
import util.CollectionUtils
import app.locale.LocaleUtils
import app.storage.ColorSpanUtils
import java.util.HashMap

class SystemTipsEntireServerMessageViewHolder(parent: ViewGroup) : SystemTipsMessageViewHolder(parent) {

    /**
     * Read once when the holder is created, so a later change of system language only shows in
     * holders built afterwards.
     */
    private val locale = LanguageUtils.getSystemLanguage()

    /**
     * Checks in a fixed order: a positive roomUid wins even if gameDetail is set, then gameDetail,
     * then isLuckyPulls. With none of them the tap does nothing.
     */
    private fun handleClick(attachment: CustomFullServiceAttachment, view: View) {
        val roomUid = attachment.roomUid
        val messageClickListener = (bindingAdapter as? MessageSpannableAdapter)?.messageClickListener
        if (roomUid > 0) {
            messageClickListener?.onPkRoomClick(roomUid, attachment.roomUserErbanNo)
        } else if (attachment.gameDetail != null) {
            messageClickListener?.onGameClick(attachment.gameDetail)
        } else if (attachment.isLuckyPulls) {
            messageClickListener?.onLuckyPullsClick()
        }
    }

    override fun bindMessage(chatRoomMessage: ChatRoomMessage) {
        // Any other attachment type returns before touching the view, leaving whatever an earlier
        // bind put there.
        val attachment = chatRoomMessage.attachment as? CustomFullServiceAttachment ?: return
        val textView = binding.vipExclusiveTextView.apply {
            // A recycled row may still carry a game or PK icon and background, so both are reset
            // before restyling.
            clearDrawables()
            setBackgroundResource(R.drawable.shape_room_message_bg)
        }

        // isGame is checked first, so an attachment flagged as both game and PK gets the game
        // styling.
        if (attachment.isGame) {
            textView.background = ResourceUtils.getDrawable(R.drawable.bg_msg_game_tips)
            // Arabic places the icon on the left and other languages place it on the right.
            if (LocaleUtils.isArabic()) {
                textView.setDrawableLeft(R.drawable.ic_live_msg_game)
            } else {
                textView.setDrawableRight(R.drawable.ic_live_msg_game)
            }
            textView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            // Sets 10dp of padding on each horizontal side and none vertically, so a display
            // density of 3.0 gives 30px. The conversion uses the system display metrics, not the
            // view's context.
            textView.setPadding(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    10f,
                    Resources.getSystem().displayMetrics
                ).toInt(), 0,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    10f,
                    Resources.getSystem().displayMetrics
                ).toInt(), 0
            )
        } else if (attachment.isPk) {
            textView.background = ResourceUtils.getDrawable(R.drawable.bg_pk_mode_message)
            if (LocaleUtils.isArabic()) {
                textView.setDrawableLeft(R.drawable.ic_pk_msg_flag)
            } else {
                textView.setDrawableRight(R.drawable.ic_pk_msg_flag)
            }
            textView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            textView.setPadding(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    10f,
                    Resources.getSystem().displayMetrics
                ).toInt(), 0,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    10f,
                    Resources.getSystem().displayMetrics
                ).toInt(), 0
            )
        }

        val fullService = attachment.fullService
        // An empty segment list stops here, so this bind sets no text and no click listener.
        if (CollectionUtils.isEmpty(fullService)) return
        val dataList = mutableListOf<Map<String, Any>>()
        fullService.forEach {
            // A capacity of 2 fits the two keys a segment can hold: its text and, if it parses,
            // its color.
            val map = HashMap<String, Any>(2)
            // Text for the current language, falling back to the default string
            val s = when {
                "en".equals(locale.language, true) -> it.en ?: it.string
                "ar".equals(locale.language, true) -> it.ar ?: it.string
                "in".equals(locale.language, true) -> it.`in` ?: it.string
                "pt".equals(locale.language, true) -> it.pt ?: it.string
                "ru".equals(locale.language, true) -> it.ru ?: it.string
                "es".equals(locale.language, true) -> it.es ?: it.string
                else -> it.en ?: it.string
            }
            map["string"] = s
            // Example: "#FF0000" becomes 0xFFFF0000. A missing or malformed color leaves the
            // segment in the text view's own color.
            runCatching { Color.parseColor(it.color) }.onSuccess { color -> map["color"] = color }
            dataList.add(map)
        }
        // Segments are passed in list order, one map each.
        textView.text = ColorSpanUtils.buildSpannable(dataList)
        textView.setOnClickListener {
            handleClick(attachment, it)
        }
    }
}
