/*
 * A shared no-argument function object whose invocation does nothing.
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.home

internal object GoldNumItemNoOp : () -> Unit {
        override fun invoke() {}
    }
