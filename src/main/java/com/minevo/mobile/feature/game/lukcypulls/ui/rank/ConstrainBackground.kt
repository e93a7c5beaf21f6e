/*
 * Constraint block for the dialog background, anchoring every edge to the parent.
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.rank

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainBackground : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // With both pairs of edges linked, an element smaller than the parent is centred inside
        // it.
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
