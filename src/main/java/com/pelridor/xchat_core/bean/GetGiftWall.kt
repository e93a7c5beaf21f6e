package com.pelridor.xchat_core.bean

import androidx.annotation.Keep
import u2cbu2be.u2bd_2

/**
 * 获取礼物墙结果
 * @property giftVos List<GiftVo>?
 * @property lightenVal Int? "点亮礼物个数"
 * @property lightenLimit Int? "全点亮奖励数"
 */
@Keep
data class GetGiftWall(
    @u2bd_2("giftVos") val giftVos: List<GiftVo>?,
    @u2bd_2("lightenVal") val lightenVal: Int?,
    @u2bd_2("lightenLimit") val lightenLimit: Int?
)
