/*
 * Gives a shared property-reference object that reads bettingResultList from a LuckyPullsState.
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.home

import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to LuckyPullsState.bettingResultList.
internal object LuckyPullsScreenBettingResultListProperty : PropertyReference1Impl(
  LuckyPullsState::class.java, "bettingResultList", "getBettingResultList()Ljava/util/List;", 0
) {
  override fun get(receiver: Any?): Any? {
    // Returns the list itself typed as Any?, so callers must cast it back.
    return (receiver as LuckyPullsState).bettingResultList
  }
}
