/*
 * Fills one horizontal pager page by calling RoomThemePage on the given activity with a full-size,
 * white-background modifier.
 */
package com.minevo.mobile.room.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Only the size of tabList is read, so with three tabs, pager index 2 becomes page 3 of 3.
 */
@Composable
internal fun PagerScope.RoomThemeHorizontalPagerContent(
    tabList: List<String>,
    activity: RoomThemeActivity,
    page: Int,
) {
    // The page content receives a 1-based page number and the tab count.
    activity.RoomThemePage(
        Modifier
            .fillMaxSize()
            .background(Color.White),
        page + 1,
        tabList.size,
    )
}
