/*
 * Places the gender icon over the avatar's lower corner: its end edge lines up with the avatar's
 * end, and its bottom sits 8dp above the parent's bottom.
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.rank

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

import androidx.compose.ui.unit.Dp

internal class RankItemGenderConstraints(
    private val avatarRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.end.linkTo(avatarRef.end)
        // The bottom is tied to the parent rather than the avatar, so the overlap depends on the
        // row height.
        constrainScope.bottom.linkTo(constrainScope.parent.bottom, Dp(8f))
    }
}
