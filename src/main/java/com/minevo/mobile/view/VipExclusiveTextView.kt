/*
 * A text view that colors its text by VIP level. The companion maps levels 1..7 to WaveColor
 * values and falls back to a caller-supplied color. Both apply methods set that color and mark the
 * view selected; applyVipColorAndText also replaces the text.
 */
package com.minevo.mobile.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorInt
import com.qualerix.androidx.widget.EmojiTextView
import com.minevo.mobile.utils.WaveColor

/**
 * VIP专属文字：标颜色
 */
class VipExclusiveTextView : EmojiTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    companion object {
        // These colors are read from WaveColor once, when the companion is initialised, not on
        // each call.
        @ColorInt
        private val VIP1_COLOR = WaveColor.WaveVip1.color

        @ColorInt
        private val VIP2_COLOR = WaveColor.WaveVip2.color

        @ColorInt
        private val VIP3_COLOR = WaveColor.WaveVip3.color

        @ColorInt
        private val VIP4_COLOR = WaveColor.WaveVip4.color

        @ColorInt
        private val VIP5_COLOR = WaveColor.WaveVip5.color

        @ColorInt
        private val VIP6_COLOR = WaveColor.WaveVip6.color

        @ColorInt
        private val VIP7_COLOR = WaveColor.WaveVip7.color

        @ColorInt
        private val DEFAULT_COLOR = WaveColor.WaveVip1.color

        // Any level outside 1..7 returns defaultColor. For example, level 0 or 8 gives
        // defaultColor, while level 3 gives VIP3_COLOR.
        fun colorForVipLevel(vipLevel: Int, @ColorInt defaultColor: Int): Int {
            var color = defaultColor
            when (vipLevel) {
                1 -> color = VIP1_COLOR
                2 -> color = VIP2_COLOR
                3 -> color = VIP3_COLOR
                4 -> color = VIP4_COLOR
                5 -> color = VIP5_COLOR
                6 -> color = VIP6_COLOR
                7 -> color = VIP7_COLOR
            }
            return color
        }
    }

    fun applyVipColor(
            vipLevel: Int,
            @ColorInt defaultColor: Int) {
        setTextColor(colorForVipLevel(vipLevel, defaultColor))
        // Being selected is one of the conditions under which TextView scrolls a marquee
        // ellipsize, if the layout sets one.
        isSelected = true
    }

    /**
     * Does the same as applyVipColor and then replaces the text with content.
     */
    fun applyVipColorAndText(
            vipLevel: Int,
            content: String,
            @ColorInt defaultColor: Int) {
        setTextColor(colorForVipLevel(vipLevel, defaultColor))
        isSelected = true
        text = content
    }
}
