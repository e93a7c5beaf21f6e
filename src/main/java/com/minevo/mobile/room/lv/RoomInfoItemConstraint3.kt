package com.minevo.mobile.room.lv

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

import unit.DpHelper

class RoomInfoItemConstraint3(private val flagRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        // g() follows flagRef.a() at 13, while f() anchors to it.e() instead.
        it.g().linkTo(flagRef.a(), DpHelper.dp(13f))
        it.f().linkTo(it.e().d(), DpHelper.dp(15f))
    }
}
