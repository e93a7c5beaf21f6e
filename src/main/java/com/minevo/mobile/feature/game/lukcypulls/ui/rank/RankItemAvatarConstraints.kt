package com.minevo.mobile.feature.game.lukcypulls.ui.rank

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

import u2d1u2d1.u2c9_2

/**
 * Places the avatar 8 after the rank text's end and centres it vertically by tying both top and
 * bottom to the parent.
 */
internal class RankItemAvatarConstraints(
    private val rankRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        VerticalAnchorable.DefaultImpls.a(constrainScope.start, rankRef.end, u2c9_2.i(8f), 0.0f, 4, null)
        HorizontalAnchorable.DefaultImpls.a(constrainScope.top, constrainScope.parent.top, 0.0f, 0.0f, 6, null)
        HorizontalAnchorable.DefaultImpls.a(constrainScope.bottom, constrainScope.parent.bottom, 0.0f, 0.0f, 6, null)
    }
}
