/*
 * Wraps onDelete as a no-argument action that calls it once on each invocation.
 */
package com.minevo.mobile.room.theme

import kotlin.jvm.functions.Function0

internal class RoomThemeItemDeleteAction(
    private val onDelete: Function0<Unit>,
) : Function0<Unit> {
    override fun invoke() {
        onDelete()
    }
}
