package com.minevo.mobile.feature.game.lukcypulls.ui.rank

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

import u2d1u2d1.u2c9_2

/**
 * Pins the rank number 6 from the parent's start. Tying both top and bottom to the parent centres
 * it vertically. It captures no references, so one shared object serves.
 */
internal object RankItemRankTextConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        VerticalAnchorable.DefaultImpls.a(constrainScope.start, constrainScope.parent.start, u2c9_2.i(6f), 0.0f, 4, null)
        HorizontalAnchorable.DefaultImpls.a(constrainScope.top, constrainScope.parent.top, 0.0f, 0.0f, 6, null)
        HorizontalAnchorable.DefaultImpls.a(constrainScope.bottom, constrainScope.parent.bottom, 0.0f, 0.0f, 6, null)
    }
}
