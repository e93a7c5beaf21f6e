/*
 * Holds the Mavericks state for the records view model: one count, starting at zero.
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.record

import com.airbnb.mvrx.MavericksState

data class LuckyPullsRecordsState(
    val count: Int = 0,
): MavericksState
