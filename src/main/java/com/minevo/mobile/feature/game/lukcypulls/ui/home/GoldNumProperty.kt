/*
 * Reads the Double goldNum value from a LuckyPullsState and returns it unchanged.
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.home

internal object GoldNumProperty {
    fun get(state: LuckyPullsState): Double = state.goldNum
}
