/*
 * Pins a view to the parent's top-end corner, 10 dp in from the parent's end and 22 dp down from
 * its top.
 */
package com.minevo.mobile.room.lv

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * This is one shared instance because it captures no layout references and anchors only to the
 * parent.
 */
internal val RoomInfoDetailConstraint: Function1<ConstrainScope, Unit> = object : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        val end = constrainScope.end
        val endAnchor = constrainScope.parent.end
        val endMargin: Dp = 10.dp
        end.linkTo(endAnchor, endMargin)
        val top = constrainScope.top
        val topAnchor = constrainScope.parent.top
        val topMargin: Dp = 22.dp
        top.linkTo(topAnchor, topMargin)
    }
}
