/*
 * Renders a banner that slides horizontally across the screen once per bind call and then hides
 * again. bind copies the model into the child views, measures the banner's natural width, then
 * builds a TranslateAnimation whose direction follows the layout direction and whose timing comes
 * from the piecewise-linear easeCurve. An animation listener toggles visibility and
 * activeOfAnimation, so the banner is shown only while the animation runs, and detaching from the
 * window cancels the animation.
 */
package com.minevo.mobile.feature.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.Interpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.minevo.mobile.R
import com.minevo.mobile.utils.RtlUtils
import com.minevo.mobile.view.WealthLevelView

import ui.animation.util.RtlUtils2

class ComingUserFloatingBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val wealthLevelView: WealthLevelView
    private val backgroundImageView: ImageView
    private val nicknameTextView: TextView
    private val carNameTextView: TextView
    /**
     * True from animation start to animation end, so callers can read it to tell whether a banner
     * is currently sliding.
     */
    var activeOfAnimation: Boolean = false

    var animation: TranslateAnimation? = null

    init {
        inflate(context, R.layout.view_coming_user_floating_banner, this)

        wealthLevelView = findViewById(R.id.wealth_level_view)!!
        backgroundImageView = findViewById(R.id.background_image_view)!!
        nicknameTextView = findViewById(R.id.nickname_text_view)!!
        carNameTextView = findViewById(R.id.car_name_text_view)!!

        // Starts hidden; only the animation listener set up in bind makes the banner visible.
        visibility = GONE
    }

    fun bind(uiModel: ComingUserFloatingBannerUIModel, animatorEnable: Boolean) {
        // With animations disabled nothing is updated, so the banner keeps its previous content
        // and position.
        if (!animatorEnable) return
        y = uiModel.y
        RtlUtils2.isRtl()
        wealthLevelView.setWealthLevel(uiModel.experLevel)
        backgroundImageView.setImageResource(uiModel.backgroundDrawableRes)
        nicknameTextView.text = uiModel.nickname

        val carName = uiModel.carName
        // A null or empty car name falls back to the no-car tip; otherwise the name is formatted
        // into the car tip string.
        carNameTextView.text = if (TextUtils.isEmpty(carName)) {
            context.getString(R.string.come_msg_tip_not_car)
        } else context.getString(R.string.come_msg_tip_car, carName)

        // Measuring with unspecified specs yields the banner's unconstrained width, used as the
        // offset on the side where the slide ends in LTR or starts in RTL.
        measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        val width = measuredWidth.toFloat()
        animation = if (RtlUtils.isRtl()) {
            TranslateAnimation(-width, ScreenUtil.getDisplayWidth().toFloat(), 0f, 0f)
        } else {
            TranslateAnimation(ScreenUtil.getDisplayWidth().toFloat(), -width, 0f, 0f)
        }

        animation?.duration = 2500
        // Piecewise-linear timing: in LTR, progress 0.16 maps to 3 × 0.16 = 0.48 and progress 0.95
        // to 0.48 + 0.06 × 0.79 = 0.5274, so the banner enters fast, nearly pauses, then speeds up
        // again; at progress 1 it reaches about 0.66 of the distance before being hidden.
        animation?.interpolator = Interpolator {
            easeCurve(
                rtlBreak1 = 0.13f, rtlInitialSlope = 3f, rtlBreak2 = 0.95f, rtlMidOffset = 0.39f,
                midSlope = 0.06f, rtlEndOffset = 0.43919998f, endSlope = 2.65f,
                ltrBreak1 = 0.16f, ltrBreak2 = 0.95f, ltrMidOffset = 0.48f,
                ltrEndOffset = 0.5274f, progress = it
            )
        }

        animation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                activeOfAnimation = true
                visibility = VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                activeOfAnimation = false
                visibility = GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })
        startAnimation(animation)
    }

    override fun onDetachedFromWindow() {
        animation?.cancel()
        super.onDetachedFromWindow()
    }

    private fun easeCurve(
        rtlBreak1: Float, rtlInitialSlope: Float,
        rtlBreak2: Float, rtlMidOffset: Float, midSlope: Float, rtlEndOffset: Float, endSlope: Float,
        ltrBreak1: Float, ltrBreak2: Float, ltrMidOffset: Float, ltrEndOffset: Float,
        progress: Float
    ): Float {
        return if (RtlUtils.isRtl()) {
            when {
                progress < rtlBreak1 -> rtlInitialSlope * progress
                progress < rtlBreak2 -> rtlMidOffset + midSlope * (progress - rtlBreak1)
                else -> rtlEndOffset + endSlope * (progress - rtlBreak2)
            }
        } else {
            when {
                progress < ltrBreak1 -> rtlInitialSlope * progress
                progress < ltrBreak2 -> ltrMidOffset + midSlope * (progress - ltrBreak1)
                else -> ltrEndOffset + endSlope * (progress - ltrBreak2)
            }
        }
    }
}
