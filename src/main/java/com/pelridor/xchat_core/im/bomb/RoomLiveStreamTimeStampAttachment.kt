/*
 * Stores the live-stream timestamp carried in a message.
 */
package com.pelridor.xchat_core.im.bomb

import com.alibaba.fastjson.JSONObject
import com.pelridor.xchat_core.im.attachment.IMCustomAttachment

import kotlin.math.roundToLong

/**
 * <p>直播流时间戳消息</p>
 *
 */
class RoomLiveStreamTimeStampAttachment(first: Int, second: Int) : IMCustomAttachment(first, second) {

    /**
     * 直播流的时间戳
     */
    var liveTime = 0L

    override fun parseData(data: JSONObject) {
        // getDoubleValue gives 0.0 for a missing key, and roundToLong rounds to the nearest value,
        // so 1712.6 becomes 1713.
        liveTime = data.getDoubleValue("liveTime").roundToLong()
    }

}
