/*
 * Mavericks state holding the async load of contributor avatar URLs, starting Uninitialized.
 */
package com.minevo.mobile.room.lv

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized

data class RoomProfileState(
    val contributorsList: Async<List<String>> = Uninitialized
) : MavericksState
