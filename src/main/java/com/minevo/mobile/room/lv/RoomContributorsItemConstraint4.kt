/*
 * Ties the element's end to imageRef's start and its top to the parent, so horizontal placement
 * follows the image while vertical placement stays with the parent.
 */
package com.minevo.mobile.room.lv

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

import unit.DpHelper

class RoomContributorsItemConstraint4(private val imageRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        // The anchors differ: 47 from imageRef.start here, and 13 from it.parent.top below.
        it.end.linkTo(imageRef.start, DpHelper.dp(47f))
        it.top.linkTo(it.parent.top, DpHelper.dp(13f))
    }
}
