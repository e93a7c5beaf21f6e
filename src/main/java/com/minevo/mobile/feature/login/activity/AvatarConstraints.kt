/*
 * Compose ConstraintLayout constraint block that places its item just before avatarRef, linking
 * its end to the avatar's start and its bottom to the avatar's bottom.
 */
package com.minevo.mobile.feature.login.activity

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class AvatarConstraints(private val avatarRef: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        with(scope.end) {
            linkTo(avatarRef.start)
        }
        with(scope.bottom) {
            linkTo(avatarRef.bottom)
        }
    }
}
