/*
 * Picks roomThemeList out of a state, which must be a non-null RoomThemeState or the cast throws.
 */
package com.minevo.mobile.room.theme

internal object RoomThemeListScreenStateGetter : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = (state as RoomThemeState).roomThemeList
}
