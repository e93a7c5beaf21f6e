package com.minevo.mobile.feature.game.lukcypulls.ui.rank

import androidx.constraintlayout.compose.u1427_2
import androidx.constraintlayout.compose.u2bd_2
import androidx.constraintlayout.compose.u2be_2
import androidx.constraintlayout.compose.ufe73_2

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

import dimens.DpHelper

private class RankItemAccountConstraints(
    private val accountRef: u2be_2,
) : Lambda<Unit>(1), Function1<u2bd_2, Unit> {

    override fun invoke(constrainAs: u2bd_2) {
        // Mask 4 defaults only the last float, so the 5 dp margin is applied and the trailing 0.0f
        // is ignored.
        ufe73_2.u2bb_2.a(constrainAs.f(), accountRef.b(), DpHelper.dp(5), 0.0f, 4, null)
        u1427_2.u2bb_2.a(constrainAs.b(), accountRef.a(), 0.0f, 0.0f, 6, null)
    }
}
