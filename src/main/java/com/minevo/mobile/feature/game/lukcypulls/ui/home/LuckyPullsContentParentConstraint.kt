/*
 * Constraint block that pins an item's start, top and bottom edges to the parent's, leaving its
 * end free.
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.home

import androidx.constraintlayout.compose.ConstrainScope

internal object LuckyPullsContentParentConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(scope.parent.top)
        // With top and bottom both linked, the item is centered vertically in the parent.
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
