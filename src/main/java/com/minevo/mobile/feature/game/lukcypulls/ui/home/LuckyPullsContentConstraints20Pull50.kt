/*
 * Places the constrained element directly below the element held by pull50Ref, linking its start
 * and end to that element's start and end so it centers beneath it.
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.home

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class LuckyPullsContentConstraints20Pull50(
    private val pull50Ref: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(pull50Ref.bottom)
        constrainAs.start.linkTo(pull50Ref.start)
        constrainAs.end.linkTo(pull50Ref.end)
    }
}
