/*
 * Immutable Mavericks state holding only a country, null until one is set.
 */
package login.state

import com.airbnb.mvrx.MavericksState
import com.minevo.mobile.feature.login.Country

data class RegisterInfoFillOutState(
    val country: Country? = null
) : MavericksState
