/*
 * Returns a composable tab indicator: a 4dp-high bar with 2dp rounded corners in the highlight
 * colour. customTabIndicatorOffset places it under the tab at the pager's current page, with 14.dp
 * as its second argument.
 */
package com.minevo.mobile.room.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.minevo.mobile.R
import com.minevo.mobile.extend.customTabIndicatorOffset

/**
 * tabPositions must have an entry for every page the pager can reach, or the index lookup throws
 * IndexOutOfBoundsException.
 */
internal fun RoomThemeTabIndicator(
    pagerState: PagerState
): @Composable (List<TabPosition>) -> Unit = { tabPositions ->
    Box(
        Modifier
            .customTabIndicatorOffset(tabPositions[pagerState.currentPage], 14.dp)
            .height(4.dp)
            .background(colorResource(R.color.color_8837FF), RoundedCornerShape(2.dp))
    )
}
