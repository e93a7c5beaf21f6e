/*
 * Displays a row of three overlapping circular avatars for the week-star ranking and opens the
 * week-rank web page when tapped. Construction styles the container and adds three placeholder
 * icons. The avatars are replaced only when setToggle(true) runs, which rebuilds the children from
 * whatever model setUiModel last stored, so callers set the model before toggling on.
 * setToggle(false) starts the slide-out animator and hides the view.
 */
package com.minevo.mobile.room.gift.weekstargiftlabelview

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.pelridor.xchat_core.SIZE_SMALL_HEAD_PORTRAIT
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.netease.nim.uikit.common.ui.imageview.CircleImageView
import com.minevo.mobile.feature.web.CommonWebViewActivity
import com.minevo.mobile.utils.Dimens
import com.minevo.mobile.view.StackLayout
import io.reactivex.disposables.CompositeDisposable

internal class WeekStarGiftLabelView(
    context: Context,
    attrs: AttributeSet?
) : StackLayout(context, attrs) {
    private var uiModel: WeekStarGiftLabelUiModel? = null

    private var toggle = false

    private val hideAnimator: ObjectAnimator
    private val showAnimator: ObjectAnimator
    private val disposables = CompositeDisposable()

    init {
        // Both animators move the view by one screen width along translationX. setToggle starts
        // one and cancels the other, so they do not run at the same time.
        hideAnimator = ObjectAnimator.ofFloat(this@WeekStarGiftLabelView, "translationX", 1f, -Dimens.screenWidth.toFloat()).apply {
            duration = 250
            target = this@WeekStarGiftLabelView
            repeatCount = 0
        }
        showAnimator = ObjectAnimator.ofFloat(this@WeekStarGiftLabelView, "translationX", Dimens.screenWidth.toFloat(), 1f).apply {
            duration = 250
            target = this@WeekStarGiftLabelView
            repeatCount = 0
        }

        setBackgroundResource(R.drawable.bg_week_star_gift_label)
        setPaddingRelative(
            Dimens.marginSmall,
            Dimens.marginSmall,
            Dimens.dpToPx(85),
            Dimens.marginSmall
        )
        childGravity = Gravity.LEFT_OR_TOP
        gravity = Gravity.RIGHT_OR_BOTTOM
        layoutDirection = LAYOUT_DIRECTION_LTR
        orientation = Orientation.HORIZONTAL
        // Negative spacing makes neighbouring avatars overlap by marginMedium.
        spacing = -(Dimens.marginMedium.toFloat())
        setOnClickListener { openWeekRank(this, it) }

        // 数据加载前先显示三个占位头像
        repeat(3) {
            addView(
                CircleImageView(context).apply { setImageResource(R.drawable.room_icon_ask) },
                ViewGroup.LayoutParams(Dimens.dpToPx(24), Dimens.dpToPx(24))
            )
        }
    }

    private fun openWeekRank(owner: WeekStarGiftLabelView, view: View) {
        CommonWebViewActivity.start(owner.context, UriProvider.weekRankOfH5())
    }

    fun setToggle(isToggle: Boolean) {
        toggle = isToggle
        if (isToggle) {
            // Children are rebuilt on every toggle-on, so repeated calls do not pile up avatars.
            // If the model has fewer than three avatars, getOrNull returns null and the fallback
            // source is loaded for the remaining slots.
            removeAllViews()
            repeat(3) { i ->
                addView(
                    CircleImageView(context).apply {
                        loadPicture(context, uiModel?.avatarImageUIModels?.getOrNull(i) ?: "", SIZE_SMALL_HEAD_PORTRAIT, SIZE_SMALL_HEAD_PORTRAIT)
                    },
                    ViewGroup.LayoutParams(Dimens.dpToPx(24), Dimens.dpToPx(24))
                )
            }
            requestLayout()
            showAnimator.start()
            hideAnimator.cancel()
            visibility = VISIBLE
        } else {
            showAnimator.cancel()
            hideAnimator.start()
            visibility = GONE
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        disposables.dispose()
    }

    companion object {
        @JvmStatic
        fun setUiModel(view: WeekStarGiftLabelView, uiModel: WeekStarGiftLabelUiModel?) {
            // This only stores the model; nothing is redrawn until setToggle(true) is called.
            view.uiModel = uiModel
        }
    }
}
