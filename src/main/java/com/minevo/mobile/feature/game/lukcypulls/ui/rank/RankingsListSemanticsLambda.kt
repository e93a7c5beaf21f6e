package com.minevo.mobile.feature.game.lukcypulls.ui.rank

import androidx.compose.ui.semantics.u1427_2
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.u2071_2

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

private class RankingsListSemanticsLambda(
    private val measurer: Measurer,
) : Lambda<Unit>(1), Function1<u1427_2, Unit> {
    /**
     * Passes the semantics receiver and measurer straight to u2071_2.a; nothing else is set.
     */
    override fun invoke(semantics: u1427_2) {
        u2071_2.a(semantics, measurer)
    }
}
