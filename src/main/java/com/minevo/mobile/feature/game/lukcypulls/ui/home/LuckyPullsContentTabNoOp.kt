/*
 * A LuckyPullsTab callback that ignores the given tab and does nothing.
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.home

internal object LuckyPullsContentTabNoOp : (LuckyPullsTab) -> Unit {
        override fun invoke(tab: LuckyPullsTab) {}
    }
