package com.minevo.mobile.feature.game.lukcypulls.ui.rank

import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable

/** Empty composable lambdas shared by the rankings dialog. */
internal object ComposableSingletonsLuckyPullsRankingsDialogKt {
    /**
     * Ignores the tab positions and draws nothing.
     */
    val rankingsListLambda: @Composable (List<TabPosition>) -> Unit = { }

    val dialogLambda: @Composable () -> Unit = { }
}
