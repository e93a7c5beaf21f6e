/*
 * Holds the phone-entry screen's state: it prefills the country and the saved phone number, and
 * runs the phone check. Construction reads the device region. An unusable region falls back to
 * loading only the saved number; otherwise the country and number are gathered concurrently and
 * set in one state update. checkPhone stores the repository call's progress and outcome in
 * checkPhoneResult, and resetCheckPhoneResult returns that field to Uninitialized. Instances are
 * built through the companion factory, which hands creation and initial state to a Hilt-backed
 * delegate.
 */
package com.minevo.mobile.feature.login.vm

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.blankj.utilcode.util.Utils
import com.pelridor.xchat_core.components.CountryService
import com.minevo.mobile.feature.login.Country
import com.minevo.mobile.feature.login.LoginModuleRepository
import com.minevo.mobile.feature.login.activity.PhoneLoginActivity
import com.minevo.mobile.utils.RtlUtils
import mavericks.HiltMavericksViewModelFactory
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import app.storage.NetworkUtils
import login.state.InputPhoneState
import app.storage.KeyValueStore

class InputPhoneViewModel(
    initialState: InputPhoneState,
    private val repository: LoginModuleRepository
) : MavericksViewModel<InputPhoneState>(initialState) {

    /**
     * Runs on construction, so the prefill starts as soon as the view model exists.
     */
    init {
        getLoginInfo()
    }

    // Prefills the country from the device's region together with the last used phone number.
    private fun getLoginInfo() {

        val localCountryCode = NetworkUtils.getCountryCode(Utils.getApp())!!
        // An empty or "Unknown" region code prefills only the history phone, not the country.
        if (localCountryCode.isEmpty() || localCountryCode == "Unknown") {
            return loadHistoryPhone()
        }

        // The region code is upper-cased before the lookup, and a code with no match also stops
        // here after loading only the history phone.
        val localCountryInfo = CountryService.getCountryInfoByCode(localCountryCode.uppercase()) ?: return loadHistoryPhone()

        viewModelScope.launch {
            // Both lookups run concurrently, and the launch waits for both before a single
            // setState, so the state never holds the new country without the saved number.
            val (localeCountry, historyPhone) = coroutineScope {
                val country = async { Country(
                    if (RtlUtils.isRtl()) {
                        localCountryInfo.countryNameAr
                    } else {
                        localCountryInfo.countryName
                    },
                    localCountryInfo.countryShort,
                    localCountryInfo.countryIcon,
                    localCountryInfo.countryCode
                )}
                val historyPhone = async { KeyValueStore.getString(PhoneLoginActivity.PHONE_KEY) }
                country.await() to historyPhone.await()
            }
            setState { copy(country = localeCountry, historyPhone = historyPhone) }
        }

    }

    private fun loadHistoryPhone() {
        viewModelScope.launch {
            val historyPhone = KeyValueStore.getString(PhoneLoginActivity.PHONE_KEY)
            setState { copy(historyPhone = historyPhone) }
        }
    }

    fun checkPhone(phone:String) {
        // execute publishes Loading and then Success or Fail into checkPhoneResult, so the screen
        // can react to each stage of the check.
        suspend { repository.checkPhone(phone) }.execute {
            copy(checkPhoneResult = it)
        }
    }

    fun resetCheckPhoneResult() {
        setState {
            // Clearing to Uninitialized means the field no longer holds the previous Success or
            // Fail until the next checkPhone call.
            copy(checkPhoneResult=Uninitialized)
        }
    }

    fun setCountry(country: Country) = setState { copy(country=country) }

    companion object Factory : MavericksViewModelFactory<InputPhoneViewModel, InputPhoneState> {

        private val delegate = HiltMavericksViewModelFactory<InputPhoneViewModel, InputPhoneState>(InputPhoneViewModel::class.java)

        override fun create(viewModelContext: ViewModelContext, state: InputPhoneState): InputPhoneViewModel? {
            return delegate.create(viewModelContext, state)
        }

        override fun initialState(viewModelContext: ViewModelContext): InputPhoneState? {
            return delegate.initialState(viewModelContext)
        }
    }
}
