/*
 * Draws a dialog frame: a full-width background image offset 32 dp down, then the caller's
 * content, then a fixed-size title plate pinned top-centre. Children are composed in that order,
 * so each later one draws over the earlier ones and the title sits above everything.
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.minevo.mobile.R

@Composable
fun LuckyPullsCommonBackground(
    modifier: Modifier = Modifier,
    title: String,
    content: @Composable () -> Unit,
) {
    // The caller's modifier sizes this layout; with no fixed height, the fitted background image
    // largely decides how tall the frame is.
    ConstraintLayout(modifier = modifier) {
        // Dialog background, pushed down so the title plate overlaps its top edge
        Image(
            painter = painterResource(id = R.drawable.bg_lucky_pulls_dialog),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp),
            contentScale = ContentScale.Fit
        )
        // Composed after the background so it draws over it. The lambda gets no ConstraintLayout
        // scope, so what it emits cannot use constrainAs and lands at the top-left corner unless
        // it positions itself with its own modifiers.
        content()
        // Composed last so the title plate draws on top of both the background and the content.
        Text(
            text = title,
            modifier = Modifier
                .width(174.dp)
                .height(64.dp)
                .paint(
                    painter = painterResource(id = R.drawable.bg_lucky_pulls_title),
                    contentScale = ContentScale.Fit
                )
                .wrapContentSize(Alignment.Center)
                .constrainAs(createRef()) {
                    // Pinned to the top and centred horizontally, so the title plate overlaps the
                    // frame's top edge.
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // With no margin the plate starts at y = 0, inside the 32 dp gap above the
                    // background; being 64 dp tall, its lower 32 dp overlaps the frame.
                    top.linkTo(parent.top)
                },
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
