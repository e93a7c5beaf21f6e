package com.minevo.mobile.feature.game.lukcypulls.ui.rank

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Pins all four edges to the parent, so the background spans the whole layout area.
 */
object ConstrainBackground : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.top.linkTo(p1.parent.top)
        p1.start.linkTo(p1.parent.start)
        p1.end.linkTo(p1.parent.end)
        p1.bottom.linkTo(p1.parent.bottom)
    }
}
