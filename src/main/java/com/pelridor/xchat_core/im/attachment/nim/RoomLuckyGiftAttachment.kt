/*
 * Turns a room lucky-gift broadcast into one LuckyGiftMessage. parseData lets the base class parse
 * the payload first, then reads the gift, room and sender fields and passes them all to the
 * message constructor.
 */
package com.pelridor.xchat_core.im.attachment.nim

import com.alibaba.fastjson.JSONObject
import com.pelridor.xchat_core.im.attachment.IMCustomAttachment
import com.pelridor.xchat_core.model.LuckyGiftMessage

/**
 * room 幸运礼物广播
 */
class RoomLuckyGiftAttachment : IMCustomAttachment {
    var luckyGiftMessage: LuckyGiftMessage? = null

    constructor() : super()

    constructor(first: Int, second: Int) : super(first, second)

    override fun parseData(data: JSONObject) {
        super.parseData(data)
        // Each optional key falls back to an empty string or 0L when absent; for example, a
        // payload without roomType gives roomType 0.
        val giftName = if (data.containsKey("giftName")) data.getString("giftName") else ""
        val giftId = if (data.containsKey("giftId")) data.getLongValue("giftId") else 0L
        val roomUid = if (data.containsKey("roomUid")) data.getLongValue("roomUid") else 0L
        val roomType = if (data.containsKey("roomType")) data.getLongValue("roomType") else 0L
        val avatar = if (data.containsKey("avatar")) {
            data.getString("avatar")
        } else ""

        // These four keys are read with no presence check, and the amount comes from the
        // outputGold key rather than an amount key.
        val nick = data.getString("nick")
        val amount = data.getDouble("outputGold")
        val proportion = data.getDouble("proportion")
        val uid = data.getString("uid")
        luckyGiftMessage = LuckyGiftMessage(nick, amount, proportion, uid, giftName, giftId, roomUid, roomType, avatar)
    }
}
