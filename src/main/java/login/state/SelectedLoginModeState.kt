package login.state

import com.airbnb.mvrx.MavericksState

/**
 * Codes: 1 password, 2 SMS, 3 third party; default 0 matches none.
 */
data class SelectedLoginModeState(
    val lastLoginMode: Int = 0
    ) : MavericksState {
    fun isSmsLogin(): Boolean = lastLoginMode == 2
    fun isPasswordLogin() = lastLoginMode == 1
    fun isThirdPartyLogin() = lastLoginMode == 3
}
