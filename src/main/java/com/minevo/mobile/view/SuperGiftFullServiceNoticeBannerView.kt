/*
 * Shows a queue of full-server super-gift notices as a banner, one at a time. Callers hand models
 * to enqueue, which puts them in a bounded queue and calls tryShowNext. tryShowNext takes one
 * model, but only while the host lifecycle is RESUMED, and sends it through a relay to showNotice
 * on the main thread. showNotice fills the views and runs a 4.5 s slide-and-fade animation. When
 * the animation ends, the listener clears isDisplaying and pulls the next model, so the
 * isDisplaying flag and the queue are the state these steps share.
 */
package com.minevo.mobile.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.RelativeLayout

import androidx.lifecycle.Lifecycle

import com.jakewharton.rxrelay2.PublishRelay
import com.qualerix.library_utils.log.LogUtil
import com.netease.nim.uikit.common.util.string.StringUtil
import com.pelridor.erban.databinding.ViewSuperGiftFullServiceNoticeBannerBinding
import com.pelridor.xchat_core.SIZE_DEFAULT_GIFT
import com.pelridor.xchat_core.SIZE_SMALL_HEAD_PORTRAIT
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.utils.Dimens
import com.minevo.mobile.utils.RtlUtils
import com.minevo.mobile.utils.getMainThread
import com.minevo.mobile.utils.weak

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import java.util.concurrent.ArrayBlockingQueue

import lifecycle.LifecycleOwnerUtils

/**
 * @ClassNAME SuperGiftFullServiceNoticeBannerView
 * @Description 全服超级礼物走马灯通知
 */
