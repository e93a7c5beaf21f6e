/*
 * Builds a ConstraintLayout constraint that pins an item to its parent's end, with a
 * DpHelper.dp(13) margin, and centres it vertically.
 */
package com.minevo.mobile.room.lv

import androidx.constraintlayout.compose.ConstrainScope
import unit.DpHelper

internal object RoomOwnerItemConstraints : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        // Linking both top and bottom to the parent centres the item vertically.
        constrainAs.end.linkTo(constrainAs.parent.end, DpHelper.dp(13))
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
