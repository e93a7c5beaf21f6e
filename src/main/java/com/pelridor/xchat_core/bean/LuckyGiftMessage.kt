package com.pelridor.xchat_core.bean

// 幸运礼物消息
data class LuckyGiftMessage(
    val nick: String,
    val outputGold: Double,
    val proportion: Double,
    val uid: String,
    var giftName: String,
    var giftId: Long,
    var roomUid: Long,
    var roomUserErbanNo: Long,
    var roomType: Long,
    var avatar: String,
    val goldPrice: Long,
    val voiceUrl: String,
    val proportions: Map<Int,Int>? = null
)
