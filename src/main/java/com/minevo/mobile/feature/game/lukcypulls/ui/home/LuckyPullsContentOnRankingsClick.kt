/*
 * Wraps onClick as a no-argument handler that always passes it LuckyPullsTab.Rankings.
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.home

internal class LuckyPullsContentOnRankingsClick(
    private val onClick: Function1<LuckyPullsTab, Unit>
) : Function0<Unit> {
    override fun invoke() {
        onClick.invoke(LuckyPullsTab.Rankings)
    }
}
