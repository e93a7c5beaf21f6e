/*
 * Centers an element horizontally by linking start and end to the parent's edges, and places its
 * bottom 15.dp above the parent's bottom.
 */
package com.minevo.mobile.room.theme

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import kotlin.jvm.functions.Function1

internal object RoomThemeItemConstraints11 : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom, 15.dp)
    }
}
