package com.minevo.mobile.room.theme

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import kotlin.jvm.functions.Function1

internal object RoomThemeItemConstraints11 : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.f().linkTo(constrainScope.parent.d())
        constrainScope.c().linkTo(constrainScope.parent.b())
        // Only this link carries a margin (15.dp); the other two links here use none.
        constrainScope.b().linkTo(constrainScope.parent.a(), 15.dp)
    }
}
