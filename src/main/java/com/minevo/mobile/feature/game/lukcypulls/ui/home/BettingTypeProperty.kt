/*
 * Reads the Int bettingType from a LuckyPullsState and returns it unchanged.
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.home

internal object BettingTypeProperty {
    fun get(state: LuckyPullsState): Int = state.bettingType
}
