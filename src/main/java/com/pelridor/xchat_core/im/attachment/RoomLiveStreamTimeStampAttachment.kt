/*
 * Attachment that reads a live-stream time value from the payload's liveTime key.
 */
package com.pelridor.xchat_core.im.attachment

import com.alibaba.fastjson.JSONObject
import kotlin.math.roundToLong

class RoomLiveStreamTimeStampAttachment(first: Int, second: Int) : IMCustomAttachment(first, second) {

    var liveTime: Long = 0
    override fun parseData(data: JSONObject) {
        // A missing key reads as 0, and a fractional value is rounded to the nearest whole number,
        // so 1500.5 gives 1501.
        liveTime = data.getDoubleValue("liveTime").roundToLong()
    }
}
