/*
 * Click modifier that drops repeated taps. A click is accepted only when at least
 * DEBOUNCE_CLICK_INTERVAL ms have passed since the last accepted click, measured on the
 * elapsed-realtime clock.
 */
package com.minevo.mobile.extend

import android.os.SystemClock
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * Clicks that arrive within [DEBOUNCE_CLICK_INTERVAL] ms of the last accepted one are dropped.
 */
const val DEBOUNCE_CLICK_INTERVAL = 500L

fun Modifier.debounceClickable(
    interactionSource: MutableInteractionSource? = null,
    onClick: () -> Unit
): Modifier = composed {
    // A one-element array keeps the last accepted time across clicks without causing
    // recomposition. Starting at 0 lets the first click through.
    val lastClickTime = remember { longArrayOf(0L) }
    // A source passed in by the caller lets the caller watch the press state, as GradientButton
    // does.
    val source = interactionSource ?: remember { MutableInteractionSource() }
    clickable(interactionSource = source, indication = null) {
        val now = SystemClock.elapsedRealtime()
        // For example, if a click is accepted at 1000, a click at 1400 is dropped and one at 1500
        // passes. Dropped clicks never move the mark.
        if (now - lastClickTime[0] >= DEBOUNCE_CLICK_INTERVAL) {
            lastClickTime[0] = now
            onClick()
        }
    }
}
