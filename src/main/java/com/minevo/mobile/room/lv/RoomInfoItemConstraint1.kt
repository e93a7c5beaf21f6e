package com.minevo.mobile.room.lv

import androidx.constraintlayout.compose.ConstrainScope

import unit.DpHelper

object RoomInfoItemConstraint1 : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        // Both links use the same margin of 15, both against it.parent.
        it.start.linkTo(it.parent.start, DpHelper.dp(15f))
        it.top.linkTo(it.parent.top, DpHelper.dp(15f))
    }
}
