/*
 * Constraint block that lays an item over pull10Ref, sharing its start edge and centering it
 * vertically between that reference's top and bottom.
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.home

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class LuckyPullsContentPull10OnlyConstraint(
    private val pull10Ref: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(pull10Ref.start)
        scope.top.linkTo(pull10Ref.top)
        scope.bottom.linkTo(pull10Ref.bottom)
    }
}
