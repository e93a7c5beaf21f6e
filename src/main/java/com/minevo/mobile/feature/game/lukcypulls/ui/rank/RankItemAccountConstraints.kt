/*
 * Supplies the constrainAs block that places one composable to the right of the account element
 * and aligns both along the same bottom edge.
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.rank

import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.VerticalAnchorable

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

import unit.DpHelper

private class RankItemAccountConstraints(
    private val accountRef: ConstrainedLayoutReference,
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {

    override fun invoke(constrainAs: ConstrainScope) {
        // Start is pinned to the account's end plus DpHelper.dp(5), so this element shifts right
        // as the account grows wider.
        constrainAs.start.linkTo(accountRef.end, DpHelper.dp(5))
        constrainAs.bottom.linkTo(accountRef.bottom)
    }
}
