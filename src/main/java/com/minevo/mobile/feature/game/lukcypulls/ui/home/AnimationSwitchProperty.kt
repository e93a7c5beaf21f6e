/*
 * Reads the animationSwitch flag from a LuckyPullsState and returns it unchanged.
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.home

internal object AnimationSwitchProperty {
    fun get(state: LuckyPullsState): Boolean = state.animationSwitch
}
