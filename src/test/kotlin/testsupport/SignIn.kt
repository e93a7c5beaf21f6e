package testsupport

import backend.Account
import backend.Backend
import com.pelridor.xchat_core.bean.AccountInfo
import com.pelridor.xchat_core.components.auth.IAuthClient
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_core.components.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.pelridor.xchat_framework.coremanager.CoreManager

private class Logins {
    var account: AccountInfo? = null

    @CoreClient(coreClientClass = IAuthClient::class)
    fun onLogin(accountInfo: AccountInfo) {
        account = accountInfo
    }
}

/** Creates an account on the backend stand-in and logs it in through the app's auth core, as the login screen does; returns once the app holds the user's profile. */
fun signIn(backend: Backend, phone: String, nick: String = "User $phone"): Account {
    val account = backend.accounts.create(phone = phone, password = "secret")
    backend.users[account.uid]!!.apply { this.nick = nick; gender = 1; completeStatus = 1 }
    val logins = Logins()
    CoreManager.addClient(logins)
    CoreManager.getCore(IAuthCore::class.java).accPhonePwdLogin("+$phone", "secret", "CN")
    idleMainUntil { logins.account != null }
    val users = CoreManager.getCore(IUserCore::class.java)
    users.requestCurrentUserInfo()
    idleMainUntil { users.cacheLoginUserInfo?.uid == account.uid }
    CoreManager.removeClient(logins)
    return account
}
