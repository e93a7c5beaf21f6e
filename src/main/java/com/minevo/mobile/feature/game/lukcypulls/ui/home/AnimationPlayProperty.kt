/*
 * Reads the animationPlay flag from a LuckyPullsState and returns it unchanged.
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.home

internal object AnimationPlayProperty {
    fun get(state: LuckyPullsState): Boolean = state.animationPlay
}
