package com.minevo.mobile.room.theme

import androidx.constraintlayout.compose.ConstrainScope
import kotlin.jvm.functions.Function1

/**
 * Identical to RoomThemeItemConstraints1: f() and g() are linked with no margin.
 */
internal object RoomThemeItemConstraints7 : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.f().linkTo(constrainScope.parent.d())
        constrainScope.g().linkTo(constrainScope.parent.e())
    }
}
