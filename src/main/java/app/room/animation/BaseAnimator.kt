/*
 * Base class for view animations that drive one AnimatorSet, created when the object is built.
 * Subclasses fill the set in animateView. prepare first resets the target's transform and then
 * calls animateView. start copies the stored duration and repeat settings onto the set and its
 * children, then runs it. prepare must come before start, because repeat settings reach only child
 * animations that already exist. Interpolator, start delay and listeners go onto the set at once.
 * Duration, repeat count and repeat mode are only stored until start.
 */
package app.room.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.Interpolator

abstract class BaseAnimator {

    private var duration: Long = 1000
    private var repeatCount: Int = 0
    private var repeatMode: Int = ValueAnimator.RESTART

    var animatorSet: AnimatorSet?
        private set

    init {
        animatorSet = AnimatorSet()
    }

    protected abstract fun animateView(target: View?)

    fun addListener(l: Animator.AnimatorListener?): BaseAnimator {
        animatorSet!!.addListener(l)
        return this
    }

    fun start() {
        playAnimatorSet()
    }

    /**
     * Sets alpha, scale, translation and all three rotations back to their identity values, so
     * each run begins from the view's neutral state. A null view is ignored.
     */
    fun resetView(view: View?) {
        if (view != null) {
            view.alpha = 1f
            view.scaleX = 1f
            view.scaleY = 1f
            view.translationX = 0f
            view.translationY = 0f
            view.rotation = 0f
            view.rotationY = 0f
            view.rotationX = 0f
        }
    }

    fun setDuration(duration: Long): BaseAnimator {
        this.duration = duration
        return this
    }

    fun setRepeatMode(repeatMode: Int): BaseAnimator {
        this.repeatMode = repeatMode
        return this
    }

    fun setRepeatCount(repeatTimes: Int): BaseAnimator {
        this.repeatCount = repeatTimes
        return this
    }

    fun setInterpolator(interpolator: Interpolator?): BaseAnimator {
        animatorSet!!.interpolator = interpolator
        return this
    }

    fun setStartDelay(delay: Long): BaseAnimator {
        animatorSet!!.startDelay = delay
        return this
    }

    fun prepare(target: View?): BaseAnimator {
        resetView(target)
        animateView(target)
        return this
    }

    /**
     * Repeat count and mode are copied only to ValueAnimator children, which includes
     * ObjectAnimator. Other child types keep their own settings.
     */
    fun playAnimatorSet() {
        for (animator in animatorSet!!.childAnimations) {
            if (animator is ValueAnimator) {
                animator.repeatCount = repeatCount
                animator.repeatMode = repeatMode
            }
        }
        // A duration set on the AnimatorSet overrides each child's own duration, so every child
        // runs for the same length.
        animatorSet!!.duration = duration
        animatorSet!!.start()
    }

    companion object

}
