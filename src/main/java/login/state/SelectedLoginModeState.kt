package login.state

import com.airbnb.mvrx.MavericksState

/**
 * last_login_mode as the login screens write it: 1 Google, 2 Facebook, 3 phone; default 0 matches none.
 */
data class SelectedLoginModeState(
    val lastLoginMode: Int = 0
    ) : MavericksState {
    fun isSmsLogin(): Boolean = lastLoginMode == 3
    fun isPasswordLogin() = lastLoginMode == 1
    fun isThirdPartyLogin() = lastLoginMode == 1 || lastLoginMode == 2

    val isLastLoginByGoogle: Boolean get() = lastLoginMode == 1
    val isLastLoginByFacebook: Boolean get() = lastLoginMode == 2
    val isLastLoginByPhone: Boolean get() = lastLoginMode == 3
}
