/*
 * Constraint block that lays an item over pull1Ref, sharing its start edge and centering it
 * vertically between that reference's top and bottom.
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.home

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class LuckyPullsContentPull1Constraint(
    private val pull1Ref: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(pull1Ref.start)
        scope.top.linkTo(pull1Ref.top)
        scope.bottom.linkTo(pull1Ref.bottom)
    }
}
