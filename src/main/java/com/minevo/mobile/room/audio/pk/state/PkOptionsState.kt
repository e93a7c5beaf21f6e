/*
 * Holds Mavericks state for one async request whose success carries no data; it stays
 * Uninitialized until a request runs.
 */
package com.minevo.mobile.room.audio.pk.state

import androidx.annotation.Keep
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import kotlin.Unit

@Keep
data class PkOptionsState(
    val audioPkModel: Async<ServiceResult<Unit>> = Uninitialized
) : MavericksState {
}
