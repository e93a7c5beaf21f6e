/*
 * Places the avatar 8dp to the right of the rank text and centres it vertically by linking its top
 * and bottom to the parent. It reads a reference, so it is a class built per rankRef.
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.rank

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

import androidx.compose.ui.unit.Dp

internal class RankItemAvatarConstraints(
    private val rankRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        // The 8dp gap is measured from the rank text's end edge.
        constrainScope.start.linkTo(rankRef.end, Dp(8f))
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
    }
}
