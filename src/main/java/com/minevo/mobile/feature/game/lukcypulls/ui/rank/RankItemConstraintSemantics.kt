package com.minevo.mobile.feature.game.lukcypulls.ui.rank

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class RankItemConstraintSemantics(
    private val measurer: Measurer,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Only forwards the receiver and this measurer to designInfoProvider and adds nothing else.
        receiver.designInfoProvider = measurer
    }
}
