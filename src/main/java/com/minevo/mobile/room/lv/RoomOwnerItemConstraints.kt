package com.minevo.mobile.room.lv

import androidx.constraintlayout.compose.ConstrainScope
import unit.DpHelper

/**
 * Singleton, so every caller passes the same constraint block instance.
 */
internal object RoomOwnerItemConstraints : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        // The first link carries an extra 13 dp offset; the other two have none.
        constrainAs.c().a(constrainAs.e().b(), DpHelper.dp(13))
        constrainAs.g().a(constrainAs.e().e())
        constrainAs.b().a(constrainAs.e().a())
    }
}
