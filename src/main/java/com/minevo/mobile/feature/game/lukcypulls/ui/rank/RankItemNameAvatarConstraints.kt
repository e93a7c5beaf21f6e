package com.minevo.mobile.feature.game.lukcypulls.ui.rank

import androidx.constraintlayout.compose.u1427_2
import androidx.constraintlayout.compose.u2bd_2
import androidx.constraintlayout.compose.u2be_2
import androidx.constraintlayout.compose.ufe73_2

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

private class RankItemNameAvatarConstraints(
    private val nameRef: u2be_2,
    private val avatarRef: u2be_2,
) : Lambda<Unit>(1), Function1<u2bd_2, Unit> {
    override fun invoke(constrainAs: u2bd_2) {
        // Mask 6 marks both float arguments as defaulted, so neither 0.0f here sets a margin.
        ufe73_2.u2bb_2.a(constrainAs.f(), nameRef.d(), 0.0f, 0.0f, 6, null)
        u1427_2.u2bb_2.a(constrainAs.b(), avatarRef.a(), 0.0f, 0.0f, 6, null)
    }
}
