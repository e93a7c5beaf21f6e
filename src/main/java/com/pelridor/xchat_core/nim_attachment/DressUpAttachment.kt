/*
 * Carries a dress-up icon URL and the gifted uid in a custom message attachment, written to JSON
 * by packData and read back by parseData under the same two keys.
 */
package com.pelridor.xchat_core.nim_attachment

import com.alibaba.fastjson.JSONObject

// {"syviNexUrl":"...","uid":"11111111"}
class DressUpAttachment(first: Int, second: Int) : CustomAttachment(first, second) {

    // 装扮图标 url
    var dressUpUrl: String = ""

    // 被赠送的 uid
    var uid: String = ""

    override fun packData(): JSONObject {
        val json = JSONObject()
        json[KEY_URL] = dressUpUrl
        json[KEY_UID] = uid
        return json
    }

    override fun parseData(data: JSONObject) {
        // Absent keys fall back to empty strings, so both fields stay non-null.
        dressUpUrl = data.getString(KEY_URL) ?: ""
        uid = data.getString(KEY_UID) ?: ""
    }

    companion object {
        const val CUSTOM_MSG_DRESS_UP_FIRST = 99
        const val CUSTOM_MSG_DRESS_UP_SECOND = 98

        private const val KEY_URL = "syviNexUrl"
        private const val KEY_UID = "uid"
    }

}
