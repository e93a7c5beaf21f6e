/*
 * Holds the asynchronous load state of a list of PK record models for a Mavericks view model,
 * starting as uninitialized.
 */
package com.minevo.mobile.room.audio.pk.dialog

import androidx.annotation.Keep
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.minevo.mobile.room.audio.pk.model.PkRecordModel

@Keep
data class PkRecordState(val pkRecordModel: Async<List<PkRecordModel>> = Uninitialized) :
    MavericksState
