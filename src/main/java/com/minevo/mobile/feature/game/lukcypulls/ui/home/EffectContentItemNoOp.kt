/*
 * A shared no-argument function object whose invocation does nothing.
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.home

internal object EffectContentItemNoOp : () -> Unit {
        override fun invoke() {}
    }
