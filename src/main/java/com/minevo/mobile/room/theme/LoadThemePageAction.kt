/*
 * Wraps loading one fixed page of room themes as a no-argument callback.
 */
package com.minevo.mobile.room.theme

private class LoadThemePageAction(
    private val viewModel: RoomThemeViewModel,
    private val page: Int
) : () -> Unit {
    override fun invoke() {
        viewModel.loadRoomThemes(page)
    }
}
