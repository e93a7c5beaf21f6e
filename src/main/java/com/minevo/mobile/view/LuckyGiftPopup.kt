/*
 * Shows a short-lived popup for the first reward in a RewardTipModel. Each call inflates a new
 * layout into the parent, fills in the coin amount and the multiplier text, picks a background by
 * multiplier, and starts a 2.5 s CountDownTimer whose finish zooms the view out and removes it. A
 * non-null timer means a popup is still on screen, so a new call zooms out and detaches that older
 * view instead of zooming the new one in. dismiss removes the current view at once.
 */
package com.minevo.mobile.view

import android.animation.Animator
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import app.room.animation.ViewAnimator
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.pelridor.erban.databinding.ViewLuckyGiftLayoutBinding
import com.minevo.mobile.R
import com.minevo.mobile.extend.colorOf
import com.minevo.mobile.room.uikit.animateboxer.AnimateEnum
import com.minevo.mobile.utils.Dimens
import com.minevo.mobile.utils.RtlUtils
import ui.reward.RewardTipModel

class LuckyGiftPopup(private val parent: ViewGroup?) {

    /**
     * 200dp in pixels, used as the vertical pivot of the zoom-in.
     */
    private val width = Dimens.dpToPx(200)

    /**
     * Non-null from the start of a popup until its finish; it decides whether the next call zooms
     * in or replaces.
     */
    private var countDownTimer: CountDownTimer? = null

    var binding: ViewLuckyGiftLayoutBinding? = null
        private set

    /**
     * 展示第一条中奖记录的幸运礼物弹窗，2.5秒后自动收起
     */
    fun showLuckyGift(uiModel: RewardTipModel) {
        if (parent != null && uiModel.getRewardDetails().isNotEmpty()) {
            // The previous view is kept here so it can still be zoomed out and detached after
            // binding points at the new one.
            val oldBinding = binding
            // attachToRoot is true, so the new view is added to parent straight away.
            binding =
                ViewLuckyGiftLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, true)
            val firstReward = uiModel.getRewardDetails().first()
            binding?.tvGoldCoin?.text = firstReward.coin.toInt().toString()

            // For multiples 150 this gives "150x" in yellow at 18sp, followed by the return string
            // in white at 15sp.
            val spanUtils = SpanUtils()
                .append(firstReward.multiples.toString())
                .setFontSize(18, true)
                .setForegroundColor(R.color.color_FFF400.colorOf())
                .append("x")
                .setFontSize(18, true)
                .setForegroundColor(R.color.color_FFF400.colorOf())
                .append(StringUtils.getString(R.string.lucky_gift_return))
                .setFontSize(15, true)
                .setForegroundColor(R.color.white.colorOf())
                .create()
            binding?.tvLuckyMsg?.text = spanUtils

            // In right-to-left layouts the background image is mirrored horizontally.
            if (RtlUtils.isRtl()) {
                binding?.luckyGiftSvg?.scaleX = -1f
            }

            // Examples: 99 and any negative value use the first background, 100 uses the second,
            // 750 the third, and 1000 or more the fourth.
            val bgRes = when (firstReward.multiples) {
                in Int.MIN_VALUE until 100 -> R.drawable.ic_lucky_new_bg_first
                in 100 until 500 -> R.drawable.ic_lucky_new_bg_second
                in 500 until 1000 -> R.drawable.ic_lucky_new_bg_third
                else -> R.drawable.ic_lucky_new_bg_four
            }

            binding?.luckyGiftSvg?.setImageResource(bgRes)

            if (countDownTimer == null) {
                ViewAnimator.Builder(AnimateEnum.ZoomIn)
                    .addStartListener(object : ViewAnimator.AnimatorCallback {
                        override fun onAnimationEvent(animation: Animator?) {
                            binding?.root?.visibility = View.VISIBLE
                        }
                    })
                    .setDuration(200)
                    .setPivotX(ScreenUtil.screenWidth / 2)
                    .setPivotY(width.toFloat())
                    .setInterpolator(OvershootInterpolator())
                    .start(binding?.root)
            } else {
                // The old timer is cancelled so its onFinish can no longer act on the view being
                // replaced.
                countDownTimer?.cancel()
                countDownTimer = null
                ViewAnimator.Builder(AnimateEnum.ZoomOut)
                    .addEndListener(object : ViewAnimator.AnimatorCallback {
                        override fun onAnimationEvent(animation: Animator?) {
                            removeOld(oldBinding)
                        }
                    })
                    .setDuration(250)
                    .start(oldBinding?.root)
            }

            // Only onFinish does any work; onTick is empty.
            countDownTimer = object : CountDownTimer(2500L, 1000L) {
                override fun onTick(millisUntilFinished: Long) {

                }

                override fun onFinish() {
                    // The binding is captured so the end callback can tell whether a newer popup
                    // has replaced this one.
                    val finishing = binding
                    ViewAnimator.Builder(AnimateEnum.ZoomOut)
                        .addEndListener(object : ViewAnimator.AnimatorCallback {
                            override fun onAnimationEvent(animation: Animator?) {
                                // binding may already be null if dismiss ran during the animation,
                                // or belong to a newer popup, whose view then stays.
                                if (binding === finishing) dismiss() else removeOld(finishing)
                            }
                        })
                        .setDuration(250)
                        .start(finishing?.root)
                    // The timer is cleared so the next call takes the zoom-in path.
                    countDownTimer?.cancel()
                    countDownTimer = null
                }
            }

            countDownTimer?.start()
        }
    }

    /**
     * Removes the current view and releases its binding at once, with no animation.
     */
    fun dismiss() {
        countDownTimer?.cancel()
        binding?.root?.let {
            (it.parent as ViewGroup).removeView(it)
        }
        binding?.unbind()
        binding = null
    }

    private fun removeOld(old: ViewLuckyGiftLayoutBinding?) {
        // A view that has no parent is skipped instead of being removed.
        old?.root?.let { (it.parent as ViewGroup?)?.removeView(it) }
        old?.unbind()
    }

    companion object {
        const val MAX_COUNT = 8
    }

}
