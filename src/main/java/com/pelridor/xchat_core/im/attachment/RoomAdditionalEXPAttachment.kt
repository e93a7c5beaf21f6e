/*
 * Attachment that first runs the base parsing, then maps the whole JSON payload with fastjson into
 * a read-only RoomAdditionalEXPEntity.
 */
package com.pelridor.xchat_core.im.attachment

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.pelridor.xchat_core.bean.RoomAdditionalEXPEntity

class RoomAdditionalEXPAttachment(first: Int, second: Int): IMCustomAttachment(first, second) {
    var roomAdditionalEXPEntity: RoomAdditionalEXPEntity? = null
        private set

    override fun parseData(data: JSONObject) {
        super.parseData(data)
        // The JSONObject is turned back into text first, so the entity is mapped from every field
        // of data.
        roomAdditionalEXPEntity = JSON.parseObject(data.toJSONString(), RoomAdditionalEXPEntity::class.java)
    }
}
