/*
 * Adapts an Int betting callback into a no-argument function that always passes 4.
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.home

internal class LuckyPullsContentOnBetting4(
    private val onBetting: (Int) -> Unit
) : () -> Unit {
    override fun invoke() = onBetting(4)
}
