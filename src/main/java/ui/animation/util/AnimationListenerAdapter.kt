/*
 * Lets one subclass act as a listener for both Animator and view Animation, overriding only the
 * callbacks it needs; Animator's end callback must still be implemented.
 */
package ui.animation.util

import android.animation.Animator
import android.view.animation.Animation

/**
 * Empty implementations of both animation listener interfaces; [Animator.AnimatorListener.onAnimationEnd] stays abstract.
 */
abstract class AnimationListenerAdapter : Animator.AnimatorListener, Animation.AnimationListener {
    /**
     * This stays empty instead of forwarding to the one-argument form, so subclasses that need
     * start events must override this form as well.
     */
    override fun onAnimationStart(animation: Animator, isReverse: Boolean) {}

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animation) {}
}
