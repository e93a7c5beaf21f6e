package com.minevo.mobile.feature.game.lukcypulls.ui.home

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Both links use only the scope's own parent, so no reference is passed in.
 */
internal object LuckyPullsContentConstraints22 : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
