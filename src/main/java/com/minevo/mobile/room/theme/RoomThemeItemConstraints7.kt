package com.minevo.mobile.room.theme

import androidx.constraintlayout.compose.ConstrainScope
import kotlin.jvm.functions.Function1

/**
 * Identical to RoomThemeItemConstraints1: start and top are linked with no margin.
 */
internal object RoomThemeItemConstraints7 : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.top.linkTo(constrainScope.parent.top)
    }
}
