/*
 * Places a view directly beneath the admin text, with its start edge aligned to the admin text's
 * start and a 16 dp gap below the admin text's bottom.
 */
package com.minevo.mobile.room.lv

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class RoomInfoAdminTextConstraint(private val adminTextRef: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(adminTextRef.start)
        val top = constrainScope.top
        val topTarget = adminTextRef
        top.linkTo(topTarget.bottom, 16.dp)
    }
}
