/*
 * Builds a name that differs per page; for example, page 2 gives "RoomThemeListScreen2".
 */
package com.minevo.mobile.room.theme

internal class RoomThemeListScreenViewModelName(
    private val page: Int
) : () -> String {
    override fun invoke(): String = "RoomThemeListScreen$page"
}
