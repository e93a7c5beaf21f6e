/*
 * Constraint block that aligns an item's start with luckyPullsRef and places it in the vertical
 * gap between two references.
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.home

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class LuckyPullsContentPull1Pull50Constraint(
    private val luckyPullsRef: ConstrainedLayoutReference,
    private val pull1Ref: ConstrainedLayoutReference,
    private val pull50Ref: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(luckyPullsRef.start)
        scope.top.linkTo(pull1Ref.bottom)
        // Linked from pull1Ref's bottom to pull50Ref's top, the item is centered vertically in
        // that gap.
        scope.bottom.linkTo(pull50Ref.top)
    }
}
