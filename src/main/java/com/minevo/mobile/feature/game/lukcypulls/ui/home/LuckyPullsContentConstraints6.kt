package com.minevo.mobile.feature.game.lukcypulls.ui.home

import androidx.constraintlayout.compose.ConstrainScope

/**
 * A single link to the scope's parent; no state, so one object suffices.
 */
internal object LuckyPullsContentConstraints6 : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
