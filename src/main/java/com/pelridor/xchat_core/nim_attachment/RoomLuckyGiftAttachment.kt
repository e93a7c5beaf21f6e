/*
 * Room lucky-gift attachment that, after the base parseData, gathers the JSON fields into a
 * LuckyGiftMessage. The message is reachable through the getter and setter and is null until
 * parseData or the setter fills it.
 */
package com.pelridor.xchat_core.nim_attachment

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.TypeReference
import com.pelridor.xchat_core.bean.LuckyGiftMessage
import com.pelridor.xchat_core.im.attachment.IMCustomAttachment

/**
 * 房间幸运礼物
 */
class RoomLuckyGiftAttachment(first: Int, second: Int) : IMCustomAttachment(first, second) {
    private var luckyGiftMessage: LuckyGiftMessage? = null

    fun setLuckyGiftMessage(luckyGiftMessage: LuckyGiftMessage?) {
        this.luckyGiftMessage = luckyGiftMessage
    }

    fun getLuckyGiftMessage(): LuckyGiftMessage? {
        return luckyGiftMessage
    }

    override fun parseData(data: JSONObject) {
        super.parseData(data)
        // Optional keys fall back to "" or 0 when absent; roomUid feeds the roomId argument and
        // avatar feeds icon.
        val giftName = if (data.containsKey("giftName")) data.getString("giftName") else ""
        val giftId = if (data.containsKey("giftId")) data.getLongValue("giftId") else 0L
        val roomId = if (data.containsKey("roomUid")) data.getLongValue("roomUid") else 0L
        val roomType = if (data.containsKey("roomType")) data.getLongValue("roomType") else 0L
        val icon = if (data.containsKey("avatar")) data.getString("avatar") else ""
        // timesDetailMap is read as a JSON string and parsed into an Int-to-Int map, or left null
        // when the key is absent.
        val times = if(data.containsKey("timesDetailMap"))
            JSON.parseObject(data.getString("timesDetailMap"), object : TypeReference<Map<Int, Int>>() {})
            else null
        val goldPrice = if (data.containsKey("goldPrice")) data.getLongValue("goldPrice") else 0L
        val voiceUrl = if (data.containsKey("voiceUrl")) data.getString("voiceUrl") else ""
        // nick, outputGold, proportion, uid and roomUserErbanNo have no presence check: for a
        // missing key getString and getDouble give null, while getLongValue gives 0.
        luckyGiftMessage = LuckyGiftMessage(data.getString("nick"),
                data.getDouble("outputGold"),
                data.getDouble("proportion"),
                data.getString("uid"),
                giftName,
                giftId, roomId, data.getLongValue("roomUserErbanNo"),
                roomType,
                icon,
                goldPrice,
                voiceUrl, times)
    }
}
