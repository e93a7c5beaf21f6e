package com.minevo.mobile.feature.game.lukcypulls.ui.rank

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

import u2d1u2d1.u2c9_2

/**
 * Aligns the gender icon's end with the avatar's end and keeps its bottom 8 above the parent's
 * bottom, so it sits over the avatar.
 */
internal class RankItemGenderConstraints(
    private val avatarRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        VerticalAnchorable.DefaultImpls.a(constrainScope.end, avatarRef.end, 0.0f, 0.0f, 6, null)
        HorizontalAnchorable.DefaultImpls.a(constrainScope.bottom, constrainScope.parent.bottom, u2c9_2.i(8f), 0.0f, 4, null)
    }
}
