/*
 * Shows a draggable floating image in the top-right area of the screen, picking a mirrored
 * drawable when the layout is right-to-left. The secondary constructor sizes the view to 40 by 32
 * dp, adds it to the given RelativeLayout and calls setFloatViewVisible(false) once it is in
 * place. When attached, it places itself using the screen's width and height rather than the
 * parent's size.
 */
package com.minevo.mobile.room.audio.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ConvertUtils
import com.minevo.mobile.R
import com.minevo.mobile.component.DraggableFloatView
import com.minevo.mobile.utils.Dimens
import com.minevo.mobile.utils.RtlUtils

class MusicBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DraggableFloatView(context, attrs, defStyleAttr) {
    /**
     * The drawable is chosen once, when the view is built, so a later change of layout direction
     * does not swap the image.
     */
    private val musicBoxImage = ImageView(context).apply {
        setImageResource(if (RtlUtils.isRtl()) R.drawable.ic_audio_room_music_box_rtl else R.drawable.ic_audio_room_music_box)
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
    }

    init {
        addView(musicBoxImage)
    }

    /**
     * The dp sizes are converted with the system display metrics, giving pixel values that
     * onAttachedToWindow later reads back as params.width.
     */
    constructor(context: Context, parentContainer: RelativeLayout) : this(context, null, 0) {
        layoutParams = ViewGroup.LayoutParams(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                40f,
                Resources.getSystem().displayMetrics
            ).toInt(),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                32f,
                Resources.getSystem().displayMetrics
            ).toInt()
        )
        parentContainer.addView(this)
        setFloatViewVisible(false)
    }

    override fun onAttachedToWindow() {
        // The cast needs RelativeLayout.LayoutParams, which holds once the view sits inside a
        // RelativeLayout as the secondary constructor arranges.
        val params = layoutParams as RelativeLayout.LayoutParams
        val parentHeight = Dimens.screenHeight
        // The top margin is the screen height minus ConvertUtils.dp2px(335f), so the position follows screen
        // height, not the parent's height.
        val topMargin = parentHeight - ConvertUtils.dp2px(335f)
        // The start margin is in pixels, with a fixed 10 px gap. For example, a 1080 px wide
        // screen at density 3 gives a width of 120 px and a start margin of 950 px.
        params.setMarginStart(Dimens.screenWidth - params.width - 10)
        params.topMargin = topMargin
        // Params are assigned again before super runs, so the new margins take effect through the
        // layout request this triggers.
        layoutParams = params
        super.onAttachedToWindow()
    }
}
