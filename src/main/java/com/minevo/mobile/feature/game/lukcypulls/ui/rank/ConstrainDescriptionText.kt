/*
 * Places an element right below the referenced one; the rankings layout uses it to put the pager
 * under the sort caption.
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.rank

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainDescriptionText(
    private val desRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(desRef.bottom)
    }
}
