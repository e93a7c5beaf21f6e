package com.minevo.mobile.room.theme

import androidx.constraintlayout.compose.ConstrainScope
import kotlin.jvm.functions.Function1

/**
 * Same three links as RoomThemeItemConstraints5, but the b() link has no margin.
 */
internal object RoomThemeItemConstraints4 : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.c().linkTo(constrainScope.parent.b())
        constrainScope.f().linkTo(constrainScope.parent.d())
        constrainScope.b().linkTo(constrainScope.parent.a())
    }
}
