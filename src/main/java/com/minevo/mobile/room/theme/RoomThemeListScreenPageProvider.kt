/*
 * Returns the page number fixed at construction, typed as Any?, on every call.
 */
package com.minevo.mobile.room.theme

internal class RoomThemeListScreenPageProvider(
    private val page: Int
) : () -> Any? {
    override fun invoke(): Any? = page
}
