package com.minevo.mobile.room.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlin.jvm.functions.Function4

/**
 * Pager page content that hands each page to the activity's RoomThemePage. tabList is read only
 * for its size.
 */
internal class RoomThemeHorizontalPagerContent(
    private val tabList: List<String>,
    private val activity: RoomThemeActivity,
) : Function4<PagerScope, Int, Composer?, Int, Unit> {
    override fun invoke(
        it: PagerScope,
        page: Int,
        composer: Composer?,
        changed: Int,
    ) {
        // Trace start and end are both guarded by isTraceInProgress, so they stay paired whenever
        // tracing is off.
        if (isTraceInProgress()) {
            traceEventStart(
                1992782479,
                changed,
                -1,
                "com.minevo.mobile.room.theme.RoomThemeActivity.RoomThemeHorizontalPager.<anonymous> (RoomThemeActivity.kt:187)",
            )
        }
        // The page content receives a 1-based page number and the tab count.
        activity.RoomThemePage(
            Modifier
                .fillMaxSize()
                .background(Color.White),
            page + 1,
            tabList.size,
            composer,
            4102,
            0,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
