package com.minevo.mobile.room.theme

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import kotlin.jvm.functions.Function1

internal object RoomThemeItemConstraints5 : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.start.linkTo(constrainScope.parent.start)
        // This 10.dp margin on bottom is the only difference from RoomThemeItemConstraints4.
        constrainScope.bottom.linkTo(constrainScope.parent.bottom, 10.dp)
    }
}
