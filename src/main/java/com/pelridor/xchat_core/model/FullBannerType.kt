/*
 * Nine constants naming full banner kinds; each ordinal follows declaration order.
 */
package com.pelridor.xchat_core.model

enum class FullBannerType {
    LUCKY_EGG,
    HEADWEAR,
    CAR,
    GIFT,
    CP,
    PK,
    TURNTABLE,
    BEST_FRIEND,
    LUCKY_GIFT,
}
