package com.minevo.mobile.feature.game.lukcypulls.ui.rank

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

private class RankingsListSemanticsLambda(
    private val measurer: Measurer,
) : Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {
    /**
     * Passes the semantics receiver and measurer straight to designInfoProvider; nothing else is set.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }
}
