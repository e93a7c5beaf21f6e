/*
 * Wraps a completion callback as a no-argument function that forwards each call to it.
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.home

internal class EffectContentItemAnimationComplete(
    private val onAnimationPlayComplete: () -> Unit
) : () -> Unit {
        override fun invoke() {
            onAnimationPlayComplete()
        }
    }
