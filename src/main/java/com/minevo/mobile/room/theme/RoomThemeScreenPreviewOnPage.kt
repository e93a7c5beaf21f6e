/*
 * Page callback that ignores both its page and its model and does nothing.
 */
package com.minevo.mobile.room.theme

internal object RoomThemeScreenPreviewOnPage : (Int, RoomThemeModelState) -> Unit {
    override fun invoke(page: Int, model: RoomThemeModelState) = Unit
}
