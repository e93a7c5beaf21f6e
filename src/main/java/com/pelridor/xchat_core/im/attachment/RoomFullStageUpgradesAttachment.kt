/*
 * Attachment that binds a custom message payload to a RoomFullStageUpgradesEntity after the base
 * attachment has parsed the same data.
 */
package com.pelridor.xchat_core.im.attachment

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.pelridor.xchat_core.bean.RoomFullStageUpgradesEntity

class RoomFullStageUpgradesAttachment(first: Int, second: Int) : IMCustomAttachment(first, second) {

    var roomFullStageUpgradesEntity: RoomFullStageUpgradesEntity? = null
        private set

    override fun parseData(data: JSONObject) {
        super.parseData(data)
        // The full payload text is bound by fastjson. Only this class can set the field, so it
        // stays null until this runs.
        roomFullStageUpgradesEntity = JSON.parseObject(data.toJSONString(), RoomFullStageUpgradesEntity::class.java)
    }
}
