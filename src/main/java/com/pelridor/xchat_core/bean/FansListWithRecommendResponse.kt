package com.pelridor.xchat_core.bean

import androidx.annotation.Keep
import u2cbu2be.u2bd_2

@Keep
data class FansListWithRecommendResponse(
    @u2bd_2("followList")
    val followList: List<Recommend>?,
    @u2bd_2("recommendList")
    val recommendList: List<Recommend>?
)
