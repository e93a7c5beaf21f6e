/*
 * Screen state holding an async theme list, a page index and a default tab.
 */
package com.minevo.mobile.room.theme

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized

data class RoomThemeState(
        val roomThemeList: Async<SnapshotStateList<RoomThemeModelState>> = Uninitialized,
        val page: Int = 0,
        val defaultTab: Int = 0
) : MavericksState {
    /**
     * Built from an Int argument, which becomes the page; defaultTab stays 0.
     */
    constructor(arguments: Int) : this(page = arguments)
}
