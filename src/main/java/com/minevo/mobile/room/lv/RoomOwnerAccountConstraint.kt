/*
 * Places a view just after the account element: its start sits 2 dp past the account's end, and
 * its bottom is 2 dp above the account's bottom.
 */
package com.minevo.mobile.room.lv

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class RoomOwnerAccountConstraint(private val accountRef: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        val spacing = 2f
        val start = constrainScope.start
        val startTarget = accountRef
        // The Float extension turns 2f into 2 dp, which equals the bottom margin.
        val startMargin = spacing.dp
        start.linkTo(startTarget.end, startMargin)
        val bottom = constrainScope.bottom
        val bottomTarget = accountRef
        val bottomMargin = 2.dp
        bottom.linkTo(bottomTarget.bottom, bottomMargin)
    }
}
