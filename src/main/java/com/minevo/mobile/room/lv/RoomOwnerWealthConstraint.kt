/*
 * Chains a view after the wealth element, with its start 2 dp past that element's end and its
 * bottom 2 dp above the account element's bottom.
 */
package com.minevo.mobile.room.lv

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class RoomOwnerWealthConstraint(private val wealthRef: ConstrainedLayoutReference, private val accountRef: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        val spacing = 2f
        val start = constrainScope.start
        val startTarget = wealthRef
        val startMargin = spacing.dp
        start.linkTo(startTarget.end, startMargin)
        val bottom = constrainScope.bottom
        // The bottom anchor is the account, not the wealth element, so this view stays on the
        // account's bottom line even if the wealth element is a different height.
        val bottomTarget = accountRef
        val bottomMargin = 2.dp
        bottom.linkTo(bottomTarget.bottom, bottomMargin)
    }
}
