/*
 * Attachment that takes a room level from the payload's level key after the base attachment has
 * parsed the same data.
 */
package com.pelridor.xchat_core.im.attachment

import com.alibaba.fastjson.JSONObject

class RoomUpgradesAttachment(first: Int, second: Int) : IMCustomAttachment(first, second) {

    var level: Int = 0
        private set

    override fun parseData(data: JSONObject) {
        super.parseData(data)
        level = data.getInteger("level")
    }
}
