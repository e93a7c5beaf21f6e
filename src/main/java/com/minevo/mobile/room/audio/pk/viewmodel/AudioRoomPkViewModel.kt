/*
 * Loads and ends an audio-room PK for the current room, storing each request's Async result in
 * AudioRoomPkState; a call is ignored while its own request is Loading or when no current room is
 * set.
 */
package com.minevo.mobile.room.audio.pk.viewmodel

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModel
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_framework.http_image.result.newData
import com.minevo.mobile.component.RetrofitDelegate
import com.minevo.mobile.room.audio.pk.state.AudioRoomPkState
import com.minevo.mobile.room.audio.pk.AudioRoomPkApi

class AudioRoomPkViewModel(initialState: AudioRoomPkState) :
    MavericksViewModel<AudioRoomPkState>(initialState) {

    private val service by RetrofitDelegate(AudioRoomPkApi::class)

    fun getAudioRoomPkInfo() = withState { state ->
        if (state.pkRoomInfo is Loading) return@withState
        val currentRoomInfo = AvRoomDataManager.get().currentRoomInfo ?: return@withState
        suspend { service.getRoomPkInfo(currentRoomInfo.roomId).newData() }.execute {
            copy(pkRoomInfo = it)
        }
    }

    fun endAudioRoomPk() = withState { state ->
        if (state.end is Loading) return@withState
        val currentRoomInfo = AvRoomDataManager.get().currentRoomInfo ?: return@withState
        suspend { service.endAudioInnerPK(currentRoomInfo.roomId)!! }.execute {
            // Loading, Fail and successful results pass through unchanged, since it() is null for
            // the first two; a result whose isSuccess is false becomes Fail carrying its
            // errorMessage.
            copy(
                end =
                    if (it()?.isSuccess != false)
                        it
                    else Fail(Throwable(it()?.errorMessage))
            )
        }
    }

}
