/*
 * Lets callers read animationSwitch from a LuckyPullsState through one shared property-reference
 * object.
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.home

import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to LuckyPullsState.animationSwitch.
internal object LuckyPullsScreenAnimationSwitchProperty : PropertyReference1Impl(
  LuckyPullsState::class.java, "animationSwitch", "getAnimationSwitch()Z", 0
) {
  override fun get(receiver: Any?): Any? {
    // The cast throws for a null receiver or one of any other type.
    return (receiver as LuckyPullsState).animationSwitch
  }
}
