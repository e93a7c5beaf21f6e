package com.minevo.mobile.room.lv

import androidx.constraintlayout.compose.ConstrainScope

import unit.DpHelper

object RoomInfoItemConstraint1 : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        // Both links use the same margin of 15, both against it.e().
        it.f().linkTo(it.e().d(), DpHelper.dp(15f))
        it.g().linkTo(it.e().e(), DpHelper.dp(15f))
    }
}
