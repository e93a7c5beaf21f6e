package com.minevo.mobile.feature.game.lukcypulls.ui.home

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Holds no state and uses only the scope's e(), so one object serves every call.
 */
internal object LuckyPullsContentConstraints23 : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.b().a(constrainAs.e().a())
        constrainAs.c().a(constrainAs.e().b())
    }
}
