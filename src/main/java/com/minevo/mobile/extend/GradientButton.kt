/*
 * Draws a gradient button in Compose whose colours follow its press state. One interaction source
 * is shared by collectIsPressedAsState and debounceClickable. Pressing the box switches it to the
 * pressed gradient, while debounceClickable filters out repeated clicks.
 */
package com.minevo.mobile.extend

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.minevo.mobile.R

/**
 * Button with the accent gradient and white text; the pressed state uses the darker gradient.
 * [height] and [radius] are in dp; the default radius gives a pill shape.
 */
@Composable
fun GradientButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    height: Float = 40f,
    radius: Float = height / 2,
    fontSize: Int = 15
) {
    // Remembered so the same source survives recomposition. Because it is handed to
    // debounceClickable below, pressed reflects real touches on the box.
    val interactionSource = remember { MutableInteractionSource() }
    // pressed is Compose state, so each press or release recomposes the button and picks the other
    // colour pair.
    val pressed by interactionSource.collectIsPressedAsState()
    val colors = if (pressed) {
        listOf(
            colorResource(R.color.common_button_pressed_start_color),
            colorResource(R.color.common_button_pressed_end_color)
        )
    } else {
        listOf(
            colorResource(R.color.common_accent_start_color),
            colorResource(R.color.common_accent_end_color)
        )
    }
    // clip comes before background so the gradient is drawn inside the rounded shape. With the
    // default radius of height / 2, a 40 dp height gives 20 dp corners, which makes a full pill.
    Box(
        modifier = modifier
            .height(height.dp)
            .clip(RoundedCornerShape(radius.dp))
            .background(Brush.horizontalGradient(colors))
            .debounceClickable(interactionSource = interactionSource, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // The label is centred by the Box's contentAlignment, and fontSize is applied in sp.
        Text(
            text = text,
            color = Color.White,
            fontSize = fontSize.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )
    }
}
