package com.pelridor.xchat_core.bean

/**
 * One owned dress-up item (a ride or a headwear) in the user's purchased lists; picUrl is its
 * preview image.
 */
data class DressUpBean(var picUrl: String = "")
