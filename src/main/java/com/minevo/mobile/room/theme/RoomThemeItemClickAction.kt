/*
 * Sends a click to onReactivate or onClick depending on the expired flag.
 */
package com.minevo.mobile.room.theme

import kotlin.jvm.functions.Function0

internal class RoomThemeItemClickAction(
    private val review: Boolean,
    private val expired: Boolean,
    private val onReactivate: Function0<Unit>,
    private val onClick: Function0<Unit>,
) : Function0<Unit> {
    override fun invoke() {
        // Review is checked first, so it blocks both callbacks even when expired is also true.
        if (review) {
            return
        }
        if (expired) {
            onReactivate()
        } else {
            onClick()
        }
    }
}
