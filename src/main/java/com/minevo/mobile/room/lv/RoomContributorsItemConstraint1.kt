/*
 * Links start 12 from the parent's start; linking both top and bottom to the parent centers the
 * element vertically.
 */
package com.minevo.mobile.room.lv

import androidx.constraintlayout.compose.ConstrainScope

import unit.DpHelper

object RoomContributorsItemConstraint1 : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.start.linkTo(it.parent.start, DpHelper.dp(12f))

        it.top.linkTo(it.parent.top)
        it.bottom.linkTo(it.parent.bottom)
    }
}
