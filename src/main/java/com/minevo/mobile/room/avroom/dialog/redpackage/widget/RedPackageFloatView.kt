/*
 * Shows a small floating red-packet badge over a RelativeLayout. It counts down the packet's
 * remaining seconds and shakes once time is up, unless the packet was grabbed.
 * setupRedPackageFloatView loads the info and starts the count through resetCountdown. A
 * main-thread handler then ticks every 1050 ms until zero, when resetCountdown(false) ends it and
 * updateShakeAnimation decides whether to shake. markGrabbed, setupRedPackageResultFloatView and
 * detaching stop ticks or shaking, and onAttachedToWindow places the badge near the screen bottom.
 */
package com.minevo.mobile.room.avroom.dialog.redpackage.widget

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.pelridor.erban.databinding.LayoutWidgetRedPackageMinBinding
import com.pelridor.xchat_core.bean.RedPackageInfo
import com.pelridor.xchat_core.utils.TimeUtils
import com.minevo.mobile.component.BaseCustomView
import com.minevo.mobile.utils.Dimens
import com.minevo.mobile.utils.RtlUtils

/**
 * 描述　　: 房间红包
 */
class RedPackageFloatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseCustomView(context, attrs) {

    private val binding = LayoutWidgetRedPackageMinBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Cached result of getBottomViewHeight; 0 means not yet computed.
     */
    private var mbottomViewHeight = 0
    var luckyBagInfo: RedPackageInfo? = null
        private set
    /**
     * markGrabbed passes this positive value so that updateShakeAnimation stops the shake.
     */
    private val maxSecond = 60
    private var remainSecond = maxSecond
    private var shakeAnimator: ObjectAnimator? = null
    /**
     * True only while a tick is pending after a reset with a positive count.
     */
    private var running = false

