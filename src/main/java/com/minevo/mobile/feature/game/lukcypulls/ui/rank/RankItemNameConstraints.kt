/*
 * Places the name 8dp to the right of the avatar with its top aligned to the avatar's top. It has
 * no bottom link, so the name rests at the avatar's upper edge.
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.rank

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

import androidx.compose.ui.unit.Dp

internal class RankItemNameConstraints(
    private val avatarRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(avatarRef.end, Dp(8f))
        constrainScope.top.linkTo(avatarRef.top)
    }
}
