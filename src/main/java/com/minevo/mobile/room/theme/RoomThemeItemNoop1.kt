/*
 * A shared no-argument action that does nothing when invoked and returns Unit.
 */
package com.minevo.mobile.room.theme

import kotlin.jvm.functions.Function0

internal object RoomThemeItemNoop1 : Function0<Unit> {
    override fun invoke() = Unit
}
