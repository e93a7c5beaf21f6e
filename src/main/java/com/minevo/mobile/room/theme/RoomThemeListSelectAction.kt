/*
 * Private singleton taking only a state as its callback; invoking it returns without effect.
 */
package com.minevo.mobile.room.theme

private object RoomThemeListSelectAction : (RoomThemeModelState) -> Unit {
    override fun invoke(state: RoomThemeModelState) {
    }
}
