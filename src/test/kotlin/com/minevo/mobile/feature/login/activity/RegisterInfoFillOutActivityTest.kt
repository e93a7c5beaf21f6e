package com.minevo.mobile.feature.login.activity

import android.os.Looper
import backend.Backend
import com.minevo.mobile.feature.MainActivity
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.bean.AccountInfo
import com.pelridor.xchat_core.components.auth.IAuthClient
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_core.repository.InitModel
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.OpenScreens
import testsupport.clickCompose
import testsupport.idleMainUntil
import testsupport.typeCompose

/** Job 8: after a first login the new user completes the profile, which the server keeps, and the main screen opens. */
@RunWith(RobolectricTestRunner::class)
class RegisterInfoFillOutActivityTest {

    class Logins {
        var account: AccountInfo? = null

        @CoreClient(coreClientClass = IAuthClient::class)
        fun onLogin(accountInfo: AccountInfo) {
            account = accountInfo
        }
    }

    private val backend = Backend.start()
    private val screens = OpenScreens()

    @After
    fun closeScreens() = screens.closeAll()

    @Test
    fun theNewUserCompletesTheProfileAndTheMainScreenOpens() {
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
        val account = backend.accounts.create(phone = "86-13800000058", password = "secret8")
        val logins = Logins()
        CoreManager.addClient(logins)
        CoreManager.getCore(IAuthCore::class.java).accPhonePwdLogin("86-13800000058", "secret8", "")
        idleMainUntil { logins.account != null }

        val screen = screens.open(RegisterInfoFillOutActivity::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        typeCompose(screen, "Layla")
        clickCompose(screen, "♀")
        shadowOf(Looper.getMainLooper()).idle()
        clickCompose(screen, "Finish")

        val started = shadowOf(screen)
        idleMainUntil { started.peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, started.nextStartedActivity.component!!.className)
        val user = backend.users[account.uid]!!
        assertEquals("Layla", user.nick)
        assertEquals(2, user.gender)
        assertEquals(1, user.completeStatus)
    }
}
