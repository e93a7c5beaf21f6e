package com.minevo.mobile.feature.game.lukcypulls.ui.home

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * One link uses the scope's parent; the other needs rewardsRef from the same layout.
 */
internal class LuckyPullsContentConstraints8Rewards(
    private val rewardsRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(rewardsRef.bottom)
    }
}
