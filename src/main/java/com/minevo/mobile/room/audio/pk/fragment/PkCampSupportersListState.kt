/*
 * Holds the supporters load as an Async list, which stays Uninitialized until the view model
 * starts a load.
 */
package com.minevo.mobile.room.audio.pk.fragment

import androidx.annotation.Keep
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.minevo.mobile.room.audio.pk.model.CampSupportersModel

@Keep
data class PkCampSupportersListState(
        val pkCampSupportersListModel: Async<List<CampSupportersModel>> = Uninitialized
) : MavericksState
