/*
 * Anchors the root element 12 dp in from the parent's start and links both its top and bottom to
 * the parent, which centers it vertically.
 */
package com.minevo.mobile.room.lv

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * This is one shared instance because it refers only to the parent.
 */
internal val RoomOwnerRootConstraint: Function1<ConstrainScope, Unit> = object : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        val start = constrainScope.start
        val startAnchor = constrainScope.parent.start
        val margin: Dp = 12.dp
        start.linkTo(startAnchor, margin)
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
    }
}
