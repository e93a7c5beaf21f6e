/*
 * Builds the gift models for a given gift type from one of three sources. Type 3 loads the
 * backpack list and type 16 loads the recent list, both through the GiftApi service for the
 * current room. Every other type is read from the gift core's gift infos. All paths convert each
 * gift with NewGiftModel.createFromGiftInfo. The cpGiftId and bigGiftNotify values passed to it
 * are read fresh from KeyValueStore on each call.
 */
package com.minevo.mobile.room.newgift.repository

import com.pelridor.xchat_core.bean.GiftListInfo
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.components.gift.IGiftCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.pelridor.xchat_framework.http_image.result.newData
import com.minevo.mobile.component.RetrofitDelegate
import com.minevo.mobile.room.newgift.GiftApi
import com.minevo.mobile.room.newgift.model.NewGiftModel
import app.storage.KeyValueStore

class NewGiftListRepository {

    private val giftCore: IGiftCore? = CoreManager.getCore(IGiftCore::class.java);

    private val service: GiftApi by RetrofitDelegate<GiftApi>(GiftApi::class)


    companion object;

    suspend fun getGiftList(giftType: Int): List<NewGiftModel> {
        // The cpGiftId is stored as a string and is converted with toInt once per gift during
        // mapping.
        val cpGiftId = KeyValueStore.getString("cpGiftId")
        val bigGiftNotify = KeyValueStore.getInt("bigGiftNotify")
        if (giftType == 3) {
            // Without a current room there is no uid to query, so an empty list is returned and
            // the service is not called.
            val roomUid = AvRoomDataManager.get().currentRoomInfo?.uid ?: return emptyList()
            val res = service.getBackpackGiftList(roomUid)
            // A null response and a failed result both end as an empty list.
            return res?.toGiftModels(cpGiftId, bigGiftNotify) ?: emptyList()
        }
        if(giftType==16){
            val roomUid = AvRoomDataManager.get().currentRoomInfo?.uid ?: return emptyList()
            val res = service.getRecentlyGiftList(roomUid)
            return res.toGiftModels(cpGiftId, bigGiftNotify)
        }
            val giftCore = giftCore ?: return emptyList()
            // If the core holds no gifts yet, it is asked to request them, and the read below runs
            // right after that request.
            if (!giftCore.isGiftListNotEmpty) {
                giftCore.requestGiftInfos(true)
            }
            val giftInfos = giftCore.getGiftInfosByType(giftType) ?: emptyList()
            return giftInfos.map {
                NewGiftModel.createFromGiftInfo(
                    it,
                    cpGiftId.toInt(),
                    bigGiftNotify
                )
            }

    }

    private fun ServiceResult<GiftListInfo>.toGiftModels(
        cpGiftId: String,
        bigGiftNotify: Int
    ): List<NewGiftModel> {
        // A failed result returns an empty list without reading its data, so only successful
        // responses are mapped.
        if (!isSuccess) return emptyList()
        return newData().gift.map {
            NewGiftModel.createFromGiftInfo(
                it,
                cpGiftId.toInt(),
                bigGiftNotify
            )
        }
    }


}
