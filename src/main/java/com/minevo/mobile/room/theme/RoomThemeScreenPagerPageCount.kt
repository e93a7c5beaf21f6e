/*
 * Returns the constant page count 4 on every call, with no state.
 */
package com.minevo.mobile.room.theme

internal object RoomThemeScreenPagerPageCount : () -> Int {
    override fun invoke(): Int = 4
}
