/*
 * Turns an IM custom payload into RoomEggUpdate using one shared top-level Gson, passing
 * fastjson's JSONObject across as JSON text.
 */
package com.pelridor.xchat_core.im.attachment

import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson

val GSON = Gson()

class RoomEggUpdateAttachment : IMCustomAttachment {
    private constructor() : super()
    constructor(first: Int, second: Int) : super(first, second)

    var roomEggUpdate: RoomEggUpdate? = null

    override fun parseData(data: JSONObject) {
        // Does not call super.parseData, unlike the other attachments, so only roomEggUpdate is
        // filled.
        roomEggUpdate = GSON.fromJson(data.toJSONString(), RoomEggUpdate::class.java)
    }
}
