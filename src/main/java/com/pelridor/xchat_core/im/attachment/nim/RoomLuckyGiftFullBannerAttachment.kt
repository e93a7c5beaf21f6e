/*
 * Builds a LuckyGiftFullBannerMessage from a room-wide banner payload after the base class has
 * parsed it. Every field is read directly with no default, and the amount comes from outputGold.
 */
package com.pelridor.xchat_core.im.attachment.nim

import com.alibaba.fastjson.JSONObject
import com.pelridor.xchat_core.im.attachment.IMCustomAttachment
import com.pelridor.xchat_core.model.LuckyGiftFullBannerMessage

/**
 * 房间幸运礼物满屏通告
 */
class RoomLuckyGiftFullBannerAttachment : IMCustomAttachment {


    var luckyGiftFullBannerMessage: LuckyGiftFullBannerMessage? = null

    constructor() : super()

    constructor(first: Int, second: Int) : super(first, second)

    override fun parseData(data: JSONObject) {
        super.parseData(data)
        // fastjson's getLong returns a boxed Long. Here uid is read as a number, while
        // RoomLuckyGiftAttachment reads it as a string.
        val  uid   = data.getLong("uid")
        val nick = data.getString("nick")
        val amount = data.getDouble("outputGold")
        val proportion = data.getDouble("proportion")
        val giftName = data.getString("giftName")
        val  giftId  =  data.getLong("giftId")
        val roomUid = data.getLong("roomUid")
        val roomType = data.getLong("roomType")
        val avatar = data.getString("avatar")
        luckyGiftFullBannerMessage = LuckyGiftFullBannerMessage(uid, nick, amount, proportion, giftName, giftId, roomUid, roomType, avatar)
    }
}
