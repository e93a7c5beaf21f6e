/*
 * Positions a view beside the cover so that it starts 14 dp past the cover's end edge and its top
 * sits 8 dp below the cover's top.
 */
package com.minevo.mobile.room.lv

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class RoomInfoCoverConstraint(private val coverRef: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        val start = constrainScope.start
        val startTarget = this.coverRef
        var margin = 14.dp
        start.linkTo(startTarget.end, margin)
        val top = constrainScope.top
        val topTarget = this.coverRef
        // The same local is reused, so the top link gets 8 dp and not the 14 dp start margin.
        margin = 8.dp
        top.linkTo(topTarget.top, margin)
    }
}
