/*
 * Holds the Mavericks state for sharing, where the recent friend list is an async load that starts
 * uninitialized.
 */
package com.minevo.mobile.feature.share

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized

data class AppShareState constructor(val recentFriendList: Async<List<RecentContactWrapper>> = Uninitialized) :
    MavericksState
