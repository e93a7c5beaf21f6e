/*
 * Exercises LoginModuleViewModel on its own, with no screens, against a started Backend. setUpApp
 * does by hand the start-up work that a plain Application does not do, and each test calls it
 * first. SMS codes are read straight from backend.accounts.smsCodes and fed back into the view
 * model. View model results are polled through withState, and auth events are caught by a Listener
 * registered with CoreManager. Registration and login are checked by the account the backend then
 * holds and by the uid of the reported login.
 */
package com.minevo.mobile.feature.login.vm

import android.app.Application
import backend.Backend
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.withState
import com.minevo.mobile.feature.login.LoginModuleRepository
import com.pelridor.xchat_core.bean.AccountInfo
import com.pelridor.xchat_core.components.BranchTrackManager
import com.pelridor.xchat_core.components.auth.IAuthClient
import com.pelridor.xchat_core.event.CoreRegisterCenter
import com.pelridor.xchat_core.repository.InitModel
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.tencent.mmkv.MMKV
import login.state.LoginModuleState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.idleMainUntil

/** Jobs 6 and 7: a phone registers with the SMS code and a password, then logs in with it; a forgotten password is reset with the code. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginModuleViewModelTest {

    /**
     * Receives IAuthClient events once it is passed to CoreManager.addClient; its fields stay null
     * until an event arrives, and the tests poll them with idleMainUntil.
     */
    class Listener {
        var registeredPhone: String? = null
        var loggedIn: AccountInfo? = null

        @CoreClient(coreClientClass = IAuthClient::class)
        fun onRegister(phone: String?, pwd: String?) {
            registeredPhone = phone
        }

        @CoreClient(coreClientClass = IAuthClient::class)
        fun onLogin(accountInfo: AccountInfo) {
            loggedIn = accountInfo
        }
    }

    private val backend = Backend.start()
    /**
     * Registered only in the register test, before any of that test's view model calls.
     */
    private val listener = Listener()

    @Test
    fun aForgottenPasswordIsResetWithTheSmsCode() {
        // Must come first: the Application in use is a plain one (see @Config), so nothing else
        // has set up the pieces the view model uses.
        setUpApp()
        val account = backend.accounts.create(phone = "86-13800000057", password = "old-secret")
        val viewModel = LoginModuleViewModel(LoginModuleState(), LoginModuleRepository())

        viewModel.getChuanglanSMSCode("86", "CN", "13800000057")
        // The code is keyed by the country code joined to the number with no dash, so "86" and
        // "13800000057" give "8613800000057".
        idleMainUntil { backend.accounts.smsCodes["8613800000057"] != null }
        // The check, unlike the request, takes the number in the dashed form "86-13800000057".
        viewModel.checkChuanglanSMS("86-13800000057", backend.accounts.smsCodes.getValue("8613800000057"))
        idleMainUntil { withState(viewModel) { it.smsResult.complete } }
        var reset = false
        // The callback is the only sign that the reset has finished, so the flag is polled below.
        viewModel.resetPassword("86", "13800000057", "new-secret", { reset = true })
        idleMainUntil { reset }
        // The account that was created above must now carry the new password.
        assertEquals("new-secret", account.password)
    }

    /**
     * Sets the app context, MMKV under filesDir/mmkv, BranchTrackManager, Mavericks, the network
     * base URL and the cores, in that order.
     */
    private fun setUpApp() {
        val app = RuntimeEnvironment.getApplication()
        BasicConfig.INSTANCE.setAppContext(app)
        MMKV.initialize(app, app.filesDir.absolutePath + "/mmkv")
        BranchTrackManager.initiate(app)
        Mavericks.initialize(app)
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
        CoreRegisterCenter.registerCore()
    }

    @Test
    fun phoneRegistersWithTheSmsCodeAndThenLogsInWithItsPassword() {
        setUpApp()
        // Added before the register and login calls, so that neither event can go by unseen.
        CoreManager.addClient(listener)
        val viewModel = LoginModuleViewModel(LoginModuleState(), LoginModuleRepository())

        viewModel.getChuanglanSMSCode("86", "CN", "13800000066")
        idleMainUntil { withState(viewModel) { it.fetchSMSCode.complete } }
        val sent = withState(viewModel) { it.fetchSMSCode }
        // The state itself is the failure message, so a failed or still-running request shows up
        // in the report.
        assertTrue(sent.toString(), sent()?.isSuccess == true)
        val code = backend.accounts.smsCodes.getValue("8613800000066")

        viewModel.checkChuanglanSMS("86-13800000066", code)
        idleMainUntil { withState(viewModel) { it.smsResult.complete } }
        val checked = withState(viewModel) { it.smsResult }
        // A successful check leaves the checked code itself in smsResult.
        assertEquals(checked.toString(), code, checked())
        viewModel.register2("86", "13800000066", "secret6")
        idleMainUntil { listener.registeredPhone != null }
        // Accounts are looked up in the dashed form "86-13800000066", while SMS codes are keyed
        // without the dash.
        val account = backend.accounts.byPhone("86-13800000066")!!
        assertEquals("secret6", account.password)

        viewModel.loginWithPassword("86-13800000066", "secret6")
        idleMainUntil { listener.loggedIn != null }
        assertEquals(account.uid, listener.loggedIn!!.uid)
    }
}
