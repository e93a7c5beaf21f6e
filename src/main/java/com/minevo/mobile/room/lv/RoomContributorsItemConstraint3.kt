package com.minevo.mobile.room.lv

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

import unit.DpHelper

class RoomContributorsItemConstraint3(private val avatarFirstRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        // Same -15/+15 pair as RoomContributorsItemConstraint2, but f() links to
        // avatarFirstRef.b().
        it.f().linkTo(avatarFirstRef.b(), DpHelper.dp(-15f))

        it.g().linkTo(avatarFirstRef.e(), DpHelper.dp(15f))
    }
}
