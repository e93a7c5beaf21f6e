/*
 * Refresh callback that does nothing and returns Unit when invoked.
 */
package com.minevo.mobile.room.theme

internal object RoomThemeRenewDefaultRefresh : () -> Unit {
    override fun invoke() = Unit
}
