/*
 * Keeps the filtered game list in a singleton so later loads can skip the server request.
 */
package com.minevo.mobile.feature.gamepanel

import com.pelridor.xchat_core.bean.GameModel

/**
 * request cache data
 */
object GameListCache {
    private val cachedGames = mutableListOf<GameModel>()

    fun hasCachedGames(): Boolean {
        return hasCachedData()
    }

    private fun hasCachedData(): Boolean {
        return cachedGames.isNotEmpty()
    }

    /**
     * Returns the live list, not a copy; adding to it changes what every later caller sees.
     */
    fun getCachedGames(): MutableList<GameModel> {
        return cachedGames
    }
}
