package com.minevo.mobile.room.lv

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

import unit.DpHelper

class RoomContributorsItemConstraint2(private val avatarFirstRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        // The -15 margin here mirrors the +15 on top, and both are set against avatarFirstRef.
        it.end.linkTo(avatarFirstRef.start, DpHelper.dp(-15f))

        it.top.linkTo(avatarFirstRef.top, DpHelper.dp(15f))
    }
}
