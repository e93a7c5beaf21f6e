package com.minevo.mobile.feature.game.lukcypulls.ui.rank

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.u2071_2

class RankItemConstraintSemantics(
    private val measurer: Measurer,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Only forwards the receiver and this measurer to u2071_2.a and adds nothing else.
        u2071_2.a(receiver, measurer)
    }
}
