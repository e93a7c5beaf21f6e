/*
 * Builds a small label from an icon followed by white text, with both child views created in code.
 * The public methods restyle the same two views in place, so what shows is the last call's
 * settings plus whatever that call leaves untouched. Every call except bindRoomType's fallback
 * branch applies the same look: the rounded background, small padding, visible text and a 14dp
 * square icon.
 */
package com.minevo.mobile.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.utils.Dimens
import com.minevo.mobile.utils.RoomType

class RoomLabelView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * 标签图标
     */
    var iconView: AppCompatImageView

    /**
     * 标签文本
     */
    var textView: TextView

    /**
     * The icon starts 18dp tall with wrapping width; each tag style later replaces this with a
     * 14dp square, so the 18dp height only applies before the first such call.
     */
    init {
        iconView = AppCompatImageView(context)
        iconView.layoutParams =
            LayoutParams(LayoutParams.WRAP_CONTENT, Dimens.dpToPx(18))

        textView = TextView(context)
        textView.layoutParams =
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        textView.setTextColor(Color.WHITE)
        textView.textSize = 11f
        // Only the start side is padded, giving a 2dp gap between the icon and the text.
        textView.setPadding(Dimens.dpToPx(2), 0, 0, 0)

        gravity = Gravity.CENTER
        addView(iconView)
        addView(textView)
    }

    /**
     * Shared by showRecommendLabel and bindRoomType; it makes the text visible and restores
     * padding after bindRoomType has hidden and cleared them.
     */
    private fun showTag(res: Int, text: String) {
        setBackgroundResource(R.drawable.shape_transparent44_radius25)
        setPadding(
            Dimens.marginSmall,
            Dimens.marginXSmall,
            Dimens.marginSmall,
            Dimens.marginXSmall
        )
        textView.visibility = VISIBLE
        textView.text = text
        iconView.layoutParams =
            LayoutParams(Dimens.dpToPx(14), Dimens.dpToPx(14))
        iconView.setImageResource(res)
    }

    fun showRecommendLabel() {
        showTag(R.mipmap.ic_recommend_tag, context.getString(R.string.s_recommend))
        // bindLabel and showOfficialTag leave alpha unchanged, so they show only if an earlier
        // call left it at 1; this method resets it itself.
        alpha = 1f
    }

    /**
     * Text is hidden and padding cleared before the type is checked, so a matched type gets them
     * back through showTag while any other type keeps them off.
     */
    fun bindRoomType(@RoomType type: Int?) {
        textView.visibility = GONE
        setPadding(0, 0, 0, 0)
        // Types 4, 6, 9 and 3 set alpha to 1, so a label hidden by an earlier bind shows again.
        if (type == 4) {
            showTag(R.mipmap.ic_three_seats_tag, context.getString(R.string.s_1400_3_seats))
            alpha = 1f
        } else if (type == 6) {
            showTag(R.mipmap.ic_seven_seats_tag, context.getString(R.string.s_1400_7_seats))
            alpha = 1f
        } else if (type == 9) {
            showTag(R.mipmap.ic_single_seats_tag, context.getString(R.string.s_1400_single))
            alpha = 1f
        } else if (type == 3) {
            showTag(R.mipmap.ic_audio_seats_tag, context.getString(R.string.s_1400_live))
            alpha = 1f
        } else {
            // A null or unlisted type lands here; alpha 0 makes the label invisible while it still
            // measures and keeps its space in the parent, unlike GONE.
            alpha = 0f
        }
    }

    fun bindLabel(imgUrl: String?, text: String?) {
        setBackgroundResource(R.drawable.shape_transparent44_radius25)
        setPadding(
            Dimens.marginSmall,
            Dimens.marginXSmall,
            Dimens.marginSmall,
            Dimens.marginXSmall
        )
        textView.visibility = VISIBLE
        // A null text or URL becomes an empty string, and the 14dp icon size is passed to the
        // loader as both width and height.
        textView.text = text ?: ""
        val iconLength = Dimens.dpToPx(14)
        iconView.layoutParams =
            LayoutParams(iconLength, iconLength)
        iconView.loadPicture(
            context,
            imgUrl ?: "",
            iconLength,
            iconLength,
            R.mipmap.ic_room_exception
        )
    }

    /**
     * Repeats showTag's styling inline, with the official string and icon.
     */
    fun showOfficialTag() {
        setBackgroundResource(R.drawable.shape_transparent44_radius25)
        setPadding(
            Dimens.marginSmall,
            Dimens.marginXSmall,
            Dimens.marginSmall,
            Dimens.marginXSmall
        )
        textView.visibility = VISIBLE
        textView.text = context.getString(R.string.s_1400_official)
        iconView.layoutParams =
            LayoutParams(Dimens.dpToPx(14), Dimens.dpToPx(14))
        iconView.setImageResource(R.mipmap.ic_room_official_tag)
    }
}
