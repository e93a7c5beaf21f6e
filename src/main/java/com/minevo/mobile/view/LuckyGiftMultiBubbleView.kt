/*
 * Shows a short-lived bubble with up to three reward rows and a total multiplier drawn as one
 * image per character. bind adds a placeholder stub to the parent, and once the layout is inflated
 * it fills the rows, zooms the bubble in and starts a timer. When the timer finishes, a zoom-out
 * animation runs and then dismiss removes the view and drops the binding. Digit image views are
 * cached by position and character so later calls can reuse them.
 */
package com.minevo.mobile.view

import android.animation.Animator
import android.os.CountDownTimer
import android.text.Spannable
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.LinearLayoutCompat
import app.room.animation.ViewAnimator
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.pelridor.erban.databinding.ViewLuckyGiftMultiBubbleBinding
import com.minevo.mobile.R
import com.minevo.mobile.extend.colorOf
import com.minevo.mobile.room.uikit.animateboxer.AnimateEnum
import com.minevo.mobile.utils.Dimens
import com.minevo.mobile.utils.RtlUtils
import ui.reward.RewardTipModel

class LuckyGiftMultiBubbleView(private val parent: ViewGroup?) {
    /**
     * Runs for 2500 ms with ticks every 1000 ms that do nothing, so only onFinish matters. The 250
     * ms zoom-out then calls dismiss, about 2.75 s after the bubble is shown.
     */
    private var hideTimer: CountDownTimer = object : CountDownTimer(2500, 1000) {
        override fun onFinish() {
            val animator = ViewAnimator.Builder(AnimateEnum.ZoomOut).addEndListener(object :
                ViewAnimator.AnimatorCallback {
                override fun onAnimationEvent(animator: Animator?) {
                    dismiss()
                }
            }).setDuration(250)
            animator.start(binding?.root)
        }

        override fun onTick(millisUntilFinished: Long) {
        }

    }

    private var binding: ViewLuckyGiftMultiBubbleBinding? = null
    /**
     * Two hundred dp converted to pixels. It is used only as the pivot Y of the zoom-in animation.
     */
    private var bubbleWidth = Dimens.dpToPx(200)
    /**
     * Keys join position and character, e.g. "x12" gives "0-x", "1-1" and "2-2". A view is reused
     * only when the same character appears at the same position.
     */
    private val imageViewCache = HashMap<String, ImageView>()

    fun getParentView(): ViewGroup? {
        return parent
    }

    fun bind(uiModel: RewardTipModel) {
        // Nothing is shown without a parent or when there are no reward details.
        val parent = parent ?: return
        if (uiModel.getRewardDetails().isEmpty()) return
        val context = parent.context
        // The stub sits in the parent as a placeholder; the inflate callback removes it and binds
        // the inflated root.
        val stub = AsyncViewStub(context)
        stub.setLayoutId(R.layout.view_lucky_gift_multi_bubble)
        parent.addView(stub)
        stub.inflate {
            parent.removeView(stub)
            binding = ViewLuckyGiftMultiBubbleBinding.bind(it)
            val isRtl = RtlUtils.isRtl()
            binding?.apply {
                // A first detail always exists here because the empty list returned earlier.
                val first = uiModel.getRewardDetails().first()
                ivFirstBg?.setImageResource(
                    pickBackground(first.multiples)
                )
                tvFirstGoldCoin?.text = first.coin.toInt().toString()
                tvFirstLuckyMsg?.text = buildMultiplesText(first.multiples)

                // The second and third rows are filled only when the list has that many entries;
                // otherwise they keep their layout defaults.
                val second = uiModel.getRewardDetails().getOrNull(1)
                if (second != null) {
                    ivSecondBg?.setImageResource(
                        pickBackground(second.multiples)
                    )
                    tvSecondGoldCoin?.text = second.coin.toInt().toString()
                    tvSecondLuckyMsg?.text = buildMultiplesText(second.multiples)
                }

                val third = uiModel.getRewardDetails().getOrNull(2)
                if (third != null) {
                    ivThirdBg?.setImageResource(
                        pickBackground(third.multiples)
                    )
                    tvThirdGoldCoin?.text = third.coin.toInt().toString()
                    tvThirdLuckyMsg?.text = buildMultiplesText(third.multiples)
                }

                // A scaleX of -1 mirrors the three backgrounds horizontally for right-to-left
                // layouts.
                if (isRtl) {
                    ivFirstBg?.scaleX = -1f
                    ivSecondBg?.scaleX = -1f
                    ivThirdBg?.scaleX = -1f
                }
            }
            // The total is prefixed with "x", e.g. a total of 25 becomes "x25", which is drawn as
            // three images.
            showTotalNumber("x" + uiModel.getTotalNumber())
            // The start listener makes the root visible as the zoom begins. The pivot is the
            // screen's horizontal centre and bubbleWidth pixels down.
            val animator = ViewAnimator.Builder(AnimateEnum.ZoomIn).addStartListener(object : ViewAnimator.AnimatorCallback {
                override fun onAnimationEvent(animator: Animator?) {
                    binding?.root?.visibility = View.VISIBLE
                }
            }).setDuration(200).setPivotX(
                ScreenUtil.screenWidth / 2
            ).setPivotY(bubbleWidth.toFloat()).setInterpolator(
                OvershootInterpolator()
            )
            animator.start(binding?.root)
            // The hide countdown starts together with the zoom-in, not when the zoom ends.
            hideTimer.start()
        }
    }

