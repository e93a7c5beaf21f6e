/*
 * Exposes one suspend call that fetches a room's camp supporters from AudioRoomPkApi, which a
 * RetrofitDelegate property delegate supplies.
 */
package com.minevo.mobile.room.audio.pk.fragment

import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.minevo.mobile.component.RetrofitDelegate
import com.minevo.mobile.room.audio.pk.model.CampSupportersModel
import com.minevo.mobile.room.audio.pk.AudioRoomPkApi

class CampSupportersRepository {
    private val serviceDelegate =
        RetrofitDelegate(AudioRoomPkApi::class)
    private val service by serviceDelegate

    suspend fun fetchCampSupporters(roomId: Long, type: Int): ServiceResult<List<CampSupportersModel>>? {
        // Every call sends the same fixed 1 and 30 after the room and type, and returns the
        // nullable result unchanged.
        return service.getCampSupportersList(roomId, type, 1, 30)
    }

    companion object
}
