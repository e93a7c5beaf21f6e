/*
 * Lays out one ranking row inside the caller's ConstraintLayout. The rank number anchors the left
 * side, and the avatar hangs off it. The gender icon and name hang off the avatar. The account
 * line, VIP badge and wealth badge chain rightwards under the name, while the coin row is pinned
 * separately to the right edge. Every child is placed only through references from one createRefs
 * call. The if/else around the VIP badge keeps vipRef bound in both branches.
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.rank

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import coil.compose.AsyncImage

import com.blankj.utilcode.util.ResourceUtils
import com.minevo.mobile.R
import com.minevo.mobile.utils.LevelUtils

/**
 * One ranking row drawn inside a ConstraintLayout scope: rank, avatar, gender, name, account,
 * VIP and wealth badges, and the coin value.
 */
@Composable
fun ConstraintLayoutScope.RankItemContent(
    rank: Int,
    avatar: String,
    gender: Int,
    name: String,
    dialog: LuckyPullsRankingsDialog,
    account: String,
    isDisplayNiceNumber: Boolean,
    niceNumberLevel: Int,
    vipLevel: Int,
    wealthLevel: Int,
    value: String,
) {
    // Eight references, one for each constrained child; the top-three background below takes none.
    val (
        rankRef,
        avatarRef,
        nameRef,
        accountRef,
        vipRef,
        wealthRef,
        coinRef,
        genderRef,
    ) = createRefs()
    // Ranks 1 and 2 get their own backgrounds, while rank 3 and any rank of 0 or below fall into
    // the else branch and get the third one. The image has no constrainAs, is composed first and
    // fills the whole layout, stretched by FillBounds.
    if (rank <= 3) {
        Image(
            painter = painterResource(
                when (rank) {
                    1 -> R.drawable.bg_lucky_pull_rank_first
                    2 -> R.drawable.bg_lucky_pull_rank_second
                    else -> R.drawable.bg_lucky_pull_rank_third
                },
            ),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
        )
    }

    // The rank number is shown for every rank, including the top three drawn over their
    // backgrounds.
    Text(
        text = "$rank",
        modifier = Modifier.constrainAs(rankRef, RankItemRankTextConstraints),
        color = Color.White,
        fontSize = 11.sp,
    )
    // The same placeholder drawable serves while loading and after a failed load, so a broken
    // avatar looks the same as a pending one.
    val painter = painterResource(R.drawable.ic_user_circle_avatar_placeholder)
    val errorPainter = painterResource(R.drawable.ic_user_circle_avatar_placeholder)
    var modifier = Modifier
        .size(48.dp)
        .clip(CircleShape)
    // Only ranks 1 and 2 get the yellow ring, and rank 3 keeps the plain 48dp circle. The border
    // comes after clip, so it follows the clipped circle.
    if (rank == 1 || rank == 2) {
        modifier = modifier.border(
            1.dp,
            colorResource(R.color.color_FFF61C),
            CircleShape,
        )
    }
    // Each constraint block is remembered and rebuilt only when the references it reads change.
    val avatarConstraints = remember(rankRef) { RankItemAvatarConstraints(rankRef) }
    AsyncImage(
        model = avatar,
        contentDescription = null,
        modifier = modifier.constrainAs(avatarRef, avatarConstraints),
        placeholder = painter,
        error = errorPainter,
    )
    // Only gender 1 maps to the male icon; every other value, including 0, shows the female icon.
    val res2 = if (gender == 1) {
        R.mipmap.ic_dynamic_male
    } else {
        R.mipmap.ic_dynamic_female
    }
    val genderConstraints = remember(avatarRef) { RankItemGenderConstraints(avatarRef) }
    Image(
        painter = painterResource(res2),
        contentDescription = null,
        modifier = Modifier.constrainAs(genderRef, genderConstraints),
    )
    val nameConstraints = remember(avatarRef) { RankItemNameConstraints(avatarRef) }
    // maxLines is 1, so a long name is cut with an ellipsis within the 125 width instead of
    // growing into a second line.
    Text(
        text = name,
        modifier = Modifier
            .width(125.dp)
            .constrainAs(nameRef, nameConstraints)
            .padding(top = 2.dp),
        color = Color.White,
        fontSize = 14.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )

    // The account line is drawn by the dialog's NiceNumberItem. It starts under the name, and its
    // bottom meets the avatar's bottom, so the name and the account frame the 48dp avatar height
    // from top and bottom.
    dialog.NiceNumberItem(
        modifier = Modifier
            .constrainAs(accountRef) {
                start.linkTo(nameRef.start)
                bottom.linkTo(avatarRef.bottom)
            }
            .padding(bottom = 2.dp),
        account = account,
        isDisplayNiceNumber = isDisplayNiceNumber,
        niceNumberLevel = niceNumberLevel,
    )

    if (vipLevel > 0) {
        Image(
            painter = painterResource(LevelUtils.getVipLevelDrawable(vipLevel)),
            contentDescription = null,
            modifier = Modifier
                .size(30.dp, 15.dp)
                .constrainAs(vipRef) {
                    start.linkTo(accountRef.end, 5.dp)
                    bottom.linkTo(accountRef.bottom)
                },
        )
    } else {
        // With no VIP level, an empty Box still takes vipRef, so the wealth badge always has an
        // end edge to link to. The Box has no content or size, so it adds no width.
        Box(
            modifier = Modifier.constrainAs(vipRef) {
                start.linkTo(accountRef.end, 5.dp)
                bottom.linkTo(accountRef.bottom)
            },
        )
    }
    // The drawable is looked up by name. For example, wealthLevel 5 gives "lv5".
    // The wealth badge reads both vipRef and accountRef, so a change to either rebuilds
    // its constraints.
    Image(
        painter = painterResource(ResourceUtils.getMipmapIdByName("lv$wealthLevel")),
        contentDescription = null,
        modifier = Modifier
            .size(30.dp, 15.dp)
            .constrainAs(wealthRef) {
                // Worked gap: with a VIP badge, the wealth badge starts 5 + 30 + 5 = 40dp after
                // the account's end; without one, it starts 5 + 0 + 5 = 10dp after it.
                start.linkTo(vipRef.end, 5.dp)
                bottom.linkTo(accountRef.bottom)
            },
    )

    // Coin row: income icon, spacer and value text.
    Row(
        modifier = Modifier.constrainAs(coinRef, RankItemCoinConstraints),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The coin icon keeps its own size, and the row's centre alignment keeps it level with the
        // value text.
        Image(
            painter = painterResource(R.mipmap.ic_gift_income),
            contentDescription = "coin",
        )
        Spacer(modifier = Modifier.width(5.dp))
        Text(
            text = value,
            color = Color.White,
            fontSize = 14.sp,
        )
    }
}
