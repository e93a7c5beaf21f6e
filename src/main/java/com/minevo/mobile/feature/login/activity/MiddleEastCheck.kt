/*
 * Reports whether the country read from countryState counts as Middle East, as decided by
 * UserInfoUtils.userIsMiddleEast.
 */
package com.minevo.mobile.feature.login.activity

import androidx.compose.runtime.State
import com.pelridor.xchat_core.utils.UserInfoUtils
import com.minevo.mobile.feature.login.Country

internal class MiddleEastCheck(private val countryState: State<Country?>) : Function0<Boolean> {
    override fun invoke(): Boolean {
        val country = RegisterInfoFillOutActivity.readCountry(countryState)
        // A missing country or short code is passed on as an empty string rather than null.
        return UserInfoUtils.userIsMiddleEast(country?.short ?: "")
    }
}
