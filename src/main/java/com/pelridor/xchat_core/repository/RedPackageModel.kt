/*
 * Sends room red-package requests: grabbing one, loading the room's state, and creating one. Each
 * method first requires a current room from AvRoomDataManager. If there is none, it fails the
 * callback with -1 and sends no request; otherwise it adds roomId to defaultParams.
 */
package com.pelridor.xchat_core.repository

import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.bean.RedPackageInfo
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack

class RedPackageModel : BaseMvpModel() {

    fun grabRoomRedPackage(luckyBagsId: Long, callback: HttpRequestCallBack<Int>) {
        val roomInfo = AvRoomDataManager.get().currentRoomInfo
        if (roomInfo == null) {
            callback.onFailure(-1, "current roomInfo is null, please try again later.")
            return
        }
        val params = defaultParams
        params.put("roomId",roomInfo.roomId.toString())
        params.put("luckyBagsId", luckyBagsId.toString())
        // Grabbing posts the bag id, and the callback receives an Int.
        postRequest(UriProvider.roomRedPackageGrab(), params, callback)
    }

    fun initRoomRedPackage(callback: HttpRequestCallBack<RedPackageInfo>) {
        val roomInfo = AvRoomDataManager.get().currentRoomInfo
        if (roomInfo == null) {
            callback.onFailure(-1, "current roomInfo is null, please try again later.")
            return
        }
        val params = defaultParams
        params.put("roomId", roomInfo.roomId.toString())
        // The initial state is fetched by GET, with only roomId added.
        getRequest(UriProvider.roomRedPackageInit(), params, callback)
    }

    fun onDistributeRoomRedPackage(coins: String, quantity: String, isRoomRedPackage: Boolean, callback: HttpRequestCallBack<Any>) {
        val roomInfo = AvRoomDataManager.get().currentRoomInfo
        if (roomInfo == null) {
            callback.onFailure(-1, "current roomInfo is null, please try again later.")
            return
        }
        val params = defaultParams
        params.put("roomId",roomInfo.roomId.toString())
        // If isRoomRedPackage is true, bagType is ROOM; if false, it is ALL.
        params.put("bagType", if (isRoomRedPackage) RED_PACKAGE_TYPE_ROOM else RED_PACKAGE_TYPE_ALL)
        // coins and quantity are sent as given, with no parsing or range check here.
        params.put("totalGold",coins)
        params.put("bagNum",quantity)
        postRequest(UriProvider.roomRedPackageCreate(), params, callback)
    }

    companion object {
        /**
         * These are the values the server receives as bagType.
         */
        const val RED_PACKAGE_TYPE_ROOM = "ROOM"
        const val RED_PACKAGE_TYPE_ALL = "ALL"
    }

}
