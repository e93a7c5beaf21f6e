/*
 * Drives a SuperGiftFullServiceNoticeBannerView through its banner queue. Start shows the view's
 * root, and either end callback resets the view's state and moves on to the next banner. Cancel
 * and repeat do nothing.
 */
package com.minevo.mobile.view

import android.animation.Animator
import android.view.View

class SuperGiftBannerAnimatorListener(private val view: SuperGiftFullServiceNoticeBannerView) :
    Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        view.bindingOf()?.root?.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        view.resetStateOf()
        view.triggerNext()
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }

    /**
     * The platform calls this overload by default and otherwise delegates to the one-argument
     * version, so overriding both still runs triggerNext once per end.
     */
    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
        view.resetStateOf()
        view.triggerNext()
    }
}
