/*
 * A stateless singleton action whose invocation has no effect and returns Unit.
 */
package com.minevo.mobile.room.theme

import kotlin.jvm.functions.Function0

internal object RoomThemeItemNoop2 : Function0<Unit> {
    override fun invoke() = Unit
}
