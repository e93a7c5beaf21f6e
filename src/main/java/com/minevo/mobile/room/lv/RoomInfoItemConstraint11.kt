/*
 * Sits on the parent's bottom; linking both start and end to the parent centers it horizontally.
 */
package com.minevo.mobile.room.lv

import androidx.constraintlayout.compose.ConstrainScope

object RoomInfoItemConstraint11 : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.bottom.linkTo(it.parent.bottom)
        it.start.linkTo(it.parent.start)
        it.end.linkTo(it.parent.end)
    }
}
