/*
 * Custom message attachment that carries a VIP id and a receiving uid, written to and read from
 * JSON under the keys vipId and userId.
 */
package com.pelridor.xchat_core.nim_attachment

import com.alibaba.fastjson.JSONObject

class GiveAwayVIPAttachment(first: Int, second: Int) : CustomAttachment(first, second) {

    // VIP id
    var vipId: Int = 0

    // 被赠送的 uid
    var uid: String = ""

    override fun packData(): JSONObject {
        val json = JSONObject()
        json[KEY_VIP_ID] = vipId
        json[KEY_USER_ID] = uid
        return json
    }

    override fun parseData(data: JSONObject) {
        // Reads back the same keys packData writes, so uid round-trips through userId.
        vipId = data.getInteger(KEY_VIP_ID)
        uid = data.getString(KEY_USER_ID)
    }

    companion object {
        const val CUSTOM_MSG_GIVE_AWAY_VIP_FIRST = 101
        const val CUSTOM_MSG_GIVE_AWAY_VIP_SECOND = 100

        private const val KEY_VIP_ID= "vipId"
        private const val KEY_USER_ID= "userId"
    }

}
