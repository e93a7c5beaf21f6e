/*
 * A do-nothing callback; because it is an object, every use shares one instance.
 */
package com.minevo.mobile.room.theme

import kotlin.jvm.functions.Function0

internal object RoomThemeItemNoop3 : Function0<Unit> {
    override fun invoke() = Unit
}
