/*
 * Constraint block that aligns an item's start with luckyPullsRef and places it in the band below
 * pull10Ref.
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.home

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class LuckyPullsContentPull10Pull1Constraint(
    private val luckyPullsRef: ConstrainedLayoutReference,
    private val pull10Ref: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(luckyPullsRef.start)
        scope.top.linkTo(pull10Ref.bottom)
        // Linking from pull10Ref's bottom to the parent bottom centers the item vertically in that
        // band.
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
