/*
 * Gson maps the followList and recommendList keys into two nullable Recommend lists.
 */
package com.pelridor.xchat_core.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FansListWithRecommendResponse(
    @SerializedName("followList")
    val followList: List<Recommend>?,
    @SerializedName("recommendList")
    val recommendList: List<Recommend>?
)
