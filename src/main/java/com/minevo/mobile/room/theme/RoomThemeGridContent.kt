/*
 * Fills a lazy grid with room theme cards, placing an add-theme tile first when isCustomized is
 * set. Each card takes its fields from one entry of the shared observable themes list. Taps,
 * reactivation and deletion go to the callbacks passed in, along with the entry's index where the
 * callback takes one. The activity supplies the composables for both kinds of cell, so this class
 * decides only which cells exist and what each one receives.
 */
package com.minevo.mobile.room.theme

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import com.blankj.utilcode.util.ConvertUtils
import com.minevo.mobile.extend.debounceClickable
import unit.DpHelper

private class RoomThemeGridContent(
    private val isCustomized: Boolean,
    private val themes: SnapshotStateList<RoomThemeModelState>,
    private val activity: RoomThemeActivity,
    private val onClick: (Int, RoomThemeModelState) -> Unit,
    private val onReactivate: (RoomThemeModelState) -> Unit,
    private val onDelete: (Int, RoomThemeModelState) -> Unit,
) : Function1<LazyGridScope, Unit> {
    override fun invoke(scope: LazyGridScope) {
        // Customized themes get an extra leading grid cell for adding a new theme
        if (isCustomized) {
            // The null key and content type apply only to this tile, which appears only when
            // isCustomized is set.
            scope.item(key = null, contentType = null) {
                activity.AddThemeButton(
                    modifier = Modifier.size(
                        DpHelper.dp(167),
                        DpHelper.dp(230)
                    ).debounceClickable(onClick = RoomThemeSelectHandlerAction(activity))
                )
            }
        }
        // index counts from 0 within themes, so callbacks get list positions even when the add
        // tile comes first. Expired and auditing states show only for customized themes. The
        // thumbnail is requested at 167 by 230 dp in pixels, the same size as the add tile, not
        // the 260 dp card height.
        scope.itemsIndexed(
            items = themes,
            key = null,
            contentType = { _, _ -> null }
        ) { index, theme ->
            activity.ThemeCard(
                modifier = Modifier
                    .height(DpHelper.dp(260))
                    .fillMaxWidth(),
                name = theme.name,
                isSelected = theme.isSelected,
                isExpired = theme.expired && isCustomized,
                isAuditing = theme.auditing && isCustomized,
                remainingDays = theme.remainingDays,
                imageUrl = com.pelridor.xchat_core.utils.getThumbnailUrl(
                    theme.picUrl,
                    ConvertUtils.dp2px(167f),
                    ConvertUtils.dp2px(230f)
                ),
                onClick = {
                    onClick(index, theme)
                },
                onReactivate = {
                    onReactivate(
                        theme
                    )
                },
                onDelete = {
                    onDelete(index, theme)
                },
            )
        }
    }
}
