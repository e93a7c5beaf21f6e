package com.minevo.mobile.feature.game.lukcypulls.ui.home

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Every link targets pull50Ref, which must belong to this same ConstraintLayout.
 */
internal class LuckyPullsContentConstraints20Pull50(
    private val pull50Ref: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.g().a(pull50Ref.a())
        constrainAs.f().a(pull50Ref.d())
        constrainAs.c().a(pull50Ref.b())
    }
}
