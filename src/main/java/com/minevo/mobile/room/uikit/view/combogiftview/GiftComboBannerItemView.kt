/*
 * Shows one combo-gift banner as a FrameLayout. It inflates its binding, pads itself by layout
 * direction and starts a slide-in animation as soon as it is constructed. When the slide-in ends,
 * the combo count text becomes visible and pulses with a scale animation. bindItem fills the
 * images and texts from a GiftComboBannerItemUIModel, rewrites the "xN" count only when it exceeds
 * the last seen value, stamps startTime and sets animState to LOADING. Detaching drops the binding
 * and cancels the slide-in, so later bindItem calls return without doing anything.
 */
package com.minevo.mobile.room.uikit.view.combogiftview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.AnticipateOvershootInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import com.pelridor.erban.databinding.ItemGiftComboBannerBinding
import com.pelridor.xchat_core.SIZE_DEFAULT_GIFT
import com.pelridor.xchat_core.SIZE_MEDIUM_HEAD_PORTRAIT
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.utils.Dimens
import ui.animation.util.RtlUtils2

class GiftComboBannerItemView @JvmOverloads constructor(context: Context) : FrameLayout(context) {

	private var binding: ItemGiftComboBannerBinding? = null
	private var enterAnimation: TranslateAnimation? = null

	var itemUIModel: GiftComboBannerItemUIModel? = null
		private set

	/**
	 * Holds the last combo count seen, not necessarily the one on screen. It starts at 0, so the
	 * first positive count is always shown.
	 */
	private var lastComboNum: Long = 0

	private fun playEnterAnimation() {
		val animation = if (RtlUtils2.isRtl()) {
			// The cast throws if the animation resource does not produce a TranslateAnimation.
			AnimationUtils.loadAnimation(context, R.anim.anim_combo_gift_in_ar) as TranslateAnimation
		} else {
			AnimationUtils.loadAnimation(context, R.anim.anim_combo_gift_in) as TranslateAnimation
		}

		enterAnimation = animation

		animation.setAnimationListener(object : Animation.AnimationListener {
			override fun onAnimationStart(animation: Animation) {}

			override fun onAnimationRepeat(animation: Animation) {}

			// The count text is kept hidden until the slide-in has finished.
			override fun onAnimationEnd(animation: Animation) {
				binding?.giftComboCountTextView?.visibility = View.VISIBLE
				playScaleAnimation()
			}
		})
		startAnimation(animation)
	}

	init {
		inflateLayout(context)
	}

	private fun inflateLayout(context: Context) {

		binding = ItemGiftComboBannerBinding.inflate(LayoutInflater.from(context), this, true)

		if (RtlUtils2.isRtl()) {
			// The medium margin goes on the leading edge and none on the trailing edge, mirrored
			// for RTL.
			setPadding(0, Dimens.marginXSmall, Dimens.marginMedium, Dimens.marginXSmall)
		} else {
			setPadding(Dimens.marginMedium, Dimens.marginXSmall, 0, Dimens.marginXSmall)
		}

		initView()
	}

	private fun initView() {
		playEnterAnimation()
	}

	fun playScaleAnimation() {
		// Shrinks from 1.2x to 0.8x around the center over 200 ms, and fillAfter leaves the text
		// at 0.8x.
		val scaleAnimation = ScaleAnimation(1.2f, 0.8f, 1.2f, 0.8f,
			Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
		scaleAnimation.duration = 200
		scaleAnimation.interpolator = AnticipateOvershootInterpolator() // 设置插值器
		scaleAnimation.fillAfter = true  // 保持动画结束后的状态

		binding?.giftComboCountTextView?.startAnimation(scaleAnimation)
	}

	fun bindItem(itemUIModel: GiftComboBannerItemUIModel?) {


		// The binding is null after detaching, so a late bind is ignored.
		binding ?: return
		itemUIModel ?: return

		binding?.giftIconImageView?.let {
			it.loadPicture(context, itemUIModel.giftUrl, SIZE_DEFAULT_GIFT, SIZE_DEFAULT_GIFT,
				skipMemoryCache = false)
		}

		binding?.senderAvatarImageView?.let {
			it.loadPicture(context, itemUIModel.avatar,
				SIZE_MEDIUM_HEAD_PORTRAIT, SIZE_MEDIUM_HEAD_PORTRAIT,
				R.drawable.ic_circle_empty, circle = true, skipMemoryCache = false)
		}

		binding?.nickTextView?.text = itemUIModel.title
		binding?.subtitleTextView?.text = itemUIModel.subtitle
		binding?.backgroundImageView?.setBackgroundResource(itemUIModel.backgroundDrawableRes)
		binding?.bannerSuffixImageView?.setImageResource(itemUIModel.bannerSuffixDrawableRes)

		/**
		 * 动态增加礼物连击数目
		 */

		val currentComboNum = itemUIModel.comboRangEnd

		// With comboFrequencyCount 0, the count text stays unchanged.
		if (itemUIModel.comboFrequencyCount > 0) {
			// A single-gift send uses comboRangEnd, while larger sends use comboFrequencyCount.
			// For example, with lastComboNum 3 a value of 5 shows "x5". A later 4 keeps "x5" on
			// screen but resets lastComboNum to 4.
			if (itemUIModel.currentNum == 1) {
				if (currentComboNum > lastComboNum) {
					binding?.giftComboCountTextView?.text = "x$currentComboNum"
				}
				lastComboNum = itemUIModel.comboRangEnd
			} else {
				if (itemUIModel.comboFrequencyCount > lastComboNum) {
					binding?.giftComboCountTextView?.text = "x${itemUIModel.comboFrequencyCount}"
				}
				lastComboNum = itemUIModel.comboFrequencyCount
			}
		}

		this.itemUIModel = itemUIModel
		itemUIModel.startTime = System.currentTimeMillis()
		this.itemUIModel?.animState = GiftComboBannerItemUIModel.GiftAnim.LOADING
		playScaleAnimation()
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		binding = null
		enterAnimation?.let {
			it.setAnimationListener(null)
			it.cancel()
		}
		enterAnimation = null
	}

	companion object {
		private val TAG: String = GiftComboBannerItemView::class.java.simpleName
	}
}
