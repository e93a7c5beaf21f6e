/*
 * A state reducer that replaces only the history phone, leaving every other InputPhoneState field
 * unchanged.
 */
package com.minevo.mobile.feature.login.vm

import login.state.InputPhoneState

internal class GetHistoryPhoneUpdate(private val historyPhone: String) : (InputPhoneState) -> InputPhoneState {

    override fun invoke(previousState: InputPhoneState) =  previousState.copy(historyPhone = historyPhone)
}
