/*
 * Draws a flag-shaped badge that shows a multiplier label and a mm:ss countdown, then calls the
 * caller back when the count reaches zero. The remaining seconds live in remembered state. A
 * coroutine effect keyed on initialTime resets that state and lowers it once per second, and each
 * change recomposes the time text. Both texts are placed with ConstraintLayout, and their
 * horizontal anchors are mirrored for right-to-left layouts.
 */
package com.minevo.mobile.room.avroom.widget

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

import com.minevo.mobile.R
import com.minevo.mobile.utils.isRtl

import java.util.Locale

import kotlinx.coroutines.delay

@Composable
fun MultipleExpCountdownScreen(
    modifier: Modifier = Modifier,
    multiple: Double,
    initialTime: Int,
    onTimeFinished: () -> Unit
) {
    //背景
    ConstraintLayout(
        modifier = modifier.paint(
            painterResource(id = R.drawable.ic_multiple_exp_flag),
            contentScale = ContentScale.Fit
        )
    ) {
        // The RTL flag is read once and shared by both constraint blocks to mirror horizontal
        // anchoring.
        val isRtl = isRtl()
        Text(
            text = "${multiple}x",
            color = Color.White,
            fontSize = 5.sp,
            fontWeight = FontWeight.Medium,
            modifier = Modifier.constrainAs(createRef()) {
                top.linkTo(parent.top, 4.dp)
                if (isRtl) {
                    end.linkTo(parent.end, 1.dp)
                } else {
                    start.linkTo(parent.start, 1.dp)
                }
                bottom.linkTo(parent.bottom)
            }
        )
        var timeLeft by remember { mutableIntStateOf(initialTime) }
        // 每秒递减剩余秒数，归零后回调
        LaunchedEffect(key1 = initialTime) {
            timeLeft = initialTime
            // A zero or negative initialTime skips the loop and fires onTimeFinished at once.
            // Leaving composition cancels the delay, so the callback is not called.
            while (timeLeft > 0) {
                delay(1000)
                timeLeft--
            }
            onTimeFinished()
        }
        // Splits seconds into minutes and seconds, e.g. 900 gives 15:00 and 75 gives 01:15.
        Text(
            text = String.format(Locale.US, "%02d:%02d", (timeLeft / 60), (timeLeft % 60)),
            color = Color.White,
            fontSize = 8.sp,
            fontWeight = FontWeight.Medium,
            modifier = Modifier.constrainAs(createRef()) {
                top.linkTo(parent.top, 2.dp)
                // In RTL the 5dp gap moves to the end side, mirroring the LTR offset from the
                // start.
                end.linkTo(parent.end, (if (isRtl) 5 else 0).dp)
                start.linkTo(parent.start, (if (isRtl) 0 else 5).dp)
            }
        )
    }
}

/**
 * Previews a 1.5x badge counting down from 15:00.
 */
@Preview(backgroundColor = 0xFFFCD270, showBackground = true)
@Composable
private fun MultipleExpCountdownPreview() {
    MultipleExpCountdownScreen(
        modifier = Modifier.size(36.dp,28.dp),
        multiple = 1.5,
        initialTime = 900,
        onTimeFinished = {}
    )
}
