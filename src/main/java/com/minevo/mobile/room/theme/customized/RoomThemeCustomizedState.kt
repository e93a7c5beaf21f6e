/*
 * Mavericks state holding the user's gold balance, 0.0 until wallet info arrives.
 */
package com.minevo.mobile.room.theme.customized

import com.airbnb.mvrx.MavericksState

data class RoomThemeCustomizedState(
        val goldNum: Double = 0.0
) : MavericksState
