/*
 * Positions a composable by two different references: horizontally after the VIP level element,
 * vertically level with the account element's bottom.
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.rank

import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.VerticalAnchorable

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

import unit.DpHelper

private class RankItemVipAndAccountConstraints(
    private val vipLevelRef: ConstrainedLayoutReference,
    private val accountRef: ConstrainedLayoutReference,
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {

    override fun invoke(constrainAs: ConstrainScope) {
        // The anchors are independent, so moving the VIP element shifts this one only sideways,
        // while moving the account shifts it only up or down.
        constrainAs.start.linkTo(vipLevelRef.end, DpHelper.dp(5))
        constrainAs.bottom.linkTo(accountRef.bottom)
    }
}
