/*
 * Drives the customized room theme purchase: on creation it loads the wallet balance into state,
 * and uploadRoomTheme checks that balance against price before uploading a photo and buying the
 * theme. themeType and price are plain fields outside the state, so the caller must set them
 * before uploadRoomTheme reads them. The balance changes only through setState, from the wallet
 * callback or updateGoldNum. The companion hands creation and initial state to
 * HiltMavericksViewModelFactory.
 */
package com.minevo.mobile.room.theme.customized

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.minevo.mobile.room.theme.RoomThemeRepository
import com.minevo.mobile.room.theme.RoomThemeSetMealModel
import java.io.File
import kotlinx.coroutines.launch
import mavericks.HiltMavericksViewModelFactory

class RoomThemeCustomizedViewModel(
        state: RoomThemeCustomizedState,
        private val repository: RoomThemeRepository
) : MavericksViewModel<RoomThemeCustomizedState>(state) {
    /**
     * Passed to buyRoomTheme unchanged; stays 0 unless the caller sets it.
     */
    var themeType: Int = 0
    /**
     * Compared with goldNum; at 0, any balance of 0.0 or more passes.
     */
    var price: Int = 0
    var themeName: String = ""

    init {
        // Runs once per ViewModel instance, so the balance is requested as soon as it is created.
        getWalletInfo()
    }

    fun getWalletInfo() {
        repository.getWalletInfo {
            setState { copy(goldNum = it) }
        }
    }

    fun updateGoldNum(goldNum: Double) {
        setState { copy(goldNum = goldNum) }
    }

    fun getThemePriceList(): List<RoomThemeSetMealModel> {
        return repository.getThemePriceList()
    }

    fun getCurrentUserErbanNo(): String {
        return repository.getCurrentUserErbanNo().toString()
    }

    // Checks the balance first, then uploads the image and buys the theme with the returned url.
    fun uploadRoomTheme(themeName: String, file: File, onSuccess: () -> Unit, onFailByInsufficientBalance: () -> Unit) {
        withState { customizedState ->
            if (customizedState.goldNum < price) {
                onFailByInsufficientBalance()
            } else {
                // Tied to viewModelScope, so the upload and purchase are cancelled if the
                // ViewModel is cleared.
                viewModelScope.launch {
                    // The purchase waits for the upload because buyRoomTheme needs the returned
                    // url; a failed purchase is also reported through onFailByInsufficientBalance,
                    // while a failed upload leaves the screen as it is, to be submitted again.
                    runCatching { repository.uploadThemePhoto(file = file) }.onSuccess { url ->
                        repository.buyRoomTheme(themeName, themeType, url, { onSuccess() }, { onFailByInsufficientBalance() })
                    }
                }
            }
        }
    }

    companion object : MavericksViewModelFactory<RoomThemeCustomizedViewModel, RoomThemeCustomizedState> {
        private val factory = HiltMavericksViewModelFactory<RoomThemeCustomizedViewModel, RoomThemeCustomizedState>(
                RoomThemeCustomizedViewModel::class.java
        )

        override fun create(viewModelContext: ViewModelContext, state: RoomThemeCustomizedState): RoomThemeCustomizedViewModel? {
            return factory.create(viewModelContext, state)
        }

        override fun initialState(viewModelContext: ViewModelContext): RoomThemeCustomizedState? {
            return factory.initialState(viewModelContext)
        }
    }
}
