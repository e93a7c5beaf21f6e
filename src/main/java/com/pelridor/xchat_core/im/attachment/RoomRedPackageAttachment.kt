/*
 * Attachment for red packages. parseData binds the payload to a RedPackageInfo, and packData
 * writes that info back out, or writes a fixed placeholder when nothing has been parsed.
 */
package com.pelridor.xchat_core.im.attachment

import com.alibaba.fastjson.JSONObject
import com.pelridor.xchat_core.bean.RedPackageInfo
import app.json.JsonUtils

class RoomRedPackageAttachment(first: Int, second: Int) : IMCustomAttachment(first, second) {

    var roomRedPackageInfo: RedPackageInfo? = null
        private set

    override fun packData(): JSONObject {
        return JSONObject().apply {
            // The remainSecond field is written under the key remindSecond.
            roomRedPackageInfo?.let {
                put("luckyBagsId", it.luckyBagsId)
                put("bagType", it.bagType)
                put("totalGold", it.totalGold)
                put("bagNum", it.bagNum)
                put("remindSecond", it.remainSecond)
                put("uid", it.uid)
                put("nick", it.nick)
                put("avatar", it.avatar)
                put("hadGrab", it.isHadGrab)
                put("roomUid", it.roomUid)
            } ?: kotlin.run {
                put("luckyBagsId", 0)
                put("bagType", "ROOM")
                put("totalGold", 0)
                put("bagNum", 0)
                put("remindSecond", 0)
                put("uid", 0)
                put("nick", "")
                put("avatar", "")
                put("hadGrab", true)
                put("roomUid", 0)
            }
        }
    }

    override fun parseData(data: JSONObject?) {
        // A null payload returns early and keeps any earlier info. Base parsing is never called
        // here.
        val attach = data?.toString() ?: ""
        if (attach.isEmpty()) {
            return
        }
        try {
            roomRedPackageInfo = JsonUtils.fromJson(attach, RedPackageInfo::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun toString(): String {
        return "RoomRedPackageAttachment(_roomRedPackageInfo=$roomRedPackageInfo)"
    }
}
