/*
 * Shows a headwear decoration either as an SVGA animation or as a static picture, using two
 * children that both fill this FrameLayout. bindHeadwear picks a branch from the model's isSvga
 * flag and url, makes one child visible and hides or clears the other. The SVGA child is stopped
 * and cleared whenever a static picture is bound and when the layout leaves the window, so an
 * animation does not keep running behind it.
 */
package com.minevo.mobile.ui.reusable.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView

import com.opensource.svgaplayer.SVGAImageView
import com.pelridor.xchat_core.utils.loadPicture
import com.pelridor.xchat_framework.util.util.UrlHelper
import com.minevo.mobile.utils.SVGUtil

import com.pelridor.xchat_core.SIZE_SMALL_GIFT

import ig.HeadwearUiModel

class HeadWearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Static-picture child; it stays hidden until a non-SVGA model with a non-empty url is bound.
     */
    private val headwearImageView = AppCompatImageView(context).apply {
        visibility = View.GONE
    }

    val _headSvgaImageView = SVGAImageView(context).apply {
        visibility = View.GONE
    }

    /**
     * Both children match the parent's size, and the SVGA child is added second, so FrameLayout
     * draws it above the static picture.
     */
    init {
        headwearImageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        addView(headwearImageView)

        _headSvgaImageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        addView(_headSvgaImageView)
    }

    fun bindHeadwear(ui: HeadwearUiModel) {
        // The SVGA branch needs a non-empty url, so a model flagged as SVGA with an empty url
        // falls through to the empty-url branch.
        if (ui.isSvga && !ui.url.isNullOrEmpty()) {
            _headSvgaImageView.visibility = View.VISIBLE
            SVGUtil.playSvg(UrlHelper.resolveUrl(ui.url, UrlHelper.DEFAULT_OPTION), context, _headSvgaImageView)
            headwearImageView.visibility = View.GONE
            // Clearing the drawable drops the previous static picture rather than only hiding it.
            headwearImageView.setImageDrawable(null)
        } else if (ui.url.isNullOrEmpty()) {
            headwearImageView.visibility = View.GONE
            headwearImageView.setImageDrawable(null)
        } else {
            // The same SIZE_SMALL_GIFT value is passed as both the outer and the inner size.
            resetSvga()
            headwearImageView.visibility = View.VISIBLE
            val outerSize = SIZE_SMALL_GIFT
            headwearImageView.loadPicture(
                headwearImageView.context,
                ui.url,
                outerSize = outerSize,
                innerSize = outerSize,
                dontAnimate = true
            )
        }
    }

    /**
     * Hides the SVGA child, clears its content and stops its animation.
     */
    private fun resetSvga() {
        _headSvgaImageView.visibility = View.GONE
        _headSvgaImageView.clear()
        _headSvgaImageView.stopAnimation(true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        resetSvga()
    }
}
