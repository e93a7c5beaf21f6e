package com.minevo.mobile.room.theme

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import kotlin.jvm.functions.Function1

internal object RoomThemeItemConstraints9 : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        // Both links carry 10.dp, matching the end margin used in RoomThemeItemConstraints3.
        constrainScope.end.linkTo(constrainScope.parent.end, 10.dp)
        constrainScope.top.linkTo(constrainScope.parent.top, 10.dp)
    }
}
