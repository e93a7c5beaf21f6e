/*
 * Shows a winning-rewards dialog for the state's bettingType through the fragmentManager given at
 * construction.
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.home

import androidx.fragment.app.FragmentManager
import com.minevo.mobile.feature.game.lukcypulls.ui.winning.LuckyPullsWinningRewardsDialog

internal class LuckyPullsScreenWinningDialogLambda(
    private val fragmentManager: FragmentManager
) : Function1<LuckyPullsState, Unit> {
    override fun invoke(state: LuckyPullsState) {
        // Each call builds a new dialog instance and shows it under the same tag.
        LuckyPullsWinningRewardsDialog.newInstance(state.bettingType).show(fragmentManager, "LuckyPullsWinningRewardsDialog")
    }
}