class SuperGiftFullServiceNoticeBannerView constructor(
        context: Context?, attrs: AttributeSet?
) : RelativeLayout(context, attrs) {

    /**
     * Inflated straight into this layout. It is nulled on detach, so the callbacks that may run
     * later reach it through the nullable _binding.
     */
    private var _binding: ViewSuperGiftFullServiceNoticeBannerBinding? =
            ViewSuperGiftFullServiceNoticeBannerBinding.inflate(LayoutInflater.from(this.context), this, true)
    /**
     * Non-null view of the binding for init. It throws once onDetachedFromWindow has set _binding
     * to null.
     */
    private val binding: ViewSuperGiftFullServiceNoticeBannerBinding
        get() = _binding!!

    /**
     * True from the moment tryShowNext hands a model to the relay until the animation ends or the
     * relay reports an error. It keeps a second banner from starting over one that is running.
     */
    private var isDisplaying: Boolean = false

    private var animatorSet: AnimatorSet? = null

    var delegate: UiModelListener? by weak()

    /**
     * Hands a model from tryShowNext to showNotice. Delivery happens on the main thread, where the
     * views and animators are touched.
     */
    private val eventRelay: PublishRelay<SuperGiftFullServiceNoticeBannerUIModel> = PublishRelay.create()
    private var disposables = CompositeDisposable()
    /**
     * Drives the queue. Each finished animation frees the slot and starts the next model.
     * resetState also strips the listener from the set that just finished.
     */
    private val animatorListener = object : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {
            resetState()
            tryShowNext()
        }
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationStart(animation: Animator) {
            // The root starts GONE, so it becomes visible only when the first banner begins. It is
            // never set back to GONE; after the exit the banner sits off-screen at alpha 0.
            _binding?.root?.visibility = View.VISIBLE
        }
        override fun onAnimationRepeat(animation: Animator) {
        }
    }

    /**
     * Holds at most 50 pending models. Once it is full, offer in enqueue drops the newest model.
     */
    private val blockingQueue = ArrayBlockingQueue<SuperGiftFullServiceNoticeBannerUIModel>(50)

    init {
        binding.root.visibility = View.GONE
        eventRelay
                .subscribeOn(getMainThread())
                .observeOn(getMainThread())
                .subscribe(
                        {
                            //触发显示
                            showNotice(it)
                        },
                        {
                            //此处赋值false
                            resetState()
                            // A failure inside showNotice reaches this handler, which clears
                            // isDisplaying so that later enqueue calls are not blocked by the
                            // flag.
                            LogUtil.e("SuperGiftFullServiceNoticeBannerView", "eventProducerRelay error: ${it.localizedMessage}")
                        }
                )
                .addTo(disposables)
    }

    @SuppressLint("ObjectAnimatorBinding", "SetTextI18n")
    private fun showNotice(uiModel: SuperGiftFullServiceNoticeBannerUIModel) {
        // 填充内容并创建动画
        _binding?.apply {
            // Set again on every show, so a tap reports the model currently on screen.
            divider.setOnClickListener {
                delegate?.onUiModelChanged(uiModel)
            }
            //赠送者头像
            bannerIcon.loadPicture(
                    bannerIcon.context,
                    uiModel.avatar,
                    SIZE_SMALL_HEAD_PORTRAIT,
                    SIZE_SMALL_HEAD_PORTRAIT,
                    circle = true
            )
            //礼物图片
            avatarImage.loadPicture(
                    avatarImage.context,
                    uiModel.giftUrl,
                    SIZE_DEFAULT_GIFT,
                    SIZE_DEFAULT_GIFT
            )
            titleText.text = uiModel.nick
            nameText.text = uiModel.giftNum.toString()

            // If either targetAvatar or targetNick is empty, the launcher icon and the "all" string are
            // shown in place of a receiver.
            if (StringUtil.isEmpty(uiModel.targetAvatar) || StringUtil.isEmpty(uiModel.targetNick)) {
                giftIcon.setImageResource(R.mipmap.ic_launcher_lami)
                countText.setText(R.string.s_all)
            } else {
                giftIcon.loadPicture(
                        giftIcon.context,
                        uiModel.targetAvatar,
                        SIZE_SMALL_HEAD_PORTRAIT,
                        SIZE_SMALL_HEAD_PORTRAIT,
                        circle = true
                )
                countText.text = uiModel.targetNick
            }

            // backgroundRes is used as a drawable resource id.
            leftIcon.setImageResource(uiModel.backgroundRes)

            //doAnim
            val endMagin = Dimens.screenWidth
            // endMagin and startMagin are both the screen width, so (endMagin - startMagin) / 2 is
            // always 0. With a width of 1080, LTR slides in from -1080 to 0 and RTL slides in from
            // 1080 to 0.
            var startMagin = Dimens.screenWidth
            var oneTranslationXY = 0
            var oneTranslationX: Float

            if (RtlUtils.isRtl()) {
                oneTranslationX = startMagin.toFloat()
                oneTranslationXY = -(endMagin - startMagin) / 2
            } else {
                oneTranslationX = (-startMagin).toFloat()
                oneTranslationXY = (endMagin - startMagin) / 2
                startMagin = -startMagin
            }

            val translationAnimatorIn = ObjectAnimator.ofFloat(
                    this@SuperGiftFullServiceNoticeBannerView,
                    "translationX",
                    oneTranslationX,
                    oneTranslationXY.toFloat()
            ).apply {
                duration = 500
                interpolator = AccelerateDecelerateInterpolator()
            }

            val alphaAnimatorIn = ObjectAnimator.ofFloat(
                    this@SuperGiftFullServiceNoticeBannerView,
                    "alpha",
                    0.2f,
                    1f
            ).apply {
                duration = 500
                interpolator = AccelerateDecelerateInterpolator()
            }

            // Animates alpha from 1 to 1, which changes nothing on screen. It keeps the set
            // running from 500 to 4000 ms, so the exit animators are still part of the set when
            // they start.
            val alphaAnimatorStop = ObjectAnimator.ofFloat(
                    this@SuperGiftFullServiceNoticeBannerView,
                    "alpha",
                    1f,
                    1f
            ).apply {
                duration = 3500
                //停留在此位置
                startDelay = alphaAnimatorIn.duration
            }

            // Starts where the entrance slide ends.
            val translationAnimatorOut = ObjectAnimator.ofFloat(
                    this@SuperGiftFullServiceNoticeBannerView,
                    "translationX",
                    oneTranslationXY.toFloat(),
                    Dimens.screenWidth.toFloat()
            ).apply {
                duration = 500
                interpolator = AccelerateDecelerateInterpolator()
                // 4000 equals the entrance's 500 ms plus the hold's 3500 ms. The exit, from 0 to
                // the screen width, moves right in both layout directions.
                startDelay = 4000
            }

            val alphaAnimatorOut = ObjectAnimator.ofFloat(
                    this@SuperGiftFullServiceNoticeBannerView,
                    "alpha",
                    1f,
                    0f
            ).apply {
                duration = 500
                interpolator = AccelerateDecelerateInterpolator()
                startDelay = 4000
            }

            // Each play call adds its animators with no link to the other groups, so all five
            // start together and the timing comes only from startDelay. The entrance runs 0–500
            // ms, the hold runs 500–4000 ms, and the exit runs 4000–4500 ms, for 4.5 s per banner.
            animatorSet = AnimatorSet().apply {
                //轨迹与透明度进入动画
                playTogether(translationAnimatorIn, alphaAnimatorIn)
                //播放完成后停
                playSequentially(alphaAnimatorStop)
                //最后轨迹与透明度动画
                playTogether(translationAnimatorOut, alphaAnimatorOut)
                // Ending the set runs onAnimationEnd, which chains to the next queued banner.
                addListener(animatorListener)
                start()
            }
        }
    }

    /**
     * Does nothing while a banner is showing. Otherwise it takes the head of the queue, if there
     * is one, and shows it.
     */
    private fun tryShowNext() {
        if (!isDisplaying) {
            val take = blockingQueue.poll()
            if (take != null) {
                val lifecycleOwner = LifecycleOwnerUtils.getLifecycleOwner(this)
                val currentState = lifecycleOwner?.lifecycle?.currentState
                // A null owner also gives a null state here. In that case, as with any state other
                // than RESUMED, the polled model and everything still queued are discarded rather
                // than shown later.
                if (currentState != Lifecycle.State.RESUMED){
                    LogUtil.i("SuperGiftFullServiceNoticeBannerView", "currentState != Lifecycle.State.RESUMED, clear blockingDeque")
                    blockingQueue.clear()
                    return
                }
                // Set before accept so that an enqueue arriving during the show only queues its
                // model.
                isDisplaying = true
                LogUtil.i("SuperGiftFullServiceNoticeBannerView", "accept true $take")
                eventRelay.accept(take)
            }
        }
    }

    private fun resetState(){
        isDisplaying = false
        animatorSet?.removeAllListeners()
    }

    @SuppressLint("ObjectAnimatorBinding", "SetTextI18n")
    fun enqueue(uiModel: SuperGiftFullServiceNoticeBannerUIModel) {
        // Models flagged isInterrupt are never queued or shown.
        if (uiModel.isInterrupt) return

        if (blockingQueue.offer(uiModel)) {
            println("SuperGiftFullServiceNoticeBannerViewoffer succeed, blockingDeque len: ${blockingQueue.size}")
        } else {
            println("SuperGiftFullServiceNoticeBannerViewoffer failed, deque is full, blockingDeque len: ${blockingQueue.size}")
        }

        // Starts a show right away if nothing is displaying. Otherwise the model waits for the
        // current animation's end callback.
        tryShowNext()
    }

    override fun onDetachedFromWindow() {
        // Disposing the subscription means any later relay emission never reaches showNotice,
        // which would otherwise touch a binding that is about to be nulled.
        disposables.dispose()
        disposables.clear()
        // Cleared before the cancel, so that if the cancel leads to the end callback, its
        // tryShowNext finds nothing to show.
        blockingQueue.clear()
        animatorSet?.cancel()
        _binding?.unbind()
        // The listener and showNotice use _binding?, so they do nothing after this point.
        _binding = null
        super.onDetachedFromWindow()
    }

    companion object
}
