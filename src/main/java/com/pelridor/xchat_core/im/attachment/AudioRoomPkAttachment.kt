/*
 * Parses an IM custom message into an AudioPkModel and applies it to the shared AvRoomDataManager
 * state. For one first code it resets the current room's PK status, and when camp details are
 * present it writes the model's values into the red and blue PK value maps.
 */
package com.pelridor.xchat_core.im.attachment

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.pelridor.xchat_core.bean.AudioPkModel
import com.pelridor.xchat_core.components.AvRoomDataManager

class AudioRoomPkAttachment(first: Int, second: Int): IMCustomAttachment(first, second){
    var audioPkModel: AudioPkModel? = null
        private set

    override fun parseData(data: JSONObject) {
        super.parseData(data)
        audioPkModel = JSON.parseObject(data.toJSONString(), AudioPkModel::class.java)
        // Runs before the campDetail check, so the status reset happens even when the message has
        // no camp details.
        if (first == 10016) {
            AvRoomDataManager.get().currentRoomInfo?.roomPkStatus = 0
        }
        if (audioPkModel?.campDetail.isNullOrEmpty()) return

        audioPkModel?.run {
            setRoomPkValue(AvRoomDataManager.get().redRoomPkValueMap, AvRoomDataManager.get().blueRoomPkValueMap)
        }
    }


}
