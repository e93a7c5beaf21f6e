/*
 * Immutable Mavericks state for phone input; country starts null, phone text empty, and the async
 * check Uninitialized.
 */
package login.state

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.minevo.mobile.feature.login.Country

data class InputPhoneState(
    val country: Country? = null,
    val historyPhone: String = "",
    val checkPhoneResult: Async<Boolean> = Uninitialized
) : MavericksState
