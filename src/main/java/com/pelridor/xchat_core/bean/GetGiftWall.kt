package com.pelridor.xchat_core.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 获取礼物墙结果
 * @property giftVos List<GiftVo>?
 * @property lightenVal Int? "点亮礼物个数"
 * @property lightenLimit Int? "全点亮奖励数"
 */
@Keep
data class GetGiftWall(
    @SerializedName("giftVos") val giftVos: List<GiftVo>?,
    @SerializedName("lightenVal") val lightenVal: Int?,
    @SerializedName("lightenLimit") val lightenLimit: Int?
)
