/*
 * Holds the wallet's gold balance as screen state, starting at zero.
 */
package com.minevo.mobile.room.theme.renew

import com.airbnb.mvrx.MavericksState

data class RenewRoomThemeState(
    val goldNum: Double = 0.0,
) : MavericksState
