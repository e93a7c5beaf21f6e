package com.minevo.mobile.room.theme

import androidx.constraintlayout.compose.ConstrainScope
import kotlin.jvm.functions.Function1

/**
 * Same three links as RoomThemeItemConstraints5, but the bottom link has no margin.
 */
internal object RoomThemeItemConstraints4 : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
    }
}
