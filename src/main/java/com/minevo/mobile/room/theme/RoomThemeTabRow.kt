/*
 * Returns a composable that emits one clickable Text for each tab title, in list order. The title
 * whose index equals the pager's current page gets the highlight colour and the others get a
 * second colour. Clicking a title scrolls the pager to that title's index.
 */
package com.minevo.mobile.room.theme

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import com.minevo.mobile.R

internal fun RoomThemeTabRow(
    tabList: List<String>,
    pagerState: PagerState,
    coroutineScope: CoroutineScope
): @Composable () -> Unit = {
    for ((index, title) in tabList.withIndex()) {
        // Because currentPage is read here, the titles recompose when the page changes; for
        // example, moving from page 0 to page 1 swaps the colours of titles 0 and 1.
        val textColor = if (pagerState.currentPage == index) {
            colorResource(R.color.color_8837FF)
        } else {
            colorResource(R.color.color_777777)
        }
        // Each composition builds a new click handler for each title, capturing that title's
        // index, its scope and the pager state.
        Text(
            text = title,
            modifier = Modifier
                .clickable(onClick = RoomThemeTabItemClick(coroutineScope, pagerState, index))
                .padding(bottom = 5.dp),
            color = textColor,
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )
    }
}
