package com.minevo.mobile.room.theme

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import kotlin.jvm.functions.Function1

internal object RoomThemeItemConstraints5 : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.c().linkTo(constrainScope.parent.b())
        constrainScope.f().linkTo(constrainScope.parent.d())
        // This 10.dp margin on b() is the only difference from RoomThemeItemConstraints4.
        constrainScope.b().linkTo(constrainScope.parent.a(), 10.dp)
    }
}
