package com.minevo.mobile.room.lv

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

import unit.DpHelper

class RoomInfoItemConstraint2(private val flagRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        // This link sits 7 from flagRef.end, while top links to flagRef.top with no margin.
        it.start.linkTo(flagRef.end, DpHelper.dp(7f))
        it.top.linkTo(flagRef.top)
    }
}
