package com.minevo.mobile.room.lv

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

import unit.DpHelper

class RoomContributorsItemConstraint2(private val avatarFirstRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        // The -15 margin here mirrors the +15 on g(), and both are set against avatarFirstRef.
        it.c().linkTo(avatarFirstRef.d(), DpHelper.dp(-15f))

        it.g().linkTo(avatarFirstRef.e(), DpHelper.dp(15f))
    }
}
