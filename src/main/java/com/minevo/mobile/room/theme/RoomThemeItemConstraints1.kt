/*
 * Pins an element to its parent's top-start corner, linking start and top with no margin and
 * leaving end and bottom unlinked.
 */
package com.minevo.mobile.room.theme

import androidx.constraintlayout.compose.ConstrainScope
import kotlin.jvm.functions.Function1

internal object RoomThemeItemConstraints1 : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.top.linkTo(constrainScope.parent.top)
    }
}
