/*
 * Describes one gift offered in the draw by its id, picture, gold price and name.
 */
package com.minevo.mobile.feature.game.lukcypulls

import androidx.annotation.Keep

@Keep
class LuckyPullsGiftModel(val giftId:Int, val picUrl:String, val goldPrice:Int, val giftName:String)
