/*
 * Mavericks state holding the fetched gift list and a locally recomputed copy, each an Async
 * result that starts Uninitialized.
 */
package com.minevo.mobile.room.newgift.vm

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.minevo.mobile.room.newgift.model.NewGiftModel

data class NewGiftListState(
    val giftList: Async<List<NewGiftModel>> = Uninitialized,
    val updateGiftList: Async<List<NewGiftModel>> = Uninitialized
) : MavericksState
