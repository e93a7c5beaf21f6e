/*
 * Attachment that binds a custom message payload to a RoomFullMultipleEXPEntity after the base
 * attachment has parsed the same data.
 */
package com.pelridor.xchat_core.im.attachment

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.pelridor.xchat_core.bean.RoomFullMultipleEXPEntity

class RoomFullMultipleEXPAttachment(first: Int, second: Int) : IMCustomAttachment(first, second) {

    var roomFullMultipleEXPEntity: RoomFullMultipleEXPEntity? = null
        private set

    override fun parseData(data: JSONObject) {
        super.parseData(data)
        // The whole payload is turned back into text so fastjson can bind every matching key. The
        // field stays null until this runs.
        roomFullMultipleEXPEntity = JSON.parseObject(data.toJSONString(), RoomFullMultipleEXPEntity::class.java)
    }
}
