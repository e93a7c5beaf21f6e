package com.minevo.mobile.feature.game.lukcypulls.ui.home

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Both links use only the scope's own e(), so no reference is passed in.
 */
internal object LuckyPullsContentConstraints22 : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.f().a(constrainAs.e().d())
        constrainAs.b().a(constrainAs.e().a())
    }
}
