/*
 * Same anchoring as the title block: top of the parent, centred between start and end.
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.rank

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainTopImage : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
