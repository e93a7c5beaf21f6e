/*
 * Aligns a view's start with the name element's start and its bottom with the avatar's bottom,
 * with no margins on either link.
 */
package com.minevo.mobile.room.lv

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class RoomOwnerNameConstraint(private val nameRef: ConstrainedLayoutReference, private val avatarRef: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(nameRef.start)
        constrainScope.bottom.linkTo(avatarRef.bottom)
    }
}
