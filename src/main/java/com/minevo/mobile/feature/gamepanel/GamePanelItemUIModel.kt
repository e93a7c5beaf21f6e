/*
 * Immutable row data for GamePanelAdapter: icon and label resources, a game type, and hot and new
 * flags.
 */
package com.minevo.mobile.feature.gamepanel

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class GamePanelItemUIModel(
    @DrawableRes val imageRes: Int = 0,
    @StringRes val stringRes: Int = 0,
    val gameType: Int = 0,
    val isHot: Boolean = false,
    val isNew: Boolean = false,
)
