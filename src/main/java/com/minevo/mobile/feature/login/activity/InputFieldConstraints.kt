/*
 * Stateless constraint block that pins its item to the parent's start edge and to both the
 * parent's top and bottom, which centers it vertically within the parent.
 */
package com.minevo.mobile.feature.login.activity

import androidx.constraintlayout.compose.ConstrainScope

internal object InputFieldConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        val iconEditText = scope.parent
        with(scope.start) {
            linkTo(iconEditText.start)
        }
        with(scope.top) {
            linkTo(iconEditText.top)
        }
        with(scope.bottom) {
            linkTo(iconEditText.bottom)
        }
    }
}
