/*
 * Constraint block that aligns an item's start with luckyPullsRef and places it vertically between
 * the parent top and the top of pull10Ref.
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.home

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class LuckyPullsContentPull10Constraint(
    private val luckyPullsRef: ConstrainedLayoutReference,
    private val pull10Ref: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(luckyPullsRef.start)
        scope.top.linkTo(scope.parent.top)
        // Linking both vertical edges centers the item in that gap.
        scope.bottom.linkTo(pull10Ref.top)
    }
}
