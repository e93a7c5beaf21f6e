package com.minevo.mobile.room.theme

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import kotlin.jvm.functions.Function1

internal object RoomThemeItemConstraints3 : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        // Both links use the same 10.dp margin; this scope sets no start link.
        constrainScope.end.linkTo(constrainScope.parent.end, 10.dp)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom, 10.dp)
    }
}
