package com.minevo.mobile.room.theme

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import coil.compose.AsyncImage

import com.minevo.mobile.R
import com.minevo.mobile.extend.debounceClickable

/**
 * Content for one theme tile inside a ConstraintLayout scope. The theme image is composed first.
 * Then come the remaining-days badge, the selected mark, the review band and the expired layer,
 * each gated by its own flag, so later layers sit above earlier ones. The flags are independent,
 * and any mix may show at once.
 */
@Composable
fun ConstraintLayoutScope.RoomThemeItemContent(
    themeUrl: String,
    remainingDays: Int,
    selected: Boolean,
    review: Boolean,
    expired: Boolean,
    onDelete: () -> Unit,
) {
    // Both painters load the same placeholder drawable: one while loading, one on error.
    val painter1 = painterResource(R.drawable.ic_room_bg_placeholder)
    val painter2 = painterResource(R.drawable.ic_room_bg_placeholder)
    // Shared by the image clip, both badge shapes and the expired tint, so the tint's
    // rounded corners line up with the image underneath.
    val cornerRadius = 12.dp
    AsyncImage(
        model = themeUrl,
        contentDescription = null,
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(cornerRadius)),
        placeholder = painter1,
        error = painter2,
        contentScale = ContentScale.Crop,
    )
    // Zero still shows the badge with 0 days; any negative value hides it.
    if (remainingDays >= 0) {
        // A 95 by 24 badge whose shape rounds only the top-start and bottom-end corners with
        // cornerRadius, leaving the other two square. It is filled with the accent
        // start-to-end gradient.
        Row(
            modifier = Modifier
                .size(95.dp, 24.dp)
                .clip(RoundedCornerShape(topStart = cornerRadius, bottomEnd = cornerRadius))
                .background(
                    Brush.horizontalGradient(
                        listOf(
                            colorResource(R.color.common_accent_start_color),
                            colorResource(R.color.common_accent_end_color),
                        ),
                    ),
                )
                .constrainAs(createRef()) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_room_theme_time),
                contentDescription = "ic_room_theme_expired",
            )
            // A 5-unit element separating the time icon from the day text.
            Spacer(modifier = Modifier.width(5.dp))
            // For 7 the day string is formatted with 7.
            Text(
                text = stringResource(R.string.s_1510_s_day, remainingDays),
                color = Color.White,
                fontSize = 13.sp,
            )
        }
    }
    if (selected) {
        Image(
            painter = painterResource(R.drawable.ic_room_theme_selected),
            contentDescription = "ic_room_theme_selected",
            modifier = Modifier
                .size(16.dp)
                .constrainAs(createRef()) {
                    end.linkTo(parent.end, 10.dp)
                    bottom.linkTo(parent.bottom, 10.dp)
                },
        )
    }
    // The band is composed before the review text, so the text is drawn over it. The band fills
    // the width at 43 high and is scaled to fill the width, while the theme image is cropped.
    if (review) {
        Image(
            painter = painterResource(R.drawable.bg_room_theme_under_review),
            contentDescription = "bg_room_theme_under_review",
            modifier = Modifier
                .fillMaxWidth()
                .height(43.dp)
                .constrainAs(createRef()) {
                    end.linkTo(parent.end)
                    start.linkTo(parent.start)
                    bottom.linkTo(parent.bottom)
                },
            contentScale = ContentScale.FillWidth,
        )
        Text(
            text = stringResource(R.string.s_15150_under_review),
            modifier = Modifier.constrainAs(createRef()) {
                end.linkTo(parent.end)
                start.linkTo(parent.start)
                bottom.linkTo(parent.bottom, 10.dp)
            },
            color = Color.White,
            fontSize = 13.sp,
        )
    }
    // The expired layer is a rounded tint over the whole tile, followed by the grey badge, the
    // delete icon and the reactivate button.
    if (expired) {
        // The tint box has no children. The badge, delete icon and reactivate button are
        // siblings composed after it, so they are drawn on top of the tint.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(cornerRadius))
                .background(colorResource(R.color.color_94000000)),
        )
        // This badge has its own constraint, so it can appear together with the remaining-days
        // badge when expired is true and remainingDays is not negative. It uses the same 95 by
        // 24 shape with a grey gradient.
        Row(
            modifier = Modifier
                .size(95.dp, 24.dp)
                .clip(RoundedCornerShape(topStart = cornerRadius, bottomEnd = cornerRadius))
                .background(
                    Brush.horizontalGradient(
                        listOf(
                            colorResource(R.color.color_CCCCCC),
                            colorResource(R.color.color_848484),
                        ),
                    ),
                )
                .constrainAs(createRef()) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_room_theme_time),
                contentDescription = "ic_room_theme_expired",
            )
            Spacer(modifier = Modifier.width(5.dp))
            Text(
                text = stringResource(R.string.s_15150_expired),
                color = Color.White,
                fontSize = 13.sp,
            )
        }
        Image(
            painter = painterResource(R.drawable.ic_room_theme_delete),
            contentDescription = "ic_room_theme_delete",
            modifier = Modifier
                .size(22.dp)
                .constrainAs(createRef()) {
                    end.linkTo(parent.end, 10.dp)
                    top.linkTo(parent.top, 10.dp)
                }
                .debounceClickable(onClick = { onDelete() }),
        )
        // A 116 by 30 button rounded with 16 rather than cornerRadius, filled with the same
        // accent gradient as the remaining-days badge.
        Box(
            modifier = Modifier
                .size(116.dp, 30.dp)
                .constrainAs(createRef()) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom, 15.dp)
                }
                .clip(RoundedCornerShape(16.dp))
                .background(
                    Brush.horizontalGradient(
                        listOf(
                            colorResource(R.color.common_accent_start_color),
                            colorResource(R.color.common_accent_end_color),
                        ),
                    ),
                ),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = stringResource(R.string.s_15150_reactivate),
                color = Color.White,
                fontSize = 13.sp,
            )
        }
    }
}
