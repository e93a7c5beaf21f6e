package com.minevo.mobile.room.lv

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * isPressed is true only while tryAwaitRelease suspends, and onClick runs after it is cleared if the press was released.
 */
suspend fun followButtonPress(
    gestureScope: PressGestureScope,
    offset: Long,
    isClicked: AtomicBoolean,
    onClick: () -> Unit,
    coroutineScope: CoroutineScope,
    isPressed: MutableState<Boolean>,
    debounceMillis: Long
) {
    // Ignore presses until the debounce delay of the previous click has passed.
    if (isClicked.getAndSet(true)) return

    isPressed.updatePressed(true)
    val released = gestureScope.tryAwaitRelease()
    isPressed.updatePressed(false)
    if (released) onClick()

    // The reset runs in coroutineScope, so further presses return early for debounceMillis after a
    // click.
    coroutineScope.launch {
        delay(debounceMillis)
        isClicked.set(false)
    }
}
