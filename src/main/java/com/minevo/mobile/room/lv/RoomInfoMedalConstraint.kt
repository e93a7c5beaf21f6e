/*
 * Centers a view horizontally over the medal by linking both its start and end to the medal's
 * edges, and places its bottom 20 dp above the top of the medal list.
 */
package com.minevo.mobile.room.lv

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class RoomInfoMedalConstraint(private val medalListRef: ConstrainedLayoutReference, private val medalRef: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        val bottom = constrainScope.bottom
        val bottomTarget = medalListRef
        val margin = 20.dp
        bottom.linkTo(bottomTarget.top, margin)
        constrainScope.start.linkTo(medalRef.start)
        constrainScope.end.linkTo(medalRef.end)
    }
}
