package com.minevo.mobile.room.lv

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

import unit.DpHelper

class RoomInfoItemConstraint3(private val flagRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        // top follows flagRef.bottom at 13, while start anchors to it.parent instead.
        it.top.linkTo(flagRef.bottom, DpHelper.dp(13f))
        it.start.linkTo(it.parent.start, DpHelper.dp(15f))
    }
}
