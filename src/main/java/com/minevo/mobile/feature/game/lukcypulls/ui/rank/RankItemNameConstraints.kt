package com.minevo.mobile.feature.game.lukcypulls.ui.rank

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

import u2d1u2d1.u2c9_2

/**
 * Starts the name 8 after the avatar and aligns its top with the avatar's top, so the name follows
 * the avatar's vertical position.
 */
internal class RankItemNameConstraints(
    private val avatarRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        VerticalAnchorable.DefaultImpls.a(constrainScope.start, avatarRef.end, u2c9_2.i(8f), 0.0f, 4, null)
        HorizontalAnchorable.DefaultImpls.a(constrainScope.top, avatarRef.top, 0.0f, 0.0f, 6, null)
    }
}
