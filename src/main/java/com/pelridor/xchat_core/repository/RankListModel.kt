/*
 * Builds query parameters for gift-rank and general rank lists and passes them to the base model's
 * getRequest along with the caller's callback. Both broadcast variants read the current room from
 * AvRoomDataManager and fail at once when there is none. getRankList does not depend on a room.
 */
package com.pelridor.xchat_core.repository

import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.bean.GiftRankInfo
import com.pelridor.xchat_core.bean.GiftRankInfoV2
import com.pelridor.xchat_core.bean.RankInfo
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil

class RankListModel : BaseMvpModel() {

    /**
     * Returns GiftRankInfoV2 from the second endpoint; its parameters match
     * getBroadcastGiftRankList exactly.
     */
    fun getBroadcastGiftRankList2(dataType: Int, callback: HttpRequestCallBack<GiftRankInfoV2>) {
        val avRoomDataManager = AvRoomDataManager.get()
        val roomInfo = avRoomDataManager.currentRoomInfo
        if (roomInfo != null) {
            val params = CommonParamUtil.buildCommonParams()
            // The auth core's ticket is sent with the room's uid, roomId and roomType; type is
            // always "1", and only dataType varies per call.
            val ticket = CoreManager.getCore(IAuthCore::class.java).ticket
            params["ticket"] = ticket
            params["uid"] = roomInfo.uid.toString()
            params["type"] = "1"
            params["dataType"] = dataType.toString()
            params["roomType"] = roomInfo.type.toString()
            params["roomId"] = roomInfo.roomId.toString()
            getRequest(UriProvider.getGiftRankList2(), params, callback)
        } else {
            // With no room, the callback gets failure code -1 with an empty message, and no
            // request is sent.
            callback.onFailure(-1, "")
        }
    }

    /**
     * Takes the same parameters as the V2 call, but the response is parsed as a list.
     */
    fun getBroadcastGiftRankList(dataType: Int, callback: HttpRequestCallBack<List<GiftRankInfo>>) {
        val avRoomDataManager = AvRoomDataManager.get()
        val roomInfo = avRoomDataManager.currentRoomInfo
        if (roomInfo != null) {
            val params = CommonParamUtil.buildCommonParams()
            val ticket = CoreManager.getCore(IAuthCore::class.java).ticket
            params["ticket"] = ticket
            params["uid"] = roomInfo.uid.toString()
            params["type"] = "1"
            params["dataType"] = dataType.toString()
            params["roomType"] = roomInfo.type.toString()
            params["roomId"] = roomInfo.roomId.toString()
            getRequest(UriProvider.getGiftRankList(), params, callback)
        } else {
            callback.onFailure(-1, "")
        }
    }

    fun getRankList(rankType: Int, rankDayType: Int, callback: HttpRequestCallBack<RankInfo>) {
        // Starts from defaultParams rather than the common params, and adds type and datetype from
        // the arguments.
        val params = defaultParams
        params["type"] = rankType.toString()
        params["datetype"] = rankDayType.toString()
        getRequest(UriProvider.getRankList(), params, callback)
    }
}
