package com.minevo.mobile.feature.game.lukcypulls.ui.rank

import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/** Empty composable lambdas shared by the rankings dialog. */
@Suppress("UNCHECKED_CAST")
internal object ComposableSingletonsLuckyPullsRankingsDialogKt {
    /**
     * Ignores the tab positions and draws nothing. With tracing on, it only opens and closes one
     * trace section.
     */
    val rankingsListLambda: Function3<List<TabPosition>, Composer, Int, Unit> = composableLambdaInstance(-2146847438, false, { it: List<TabPosition>, composer: Composer?, i: Int ->
        if (isTraceInProgress()) {
            traceEventStart(-2146847438, i, -1, "com.minevo.mobile.feature.game.lukcypulls.ui.rank.ComposableSingletons\$LuckyPullsRankingsDialogKt.lambda-1.<anonymous> (LuckyPullsRankingsDialog.kt:132)")
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }) as Function3<List<TabPosition>, Composer, Int, Unit>

    val dialogLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(1946480787, false, { composer: Composer?, i: Int ->
        if ((i and 11) == 2 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(1946480787, i, -1, "com.minevo.mobile.feature.game.lukcypulls.ui.rank.ComposableSingletons\$LuckyPullsRankingsDialogKt.lambda-2.<anonymous> (LuckyPullsRankingsDialog.kt:131)")
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }) as Function2<Composer, Int, Unit>
}
