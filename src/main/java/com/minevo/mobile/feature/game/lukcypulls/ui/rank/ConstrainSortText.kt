/*
 * Places an element below the title reference, aligned to the parent's start; used for the sort
 * caption.
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.rank

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainSortText(
    private val titleRef: ConstrainedLayoutReference,
): (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(titleRef.bottom)
        // Only the start edge is linked, so the text stays left-aligned rather than centred.
        scope.start.linkTo(scope.parent.start)
    }
}
