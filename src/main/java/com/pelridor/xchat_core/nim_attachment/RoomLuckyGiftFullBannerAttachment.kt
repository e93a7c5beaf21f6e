/*
 * Full-screen lucky-gift banner attachment that, after the base parseData, builds a
 * LuckyGiftFullBannerMessage from nine JSON fields; the message stays null until parseData runs.
 */
package com.pelridor.xchat_core.nim_attachment

import com.alibaba.fastjson.JSONObject
import com.pelridor.xchat_core.bean.LuckyGiftFullBannerMessage
import com.pelridor.xchat_core.im.attachment.IMCustomAttachment

class RoomLuckyGiftFullBannerAttachment : IMCustomAttachment{


    var luckyGiftFullBannerMessage: LuckyGiftFullBannerMessage? = null
    constructor() : super()

    constructor(first: Int, second: Int) : super(first, second)

   override fun parseData(data: JSONObject) {
        super.parseData(data)
       // None of these keys has a fallback, so for a missing key fastjson's getLong, getDouble and
       // getString return null; outputGold becomes the amount argument.
       val uid = data.getLong("uid")
       val nick = data.getString("nick")
       val amount = data.getDouble("outputGold")
       val proportion = data.getDouble("proportion")
        val giftName = data.getString("giftName")
        val giftId = data.getLong("giftId")
        val roomUid = data.getLong("roomUid")
        val roomType = data.getLong("roomType")
        val avatar = data.getString("avatar")
       luckyGiftFullBannerMessage = LuckyGiftFullBannerMessage(uid,nick,amount,proportion,giftName,giftId,roomUid,roomType,avatar)
    }


}
