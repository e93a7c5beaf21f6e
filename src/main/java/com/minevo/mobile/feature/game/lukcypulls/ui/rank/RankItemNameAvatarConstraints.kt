/*
 * Places a composable in the name's column and at the avatar's lower edge: its start matches the
 * name's start and its bottom matches the avatar's bottom.
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.rank

import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.VerticalAnchorable

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

private class RankItemNameAvatarConstraints(
    private val nameRef: ConstrainedLayoutReference,
    private val avatarRef: ConstrainedLayoutReference,
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        // No margin is given, so the left edge lines up exactly with the name.
        constrainAs.start.linkTo(nameRef.start)
        constrainAs.bottom.linkTo(avatarRef.bottom)
    }
}
