/*
 * Gives empty bodies for both animation listener interfaces, so subclasses override only what they
 * need; onAnimationEnd(Animator) stays abstract, and every subclass must implement it.
 */
package com.minevo.mobile.room.avroom.widget

import android.animation.Animator
import android.view.animation.Animation

abstract class AnimationListenerAdapter : Animator.AnimatorListener, Animation.AnimationListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationStart(animation: Animator, isReverse: Boolean) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {}
    override fun onAnimationRepeat(animation: Animation) {}
}
