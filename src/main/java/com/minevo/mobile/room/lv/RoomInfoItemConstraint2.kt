package com.minevo.mobile.room.lv

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

import unit.DpHelper

class RoomInfoItemConstraint2(private val flagRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        // This link sits 7 from flagRef.b(), while g() links to flagRef.e() with no margin.
        it.f().linkTo(flagRef.b(), DpHelper.dp(7f))
        it.g().linkTo(flagRef.e())
    }
}
