package com.minevo.mobile.room.theme

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import kotlin.jvm.functions.Function1

internal object RoomThemeItemConstraints3 : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        // Both links use the same 10.dp margin; this scope sets no f() link.
        constrainScope.c().linkTo(constrainScope.parent.b(), 10.dp)
        constrainScope.b().linkTo(constrainScope.parent.a(), 10.dp)
    }
}
