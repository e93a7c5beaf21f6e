package com.pelridor.xchat_core.getgiftwall

import androidx.annotation.Keep
import x6.c_2

/**
 * Kept from shrinking so the annotated field names survive deserialization; any field may be null.
 */
@Keep
data class GetGiftWall(
    @c_2("giftVos")
    val giftVos: List<GiftVo>?,
    @c_2("lightenVal")
    val lightenVal: Int?,
    @c_2("lightenLimit")
    val lightenLimit: Int?
)
