/*
 * Shows a room's online count as white 12sp text next to an icon that plays a wave animation while
 * someone is speaking. The children are built in code in init; updateOnlineNum then refreshes the
 * number and the icon together, and each call loads the icon again.
 */
package com.minevo.mobile.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat

import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.minevo.mobile.R
import com.minevo.mobile.utils.Dimens

class RoomOnlineNumTipsView(context: Context, attrs: AttributeSet?) :
    LinearLayoutCompat(context, attrs) {

    /**
     * 在线图标
     */
    private val onlineIcon: AppCompatImageView

    /**
     * 在线人数
     */
    private val onlineNumText: AppCompatTextView

    init {
        onlineIcon = AppCompatImageView(context)
        onlineIcon.layoutParams =
            LayoutParams(Dimens.marginMedium, Dimens.marginMedium)

        onlineNumText = AppCompatTextView(context)
        onlineNumText.layoutParams =
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                marginStart = Dimens.dpToPx(4)
            }
        onlineNumText.textSize = 12f
        // Turning off font padding removes the extra space above and below the glyphs, so the
        // text's height follows its letters closely.
        onlineNumText.includeFontPadding = false
        onlineNumText.setTextColor(Color.WHITE)

        addView(onlineIcon)
        addView(onlineNumText)
    }

    /**
     * The count is written as a plain decimal string with no grouping or abbreviation, so 12345
     * shows as "12345". When nobody is speaking, resource id 0 goes to the same loader in place of
     * the wave drawable.
     */
    fun updateOnlineNum(onlineNum: Long, isSpeaking: Boolean) {
        onlineNumText.text = "$onlineNum"
        if (isSpeaking) {
            ImageLoadUtils.loadGifImage(context, R.drawable.ic_wave, onlineIcon)
        } else {
            ImageLoadUtils.loadGifImage(context, 0, onlineIcon)
        }
    }

}
