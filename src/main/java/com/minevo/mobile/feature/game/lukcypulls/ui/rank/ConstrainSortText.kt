package com.minevo.mobile.feature.game.lukcypulls.ui.rank

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Keeps the sort text directly under the title and aligned to the parent's start.
 */
class ConstrainSortText(
    private val titleRef: ConstrainedLayoutReference,
): (ConstrainScope) -> Unit {

    override fun invoke(p1: ConstrainScope) {
        p1.top.linkTo(titleRef.bottom)
        p1.start.linkTo(p1.parent.start)
    }
}
