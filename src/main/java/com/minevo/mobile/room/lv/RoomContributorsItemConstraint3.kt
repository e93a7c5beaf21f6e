/*
 * Takes avatarFirstRef at construction and, on each invoke, ties the element's start and top to
 * that reference's end and top edges, so the element moves with the avatar.
 */
package com.minevo.mobile.room.lv

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

import unit.DpHelper

class RoomContributorsItemConstraint3(private val avatarFirstRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        // Same -15/+15 pair as RoomContributorsItemConstraint2, but start links to
        // avatarFirstRef.end.
        it.start.linkTo(avatarFirstRef.end, DpHelper.dp(-15f))

        it.top.linkTo(avatarFirstRef.top, DpHelper.dp(15f))
    }
}
