package com.minevo.mobile.room.theme

/**
 * Empty handler that ignores both the index and the state.
 */
private object RoomThemeListItemLongAction : (Int, RoomThemeModelState) -> Unit {
    override fun invoke(p1: Int, p2: RoomThemeModelState) {
    }
}
