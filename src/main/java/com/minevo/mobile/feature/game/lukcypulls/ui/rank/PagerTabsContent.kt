/*
 * Renders one centered Text per tab title, and tapping a title scrolls the pager to that title's
 * index. Each title is white when its index equals pagerState.currentPage and a translucent white
 * resource otherwise, so the highlight follows the shared PagerState during and after a scroll.
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.rank

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign

import com.minevo.mobile.R
import com.minevo.mobile.extend.clickableEnabled

import kotlinx.coroutines.launch

/**
 * Tab 标题列表，点击标题时滚动到对应页。
 */
internal class PagerTabsContent(
    private val tabList: List<String>,
    private val pagerState: PagerState,
) {
    @Composable
    operator fun invoke() {
        // The remembered scope lets click handlers launch the suspending animated scroll outside
        // composition.
        val scope = rememberCoroutineScope()
        // Titles map to pages by list position, so tabList order must match page order.
        tabList.forEachIndexed { index, title ->
            Text(
                // Tab标题
                title,
                Modifier.clickableEnabled {
                    scope.launch { pagerState.animateScrollToPage(index) }
                },
                // 选中高亮
                when (pagerState.currentPage) {
                    index -> Color.White
                    else -> colorResource(R.color.white_alpha_30)
                },
                textAlign = TextAlign.Center,
            )
        }
    }
}
