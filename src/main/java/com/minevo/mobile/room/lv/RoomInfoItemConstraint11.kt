package com.minevo.mobile.room.lv

import androidx.constraintlayout.compose.ConstrainScope

object RoomInfoItemConstraint11 : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        // No margins are passed, so each of the three links uses linkTo's default.
        it.b().linkTo(it.e().a())
        it.f().linkTo(it.e().d())
        it.c().linkTo(it.e().b())
    }
}
