package com.minevo.mobile.room.lv

import androidx.constraintlayout.compose.ConstrainScope

import unit.DpHelper

object RoomContributorsItemConstraint1 : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        // Only this link takes a margin, 12 through DpHelper.dp.
        it.f().linkTo(it.e().d(), DpHelper.dp(12f))

        it.g().linkTo(it.e().e())
        it.b().linkTo(it.e().a())
    }
}
