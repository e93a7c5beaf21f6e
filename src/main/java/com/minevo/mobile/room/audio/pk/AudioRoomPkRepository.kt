/*
 * Starts a PK by creating the AudioRoomPkApi service through RxNet and forwarding roomId, type and
 * value unchanged.
 */
package com.minevo.mobile.room.audio.pk

import com.pelridor.xchat_core.net.RxNet
import com.pelridor.xchat_framework.http_image.result.ServiceResult

class AudioRoomPkRepository {

    suspend fun initPk(roomId: Long, type: Int, value: Int): ServiceResult<Unit>? {
        return RxNet.create(AudioRoomPkApi::class.java).openAudioInnerPK(roomId, type, value)
    }
}