    /**
     * Each message is one tick that lowers remainSecond and shows it: 3 becomes 2, then 1, then 0.
     * Reaching 0 calls resetCountdown(false) instead of scheduling another tick.
     */
    private val countdownHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (remainSecond > 0) {
                remainSecond -= 1
                binding.textView.text = TimeUtils.secToTime(remainSecond)
                if (remainSecond > 0) {
                    scheduleTick()
                } else {
                    resetCountdown(false, luckyBagInfo)
                }
            } else {
                remainSecond = 0
                binding.textView.text = TimeUtils.secToTime(remainSecond)
            }
        }
    }

    /**
     * Sizes the badge to 42 by 52 dp and adds it to the container, which must be a RelativeLayout
     * because onAttachedToWindow casts the parent to one.
     */
    constructor(context: Context, parentContainer: RelativeLayout) : this(context) {
        layoutParams = ViewGroup.LayoutParams(Dimens.dpToPx(42), Dimens.dpToPx(52))
        parentContainer.addView(this)
    }

    private fun scheduleTick() {
        // Ticks are 1050 ms apart, so the shown countdown runs a little slower than real seconds.
        countdownHandler.sendMessageDelayed(Message.obtain(countdownHandler), 1050)
    }

    /**
     * Shaking starts only when the packet is not grabbed and the count is at or below zero. Any
     * old animator is cancelled first so only one runs. In every other case an existing animator
     * is cancelled.
     */
    private fun updateShakeAnimation(isHadGrab: Boolean, currentSecond: Int) {
        if (!isHadGrab && currentSecond <= 0) {
            shakeAnimator?.cancel()
            shakeAnimator = createShakeAnimator(binding.ivRedPackageMin, 5f)
            shakeAnimator?.let {
                it.repeatCount = ObjectAnimator.INFINITE
                it.start()
            }
        } else {
            shakeAnimator?.let {
                clearAnimation()
                it.cancel()
            }
        }
    }

    /**
     * Builds a 2.5 s loop in which scale dips to 0.9, swells to 1.1 and returns to 1. Rotation
     * swings between -3 and +3 times shakeFactor degrees, which is ±15 for the factor 5 used here,
     * and ends at 0.
     */
    private fun createShakeAnimator(view: View, shakeFactor: Float): ObjectAnimator {
        val pvhScaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
            Keyframe.ofFloat(0f, 1f),
            Keyframe.ofFloat(.1f, 0.9f),
            Keyframe.ofFloat(.2f, 0.9f),
            Keyframe.ofFloat(.3f, 1.1f),
            Keyframe.ofFloat(.4f, 1.1f),
            Keyframe.ofFloat(.5f, 1.1f),
            Keyframe.ofFloat(.6f, 1.1f),
            Keyframe.ofFloat(.7f, 1.1f),
            Keyframe.ofFloat(.8f, 1.1f),
            Keyframe.ofFloat(.9f, 1.1f),
            Keyframe.ofFloat(1f, 1f)
        )
        val pvhScaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
            Keyframe.ofFloat(0f, 1f),
            Keyframe.ofFloat(.1f, 0.9f),
            Keyframe.ofFloat(.2f, 0.9f),
            Keyframe.ofFloat(.3f, 1.1f),
            Keyframe.ofFloat(.4f, 1.1f),
            Keyframe.ofFloat(.5f, 1.1f),
            Keyframe.ofFloat(.6f, 1.1f),
            Keyframe.ofFloat(.7f, 1.1f),
            Keyframe.ofFloat(.8f, 1.1f),
            Keyframe.ofFloat(.9f, 1.1f),
            Keyframe.ofFloat(1f, 1f)
        )
        val pvhRotation = PropertyValuesHolder.ofKeyframe(View.ROTATION,
            Keyframe.ofFloat(0f, 0f),
            Keyframe.ofFloat(.1f, -3f * shakeFactor), Keyframe.ofFloat(.2f, -3f * shakeFactor),
            Keyframe.ofFloat(.3f, 3f * shakeFactor), Keyframe.ofFloat(.4f, -3f * shakeFactor),
            Keyframe.ofFloat(.5f, 3f * shakeFactor), Keyframe.ofFloat(.6f, -3f * shakeFactor),
            Keyframe.ofFloat(.7f, 3f * shakeFactor), Keyframe.ofFloat(.8f, -3f * shakeFactor),
            Keyframe.ofFloat(.9f, 3f * shakeFactor), Keyframe.ofFloat(1f, 0f)
        )
        return ObjectAnimator.ofPropertyValuesHolder(view, pvhScaleX, pvhScaleY, pvhRotation).setDuration(2500)
    }

    /**
     * Pending ticks are cleared first so two tick chains never overlap. With isReset the count
     * comes from the info, or 0 if the info is null, and ticking resumes only if the count is
     * positive. Without isReset the count is forced to 0. The shake is then refreshed from the
     * passed info.
     */
    private fun resetCountdown(isReset: Boolean, luckyBagInfo: RedPackageInfo?) {
        countdownHandler.removeCallbacksAndMessages(null)
        if (isReset) {
            remainSecond = luckyBagInfo?.remainSecond ?: 0
            binding.textView.text = TimeUtils.secToTime(remainSecond)
            if (remainSecond > 0) {
                countdownHandler.sendMessageDelayed(Message.obtain(countdownHandler), 1050)
                running = true
            } else {
                running = false
            }
        } else {
            remainSecond = 0
            binding.textView.text = TimeUtils.secToTime(remainSecond)
            running = false
        }
        luckyBagInfo?.let { updateShakeAnimation(it.isHadGrab, remainSecond) }
    }

    /**
     * Does nothing when no packet is stored.
     */
    fun markGrabbed() {
        luckyBagInfo?.let {
            it.isHadGrab = true
            updateShakeAnimation(it.isHadGrab, maxSecond)
        }
    }

    override fun getBottomViewHeight(): Int {
        // The status bar height falls back to 32 dp when the platform dimen is missing. For
        // example, at density 3 with a 72 px bar this gives 150 + 72 = 222 px.
        if (mbottomViewHeight == 0) {
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            val statusBarHeight = if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else Dimens.dpToPx(32)
            mbottomViewHeight = Dimens.dpToPx(50) + statusBarHeight
        }
        return mbottomViewHeight
    }

    /**
     * Places the badge with margins, and its top margin is the screen height minus the badge and
     * bottom heights. For example, 2000 - 156 - 222 = 1622 px. In LTR the start margin leaves the
     * badge's end 64 dp from the right edge. In RTL the badge aligns to the parent end with a 64
     * dp end margin.
     */
    override fun onAttachedToWindow() {
        val parentContainer = parent as RelativeLayout
        val params = layoutParams as RelativeLayout.LayoutParams
        // 向上位移距离 = 屏幕高度 - 本 View 高度 - 下方 View 高度
        val translateY = Dimens.screenHeight - params.height - getBottomViewHeight()
        // 向左位移距离 = 屏幕宽度 - 本 View 宽度 - 64dp
        val startMargin = Dimens.screenWidth - params.width - Dimens.dpToPx(64)
        if (RtlUtils.isRtl()) {
            // rtl 情况
            params.addRule(RelativeLayout.ALIGN_PARENT_END)
            params.marginEnd = Dimens.dpToPx(64)
        } else {
            params.marginStart = startMargin
        }
        params.topMargin = translateY
        layoutParams = params
        parentContainer.invalidate()
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countdownHandler.removeCallbacksAndMessages(null)
        shakeAnimator?.let {
            binding.ivRedPackageMin.clearAnimation()
            it.cancel()
        }
    }

    /**
     * The passed info drives the reset before it is stored. A null info shows 0 and leaves the
     * shake state unchanged.
     */
    fun setupRedPackageFloatView(luckyBagInfo: RedPackageInfo?) {
        resetCountdown(true, luckyBagInfo)
        this.luckyBagInfo = luckyBagInfo
        visibility = VISIBLE
    }

    fun setupRedPackageResultFloatView(luckyBagInfo: RedPackageInfo?) {
        // Acts only when the result matches the shown packet by luckyBagsId. It hides the badge
        // and stops ticking and shaking, but keeps luckyBagInfo.
        if (luckyBagInfo == null || this.luckyBagInfo == null || luckyBagInfo.luckyBagsId != this.luckyBagInfo?.luckyBagsId) {
            return
        }
        visibility = View.GONE
        countdownHandler.removeCallbacksAndMessages(null)
        shakeAnimator?.let {
            binding.ivRedPackageMin.clearAnimation()
            it.cancel()
        }
        running = false
    }

    fun getRemainSecond(): Int {
        return remainSecond
    }

    fun isRunning(): Boolean {
        return running
    }
}
