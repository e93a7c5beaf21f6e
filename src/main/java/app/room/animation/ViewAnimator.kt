/*
 * Runs a view animation in one call chain. from(ae) creates a Builder that holds the BaseAnimator
 * supplied by the AnimateEnum. The Builder setters record timing, pivot and listeners.
 * start(target) copies the Builder into a ViewAnimator and calls apply. apply prepares the
 * animator on the target, sets the pivot, passes on the settings and listeners, and starts it. The
 * started animator and target are returned in an AnimatorHolder.
 */
package app.room.animation

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.Interpolator
import androidx.core.view.ViewCompat
import com.minevo.mobile.room.uikit.animateboxer.AnimateEnum

/**
 * 主要通过此封装类来执行动画，通过Builder来构建动画参数
 */
class ViewAnimator private constructor(animationComposer: Builder) {


    /**
     * These fields are a snapshot of the Builder, taken when start is called. Later changes to the
     * Builder do not affect an animation that is already running.
     */
    private val animator: BaseAnimator?
    private val duration: Long
    private val delay: Long
    private val reversed: Boolean
    private val repeatCount: Int
    private val repeatMode: Int
    private val interpolator: Interpolator?
    private val pivotX: Float
    private val pivotY: Float
    private val listeners: List<Animator.AnimatorListener>
    private val target: View?

    init {
        animator = animationComposer.animator
        duration = animationComposer.duration
        delay = animationComposer.delay
        reversed = animationComposer.reversed
        repeatCount = animationComposer.repeatCount
        repeatMode = animationComposer.repeatMode
        interpolator = animationComposer.interpolator
        pivotX = animationComposer.pivotX
        pivotY = animationComposer.pivotY
        listeners = animationComposer.listeners
        target = animationComposer.target
    }

    /**
     * Both animator and target must be non-null, or the !! operators throw. prepare runs first so
     * the animator's children exist before start applies the repeat settings.
     */
    private fun apply(): BaseAnimator {
        animator!!.prepare(target)
        // Float.MAX_VALUE means no pivot was set: use the view's centre
        if (pivotX == Float.MAX_VALUE) {
            // For example, a measured width of 200 gives pivotX 100. A view that has not been
            // measured yet reports 0, so its pivot falls at the left edge.
            ViewCompat.setPivotX(target!!, target!!.measuredWidth / 2.0f)
        } else {
            target!!.pivotX = pivotX
        }
        if (pivotY == Float.MAX_VALUE) {
            ViewCompat.setPivotY(target!!, target!!.measuredHeight / 2.0f)
        } else {
            target!!.pivotY = pivotY
        }
        // The animator only stores duration and repeat settings here. They reach the AnimatorSet
        // when start calls playAnimatorSet.
        animator.setDuration(duration)
                .setRepeatCount(repeatCount)
                .setRepeatMode(repeatMode)
                .setInterpolator(interpolator)
                .setStartDelay(delay)

        // Each listener is attached to the whole AnimatorSet, so it fires for the set as a whole
        // and not once per child.
        if (listeners.size > 0) {
            for (listener in listeners) {
                animator.addListener(listener)
            }
        }

        animator.start()
        return animator
    }

    /**
     * Defaults are 1000 ms duration, no delay, no repeat, RESTART mode, no interpolator, and a
     * centre pivot.
     */
    class Builder(ae: AnimateEnum) {

        internal var duration: Long = 1000

        internal var delay: Long = 0
        internal var reversed: Boolean = false
        internal var repeatCount: Int = 0
        internal var repeatMode: Int = ValueAnimator.RESTART
        internal var interpolator: Interpolator? = null
        /**
         * Float.MAX_VALUE marks a pivot that was never set. Because of this, an explicit pivot of
         * Float.MAX_VALUE is treated as the view centre.
         */
        internal var pivotX = java.lang.Float.MAX_VALUE
        internal var pivotY = java.lang.Float.MAX_VALUE
        internal var listeners: MutableList<Animator.AnimatorListener> = ArrayList()
        var animator: BaseAnimator?
        var target: View? = null

        init {
            animator = ae.animator
        }

        fun setDuration(duration: Long): Builder {
            this.duration = duration
            return this
        }

        /**
         * Wraps the callback in a listener that forwards only the end event. The other events fall
         * through to the empty defaults.
         */
        fun addEndListener(callback: AnimatorCallback): Builder {
            listeners.add(object : EmptyAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    callback.onAnimationEvent(animation)
                }
            })
            return this
        }

        /**
         * Same as addEndListener, but forwards only the start event.
         */
        fun addStartListener(callback: AnimatorCallback): Builder {
            listeners.add(object : EmptyAnimatorListener() {
                override fun onAnimationStart(animation: Animator) {
                    callback.onAnimationEvent(animation)
                }
            })
            return this
        }

        fun setInterpolator(interpolator: Interpolator?): Builder {
            this.interpolator = interpolator
            return this
        }


        fun setPivotX(pivotX: Float): Builder {
            this.pivotX = pivotX
            return this
        }

        fun setPivotY(pivotY: Float): Builder {
            this.pivotY = pivotY
            return this
        }

        /**
         * Records the target and starts the animation at once. The returned holder keeps the
         * started animator and target.
         */
        fun start(target: View?): AnimatorHolder {
            this.target = target
            return AnimatorHolder(ViewAnimator(this).apply(), this.target)
        }
    }

    class AnimatorHolder(private val animator: BaseAnimator?, private val target: View?)


    interface AnimatorCallback {
        fun onAnimationEvent(animation: Animator?)
    }

    /**
     * Gives empty bodies for all four callbacks, so the anonymous listeners above override only
     * the event they need.
     */
    open class EmptyAnimatorListener : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {

        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {

        }
    }

    companion object {
        /**
         * 获得动画构造器 Builder。
         *
         * @param ae 具体的动画效果
         * @return Builder
         */
        fun from(ae: AnimateEnum): Builder {
            return Builder(ae)
        }
    }

}