    fun dismiss() {
        // The timer is cancelled first so a pending onFinish cannot run after the bubble has been
        // removed.
        hideTimer.cancel()
        parent?.removeView(binding?.root)
        binding?.unbind()
        binding = null
    }

    @DrawableRes
    private fun pickBackground(multiples: Int): Int {
        // Thresholds: below 100 uses the first background, 100 to 499 the second, 500 to 999 the
        // third, and 1000 or more the fourth. For example, 250 picks the second.
        return if (multiples < 100) {
            R.drawable.ic_lucky_new_bg_first
        } else if (multiples in 100..499) {
            R.drawable.ic_lucky_new_bg_second
        } else if (multiples in 500..999) {
            R.drawable.ic_lucky_new_bg_third
        } else {
            R.drawable.ic_lucky_new_bg_four
        }
    }

    private fun buildMultiplesText(multiples: Int): Spannable {
        // For multiples 50, this builds "50x" in 18sp yellow, then the lucky_gift_return string in
        // 15sp white.
        return SpanUtils().append("$multiples").setFontSize(18, true).setForegroundColor(R.color.color_FFF400.colorOf())
            .append("x").setFontSize(18, true).setForegroundColor(R.color.color_FFF400.colorOf())
            .append(StringUtils.getString(R.string.lucky_gift_return)).setFontSize(15, true).setForegroundColor(R.color.white.colorOf()).create()
    }

    private fun showTotalNumber(totalNumber: String) {
        val layoutParams = LinearLayoutCompat.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val llNumber = binding?.llBonus ?: return
        // Left-to-right is forced so the digits keep their order in right-to-left locales.
        llNumber.layoutDirection = View.LAYOUT_DIRECTION_LTR
        // Views from an earlier call are removed before the new string is laid out.
        llNumber.removeAllViews()
        for (i in totalNumber.indices) {
            val c = totalNumber[i]
            val cacheKey = "$i-$c"
            val cache = imageViewCache[cacheKey]
            if (cache != null) {
                (cache.parent as? ViewGroup)?.removeView(cache)
                llNumber.addView(cache)
            } else {
                val imageView = ImageView(parent?.context)
                // The drawable is looked up by name from the character, e.g. 'x' looks up
                // ic_lucky_gift_num_x.
                imageView.setImageResource(ResourceUtils.getDrawableIdByName("ic_lucky_gift_num_$c"))
                // Every new digit view shares this one wrap-content layoutParams instance.
                imageView.layoutParams = layoutParams
                llNumber.addView(imageView)
                imageViewCache[cacheKey] = imageView
            }
        }
    }
}
