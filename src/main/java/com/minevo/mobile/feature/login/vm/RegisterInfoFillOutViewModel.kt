/*
 * Collects the profile fields entered at registration, settles on an avatar URL and submits them
 * as a completed user profile; it also fills the chosen country from the network country code.
 * saveUserInfo works out the avatar on the IO dispatcher and replaces an empty result with a
 * default image picked by region and gender. It then builds a UserInfo for the current auth uid
 * and passes it to the user core. The country is kept in Mavericks state through setCountry, which
 * detectCountry also calls.
 */
package com.minevo.mobile.feature.login.vm

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.blankj.utilcode.util.Utils
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.bean.UserInfo
import com.pelridor.xchat_core.components.CountryService
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_core.components.user.IUserCore
import com.pelridor.xchat_core.utils.isCanSplice
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.feature.login.Country
import com.minevo.mobile.feature.login.RegisterInfoFillOutRepository
import com.minevo.mobile.utils.RtlUtils
import login.state.RegisterInfoFillOutState
import mavericks.HiltMavericksViewModelFactory
import app.storage.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Locale

class RegisterInfoFillOutViewModel(
    initialState: RegisterInfoFillOutState,
    private val repository: RegisterInfoFillOutRepository,
) : MavericksViewModel<RegisterInfoFillOutState>(initialState) {

    /**
     * State is left unchanged when the code is empty, equals "Unknown" or has no CountryService
     * entry. The lookup uses the upper-cased code, e.g. "sa" becomes "SA", and the Arabic country
     * name is shown under RTL layout.
     */
    fun detectCountry() {
        val countryCode = NetworkUtils.getCountryCode(
            Utils.getApp()
        )!!
        if (countryCode.isEmpty() || countryCode == "Unknown") return
        val info = CountryService.getCountryInfoByCode(countryCode.uppercase(Locale.ROOT)) ?: return
        setCountry(Country(if (RtlUtils.isRtl()) info.countryNameAr else info.countryName, info.countryShort, info.countryIcon, info.countryCode))
    }

    fun saveUserInfo(
        file: File?,
        userAvatar: String,
        userName: String,
        gender: Int,
        birthday: String,
        countryShort: String,
        postDynamic: Boolean,
        isMiddleEast: Boolean,
    ) {
        viewModelScope.launch {
            val uploadUrl = coroutineScope {
                withContext(Dispatchers.IO) {
                    // Any exception here becomes an empty string, which the fallback below then
                    // swaps for a default avatar.
                    try {
                        // Order of avatar sources: a local file is uploaded first; otherwise a URL
                        // that isCanSplice accepts is used as is; any other URL is uploaded
                        // through the repository.
                        if (file != null) {
                            repository.uploadFile(file)
                        } else if (isCanSplice(userAvatar)) {
                            userAvatar
                        } else {
                            repository.uploadFileByUrl(userAvatar)
                        }
                    } catch (e: Exception) {
                        ""
                    }
                }
            }

            // An empty upload result falls back to a default avatar
            val finalAvatarUrl = uploadUrl?.let { url ->
                if (url.isEmpty()) {
                    LogUtil.e("uploadUrl is empty")
                    // Only the Middle East with gender 2 gives a different image; every other
                    // combination, gender 1 included, shares one URL.
                    when {
                        isMiddleEast && gender == 1 -> "https://img.cdn.example/Fj99JI2xSR_RT2UcHHOXmIaJnV3W?imageslim"
                        isMiddleEast && gender == 2 -> "https://img.cdn.example/FhZynhznbwRw8mVpz585SKnpfh9X?imageslim"
                        else -> "https://img.cdn.example/Fj99JI2xSR_RT2UcHHOXmIaJnV3W?imageslim"
                    }
                } else {
                    url
                }
            }

            // Without an auth core the coroutine ends here and nothing is submitted, so any avatar
            // already uploaded goes unused.
            val authCore = CoreManager.getCore(
                IAuthCore::class.java
            ) ?: return@launch
            val mUserInfo = UserInfo()
            // The uid is read from the auth core at submit time rather than passed in by the
            // caller.
            mUserInfo.uid = authCore.currentUid
            mUserInfo.nick = userName
            mUserInfo.gender = gender
            mUserInfo.birthStr = birthday
            mUserInfo.avatar = finalAvatarUrl
            mUserInfo.country = countryShort

            // postDynamic is passed on with the profile; no result or error is observed here.
            CoreManager.getCore(IUserCore::class.java).requestCompleteUserInfo(mUserInfo, postDynamic)
        }
    }

    /**
     * Replaces only the country field of state; detectCountry uses it, and callers can use it to
     * set a country by hand.
     */
    fun setCountry(country: Country) {
        setState {
            copy(country = country)
        }
    }

    /**
     * Mavericks gets instances through this companion, which hands creation to
     * HiltMavericksViewModelFactory for this class.
     */
    companion object : MavericksViewModelFactory<RegisterInfoFillOutViewModel, RegisterInfoFillOutState> by HiltMavericksViewModelFactory<RegisterInfoFillOutViewModel, RegisterInfoFillOutState>(RegisterInfoFillOutViewModel::class.java)
}
