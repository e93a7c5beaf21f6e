/*
 * Reads the last login mode saved in key-value storage and puts it into Mavericks state as soon as
 * the view model is created.
 */
package com.minevo.mobile.feature.login.vm

import app.login.ThirdPartyLoginInfo
import app.storage.KeyValueStore
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import login.state.SelectedLoginModeState
import mavericks.HiltMavericksViewModelFactory

class SelectedLoginModeViewModel(
    initialState: SelectedLoginModeState,
) : MavericksViewModel<SelectedLoginModeState>(initialState) {
    /**
     * Held outside Mavericks state, so assigning it triggers no state update or re-render.
     */
    var loginMode: ThirdPartyLoginInfo? = null

    init {
        getLoginMode()
    }

    fun getLoginMode() {
        // A missing key yields 0.
        val mode = KeyValueStore.getInt("last_login_mode", 0)
        setState {
            copy(lastLoginMode = mode)
        }
    }

    companion object : MavericksViewModelFactory<SelectedLoginModeViewModel, SelectedLoginModeState> by HiltMavericksViewModelFactory<SelectedLoginModeViewModel, SelectedLoginModeState>(SelectedLoginModeViewModel::class.java)
}
