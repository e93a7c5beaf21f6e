/*
 * Select callback that ignores its model and does nothing when invoked.
 */
package com.minevo.mobile.room.theme

internal object RoomThemeScreenPreviewOnSelect : (RoomThemeModelState) -> Unit {
    override fun invoke(model: RoomThemeModelState) = Unit
}
