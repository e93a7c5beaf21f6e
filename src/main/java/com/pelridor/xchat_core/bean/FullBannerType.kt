package com.pelridor.xchat_core.bean

/**
 * Each value is one kind of server-wide banner; reordering them changes their ordinals.
 */
enum class FullBannerType {

    /** 全服跑道：幸运蛋 */
    LUCKY_EGG,

    /** 全服跑道：头饰 */
    HEADWEAR,

    /** 全服跑道：座驾 */
    CAR,

    /** 全服跑道：用户送礼物 */
    GIFT,

    /** 全服跑道：CP */
    CP,

    /** 全服跑道：PK */
    PK,

    /** 全服跑道：转盘中奖 */
    TURNTABLE,

    /** 全服跑道：好友 */
    BEST_FRIEND,

    /** 全服跑道：幸运礼物 */
    LUCKY_GIFT
}
