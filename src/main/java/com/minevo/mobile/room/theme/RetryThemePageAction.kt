/*
 * Makes the same call as the load action, reloading its fixed page.
 */
package com.minevo.mobile.room.theme

private class RetryThemePageAction(
    private val viewModel: RoomThemeViewModel,
    private val page: Int
) : () -> Unit {
    override fun invoke() {
        viewModel.loadRoomThemes(page)
    }
}
