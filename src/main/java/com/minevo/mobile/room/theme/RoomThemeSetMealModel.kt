/*
 * Holds one theme price tier: a day count and its price.
 */
package com.minevo.mobile.room.theme

import androidx.annotation.Keep

@Keep
class RoomThemeSetMealModel(
    val days: Int = 0,
    val price: Int = 0,
)
