/*
 * Parses a bomb update by turning the fastjson object back into text. A shared top-level Gson
 * instance then maps that text onto RoomEggUpdate.
 */
package com.pelridor.xchat_core.im.bomb

import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.pelridor.xchat_core.im.attachment.IMCustomAttachment

/**
 * @Description: 关于炸弹消息更新，保底概率，概率集合，当前奖池
 */

val GSON = Gson()
class RoomEggUpdateAttachment : IMCustomAttachment {

    // The no-argument constructor is private, so outside code must pass first and second.
    private constructor()
    constructor(first: Int, second: Int) : super(first, second)

    var roomEggUpdate: RoomEggUpdate? = null

    override fun parseData(data: JSONObject) {
        roomEggUpdate = GSON.fromJson(data.toJSONString(), RoomEggUpdate::class.java)
    }

}
