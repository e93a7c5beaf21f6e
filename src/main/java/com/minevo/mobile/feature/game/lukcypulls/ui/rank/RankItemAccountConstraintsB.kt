/*
 * Builds the placement that puts a composable straight after the account element, bottom-aligned
 * with it; accountRef has to come from the same ConstraintLayout.
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.rank

import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.VerticalAnchorable

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

import unit.DpHelper

private class RankItemAccountConstraintsB(
    private val accountRef: ConstrainedLayoutReference,
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(accountRef.end, DpHelper.dp(5))
        // Aligning bottoms rather than centres keeps elements of different heights flush along
        // their lower edge.
        constrainAs.bottom.linkTo(accountRef.bottom)
    }
}
