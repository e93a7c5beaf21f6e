/*
 * Gson maps the gift wall response here: a gift list plus a lighten value and limit, each null
 * when absent from the JSON.
 */
package com.pelridor.xchat_core.getgiftwall

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetGiftWall(
    @SerializedName("giftVos")
    val giftVos: List<GiftVo>?,
    @SerializedName("lightenVal")
    val lightenVal: Int?,
    @SerializedName("lightenLimit")
    val lightenLimit: Int?
)
