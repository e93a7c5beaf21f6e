/*
 * Links end 10 from the parent's end; top and bottom both link to the parent, centering the
 * element vertically.
 */
package com.minevo.mobile.room.lv

import androidx.constraintlayout.compose.ConstrainScope

import unit.DpHelper

object RoomContributorsItemConstraint5 : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.end.linkTo(it.parent.end, DpHelper.dp(10f))
        it.top.linkTo(it.parent.top)
        it.bottom.linkTo(it.parent.bottom)
    }
}
