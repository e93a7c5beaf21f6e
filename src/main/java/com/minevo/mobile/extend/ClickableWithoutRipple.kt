/*
 * Adds a click handler to a modifier without drawing any press indication.
 */
package com.minevo.mobile.extend

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * composed gives each place that uses the modifier its own remembered interaction source. When
 * enable is false, clicks are turned off.
 */
fun Modifier.clickableWithoutRipple(enable: Boolean = true, onClick: () -> Unit): Modifier = composed {
    clickable(
        enabled = enable,
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = onClick
    )
}
