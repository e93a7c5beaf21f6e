/*
 * An Int-taking function object that ignores its price argument entirely.
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.home

internal object LuckyPullsContentIntNoOp : (Int) -> Unit {
        override fun invoke(price: Int) {}
    }
