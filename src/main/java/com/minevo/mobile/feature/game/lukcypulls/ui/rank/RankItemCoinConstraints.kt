/*
 * Pins the coin row 6dp in from the parent's end edge and centres it vertically. It reads no
 * reference, so one shared object serves every row.
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.rank

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

import androidx.compose.ui.unit.Dp

internal object RankItemCoinConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.end.linkTo(constrainScope.parent.end, Dp(6f))
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
    }
}
