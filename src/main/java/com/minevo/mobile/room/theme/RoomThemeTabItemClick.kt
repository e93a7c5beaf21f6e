/*
 * Tab click handler. It launches a coroutine in the given scope, because scrollToPage suspends and
 * a click callback cannot, and jumps the pager to its fixed index.
 */
package com.minevo.mobile.room.theme

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class RoomThemeTabItemClick(
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            scrollRoomThemeTabToPage(pagerState, index)
        }
    }
}
