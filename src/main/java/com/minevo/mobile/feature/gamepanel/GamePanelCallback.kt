/*
 * Events the game panel raises for paging, retry, game selection and closing.
 */
package com.minevo.mobile.feature.gamepanel

import com.pelridor.xchat_core.bean.GameModel

interface GamePanelCallback {
    fun onLoadMore()

    fun onRetry()

    fun onGameClick(gameModel: GameModel)

    fun onDismiss()

    fun onCloseClick()
}
