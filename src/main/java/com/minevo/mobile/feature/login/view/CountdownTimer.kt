/*
 * Counts an integer down by one each second, animating the shown number toward each new value.
 * When the counter reaches zero or below, it calls a completion callback.
 */
package com.minevo.mobile.feature.login.view

import androidx.compose.animation.core.animateIntAsState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit

import kotlinx.coroutines.delay

@Composable
fun CountdownTimer(
    modifier: Modifier = Modifier,
    initialTime: Int,
    onTimeFinished: () -> Unit,
    fontSize: TextUnit,
    color: Color,
    text: @Composable (Int) -> String
) {
    // The remembered state ignores later changes to initialTime, so a new value does not restart
    // the count.
    var timeLeft by remember {
        mutableIntStateOf(initialTime)
    }
    val animatedTime = animateIntAsState(
        targetValue = timeLeft,
        label = "CountdownTimer"
    )

    // Ticks once per second; reports completion once the counter reaches zero.
    LaunchedEffect(timeLeft) {
        // An initialTime of zero or less calls onTimeFinished on the first composition.
        if (timeLeft <= 0) {
            onTimeFinished()
        } else {
            delay(1000)
            // Changing the key relaunches the effect, so 3 becomes 2 and then starts the next
            // wait.
            timeLeft -= 1
        }
    }

    // The label receives the animated value, which can briefly trail timeLeft.
    Text(
        text = text(animatedTime.value),
        modifier = modifier,
        color = color,
        fontSize = fontSize
    )
}
