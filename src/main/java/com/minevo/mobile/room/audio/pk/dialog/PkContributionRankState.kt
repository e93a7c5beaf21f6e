/*
 * Holds the async contribution rank list, which starts Uninitialized; the dialog reads entries 0
 * and 1 as its two camps.
 */
package com.minevo.mobile.room.audio.pk.dialog

import androidx.annotation.Keep
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.minevo.mobile.room.audio.pk.model.ContributionRankModel

@Keep
data class PkContributionRankState(val contributionRankList: Async<List<ContributionRankModel>> = Uninitialized) : MavericksState
