/*
 * Private singleton with the same (index, state) callback shape; its invoke body is empty.
 */
package com.minevo.mobile.room.theme

private object RoomThemeListItemLongAction : (Int, RoomThemeModelState) -> Unit {
    override fun invoke(index: Int, state: RoomThemeModelState) {
    }
}
