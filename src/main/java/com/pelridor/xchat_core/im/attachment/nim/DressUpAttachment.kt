/*
 * Carries a dress-up link and a user id as a custom attachment: packData writes both strings into
 * a JSON object under fixed keys, and parseData reads them back under the same keys.
 */
package com.pelridor.xchat_core.im.attachment.nim

import com.alibaba.fastjson.JSONObject
import com.pelridor.xchat_core.nim_attachment.CustomAttachment

class DressUpAttachment(first: Int, second: Int) : CustomAttachment(first, second) {

    var dressUpUrl: String = ""
    var uid: String = ""


    override fun packData(): JSONObject {
        return JSONObject().apply {
            put(KEY_URL, dressUpUrl)
            put(KEY_UID, uid)
        }
    }

    override fun parseData(data: JSONObject) {
        // fastjson's getString returns null for an absent key, so the Elvis fallback keeps both
        // fields non-null, as empty strings.
        dressUpUrl = data.getString(KEY_URL) ?: ""
        uid = data.getString(KEY_UID) ?: ""
    }

    companion object {
        private const val KEY_URL = "syviNexUrl"

        private const val KEY_UID = "uid"

        const val CUSTOM_MSG_DRESS_UP_FIRST = 99

        const val CUSTOM_MSG_DRESS_UP_SECOND = 98
    }
}
