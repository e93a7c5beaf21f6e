/*
 * Immutable Mavericks state with two async results, an SMS string and an SMS-code service call,
 * both starting Uninitialized.
 */
package login.state

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.pelridor.xchat_framework.http_image.result.ServiceResult

data class LoginModuleState(
    val smsResult: Async<String> = Uninitialized,
    val fetchSMSCode: Async<ServiceResult<Unit>> = Uninitialized
) : MavericksState
