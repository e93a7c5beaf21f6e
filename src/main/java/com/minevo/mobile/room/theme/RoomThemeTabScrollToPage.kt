/*
 * Moves the pager straight to index without animation and suspends until the move completes.
 */
package com.minevo.mobile.room.theme

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollRoomThemeTabToPage(
    pagerState: PagerState,
    index: Int
) {
    pagerState.scrollToPage(index)
}
