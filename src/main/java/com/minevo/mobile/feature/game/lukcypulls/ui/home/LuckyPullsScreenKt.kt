package com.minevo.mobile.feature.game.lukcypulls.ui.home

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.minevo.mobile.R

/**
 * 幸运拉霸标题与100%中奖标志，在AnimatedVisibility中显示
 */
internal val luckyPullsTitle: @Composable AnimatedVisibilityScope.() -> Unit = {
    Image(
        painter = painterResource(R.drawable.ic_lucky_pulls),
        contentDescription = "lucky pulls",
        modifier = Modifier.fillMaxSize().padding(horizontal = 28.dp, vertical = 18.dp)
    )
    Image(
        painter = painterResource(R.drawable.ic_lucky_pulls_win_100_flag),
        contentDescription = "winning100%",
        modifier = Modifier
            .requiredSize(
                50.dp,
                90.dp
            )
    )
}
