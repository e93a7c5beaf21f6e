package com.minevo.mobile.room.lv

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

import unit.DpHelper

class RoomContributorsItemConstraint4(private val imageRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        // The anchors differ: 47 from imageRef.d() here, and 13 from it.e().e() below.
        it.c().linkTo(imageRef.d(), DpHelper.dp(47f))
        it.g().linkTo(it.e().e(), DpHelper.dp(13f))
    }
}
