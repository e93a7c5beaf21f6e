/*
 * Places a view to the right of the avatar, starting 12 dp after the avatar's end edge, with its
 * top 2 dp below the avatar's top so the two upper edges nearly line up.
 */
package com.minevo.mobile.room.lv

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class RoomOwnerAvatarConstraint(private val avatarRef: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        val start = constrainScope.start
        val startTarget = avatarRef
        val startMargin = 12.dp
        start.linkTo(startTarget.end, startMargin)
        val top = constrainScope.top
        val topTarget = avatarRef
        val topMargin = 2.dp
        top.linkTo(topTarget.top, topMargin)
    }
}
