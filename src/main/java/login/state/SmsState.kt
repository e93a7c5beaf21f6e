/*
 * Immutable Mavericks state wrapping one async service call whose result carries Unit, starting
 * Uninitialized.
 */
package login.state

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.pelridor.xchat_framework.http_image.result.ServiceResult

data class SmsState(
    val sms: Async<ServiceResult<Unit>> = Uninitialized
) : MavericksState
