/*
 * Holds the Mavericks state for an audio-room PK: the async result of ending the PK and of loading
 * its room info, both starting Uninitialized.
 */
package com.minevo.mobile.room.audio.pk.state

import androidx.annotation.Keep
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.pelridor.xchat_core.bean.AudioPkModel
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import kotlin.Unit

@Keep
data class AudioRoomPkState(
    val end: Async<ServiceResult<Unit>> = Uninitialized,
    val pkRoomInfo: Async<AudioPkModel> = Uninitialized
) : MavericksState {
}
