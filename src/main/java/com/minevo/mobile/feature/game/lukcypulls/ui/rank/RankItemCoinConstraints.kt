package com.minevo.mobile.feature.game.lukcypulls.ui.rank

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

import u2d1u2d1.u2c9_2

/**
 * Pins the coin row 6 from the parent's end and centres it vertically. It captures no references,
 * so it is shared and never remembered.
 */
internal object RankItemCoinConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        VerticalAnchorable.DefaultImpls.a(constrainScope.end, constrainScope.parent.end, u2c9_2.i(6f), 0.0f, 4, null)
        HorizontalAnchorable.DefaultImpls.a(constrainScope.top, constrainScope.parent.top, 0.0f, 0.0f, 6, null)
        HorizontalAnchorable.DefaultImpls.a(constrainScope.bottom, constrainScope.parent.bottom, 0.0f, 0.0f, 6, null)
    }
}
