/*
 * Draws the user badges: wealth, VIP and charm level images at a fixed 30x15 dp, and an account
 * number that can sit on an animated SVGA background. When a level is zero or negative, each badge
 * draws an empty Box that still carries the caller's modifier, so the caller's spacing holds with
 * no image. Only the modifier argument changes between calls; no state is kept across calls.
 */
package com.minevo.mobile.extend

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.minevo.mobile.utils.LevelUtils
import com.minevo.mobile.utils.isRtl
import com.minevo.mobile.view.SVGALaunchedEffect

@Composable
fun WealthLevel(
    modifier: Modifier = Modifier,
    wealthLevelRes: Int
) {
    // A zero or negative resource id means no badge. The else branch still draws a Box so padding
    // or weight set through the modifier keeps its place.
    if (wealthLevelRes > 0) {
        Image(
            painter = painterResource(wealthLevelRes),
            contentDescription = "Wealth Level",
            modifier = modifier.size(30.dp, 15.dp)
        )
    } else {
        Box(modifier = modifier)
    }
}

@Composable
fun NiceNumberItem(
    modifier: Modifier = Modifier,
    account: String,
    isDisplayNiceNumber: Boolean,
    niceNumberLevel: Int
) {
    Box(
        modifier = Modifier.then(modifier)
    ) {
        if (isDisplayNiceNumber) {
            // Example: level 3 gives "nice_number_3.svga", loaded as the asset
            // "bg_nice_number_3.svga". Level 0 gives "bg_super_number.svga".
            val bg = if (niceNumberLevel != 0) "nice_number_$niceNumberLevel.svga" else "super_number.svga"
            // This is drawn before the Text inside the Box, so the number is painted on top of the
            // animation.
            SVGALaunchedEffect(
                modifier = Modifier.size(70.dp, 20.dp),
                svgaPath = "bg_$bg",
                isAssets = true
            ) {}
        }

        Text(
            text = account,
            modifier = if (isDisplayNiceNumber) {
                // When isRtl() is true, the 18 dp inset goes to end and start gets 0. Otherwise
                // start gets 18 dp.
                Modifier.padding(
                    start = if (isRtl()) 0.dp else 18.dp,
                    top = 4.dp,
                    end = if (isRtl()) 18.dp else 0.dp
                )
            } else Modifier,
            color = Color.Black,
            fontSize = 10.sp
        )
    }
}

@Composable
fun VIP(
    modifier: Modifier = Modifier,
    vipLevel: Int,
) {
    // Unlike the other badges, this takes a level number and maps it to a drawable through
    // LevelUtils.
    if (vipLevel > 0) {
        Image(
            painter = painterResource(LevelUtils.getVipLevelDrawable(vipLevel)),
            contentDescription = null,
            modifier = modifier.size(30.dp, 15.dp)
        )
    } else {
        Box(modifier = modifier)
    }
}

@Composable
fun CharmLevel(
    modifier: Modifier = Modifier,
    charmLevelRes: Int
) {
    if (charmLevelRes > 0) {
        Image(
            painter = painterResource(charmLevelRes),
            contentDescription = "Charm Level",
            modifier = modifier.size(30.dp, 15.dp)
        )
    } else {
        Box(modifier = modifier)
    }
}
