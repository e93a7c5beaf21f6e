/*
 * Loads the wallet's gold balance into state on creation, then renewRoomTheme checks that balance
 * against requiredGold before asking the repository to post the renewal for duration. Callers set
 * duration and requiredGold first, and themeMeals reads the repository's price list on every
 * access.
 */
package com.minevo.mobile.room.theme.renew

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.minevo.mobile.room.theme.RoomThemeRepository
import com.minevo.mobile.room.theme.RoomThemeSetMealModel
import mavericks.HiltMavericksViewModelFactory

class RenewRoomThemeViewModel(
    state: RenewRoomThemeState,
    private val repository: RoomThemeRepository,
) : MavericksViewModel<RenewRoomThemeState>(state) {

    // Factory creation and initial state are delegated to the shared factory helper
    companion object : MavericksViewModelFactory<RenewRoomThemeViewModel, RenewRoomThemeState> by
        HiltMavericksViewModelFactory<RenewRoomThemeViewModel, RenewRoomThemeState>(RenewRoomThemeViewModel::class.java)

    /**
     * The caller sets this along with requiredGold before renewing; both start at zero, so an
     * unset requiredGold never blocks the check.
     */
    var duration = 0

    var requiredGold = 0

    val themeMeals: List<RoomThemeSetMealModel> get() = repository.getThemePriceList()

    init {

        repository.getWalletInfo { goldNum: Double ->
            setState { copy(goldNum = goldNum) }
        }
    }

    fun renewRoomTheme(
        themeId: Int,
        themeName: String,
        themeUrl: String,
        onSuccess: () -> Unit,
        onFailByInsufficientBalance: () -> Unit,
    ) {
        withState { state ->
            if (state.goldNum < requiredGold) {
                onFailByInsufficientBalance()
            } else {
                repository.postRoomTheme(
                    themeId,
                    themeName,
                    duration,
                    themeUrl,
                    { onSuccess() },
                    { onFailByInsufficientBalance() },
                )
            }
        }
    }
}
