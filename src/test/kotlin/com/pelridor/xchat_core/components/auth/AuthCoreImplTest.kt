/*
 * Tests AuthCoreImpl's phone-and-password login against a backend started for each test instance,
 * reading the results through a Listener that CoreManager calls with IAuthClient events. setUp
 * gives the app context, MMKV storage and BranchTrackManager their start-up state before any
 * AuthCoreImpl is built, then registers the listener. The test runs a failing login, then a
 * succeeding one, then autoLogin on a fresh instance, waiting on the main looper after each
 * because every result arrives as a callback. The third instance shares no fields with the second,
 * so its login has to come from state kept outside the instance.
 */
package com.pelridor.xchat_core.components.auth

import android.app.Application
import backend.Backend
import com.pelridor.xchat_core.bean.AccountInfo
import com.pelridor.xchat_core.components.BranchTrackManager
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.idleMainUntil

/** Jobs 5 and 1: a phone and password log in and get a ticket; the stored account logs in again on the next start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthCoreImplTest {

    /**
     * Each field stays null until its event arrives; the test clears loggedIn between waits so
     * that an earlier login can't satisfy a later wait.
     */
    class Listener {
        var loggedIn: AccountInfo? = null
        var failure: Int? = null

        /**
         * The annotation marks this method as the receiver of IAuthClient's onLogin once the
         * listener is added to CoreManager.
         */
        @CoreClient(coreClientClass = IAuthClient::class)
        fun onLogin(accountInfo: AccountInfo) {
            loggedIn = accountInfo
        }

        @CoreClient(coreClientClass = IAuthClient::class)
        fun onLoginFail(code: Int, error: String?) {
            // Only the code is kept; the waits below need just a non-null value, and the message
            // is dropped.
            failure = code
        }
    }

    /**
     * JUnit makes a new instance for each test, so each test gets its own backend and accounts.
     */
    private val backend = Backend.start()
    private val listener = Listener()

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        BasicConfig.INSTANCE.setAppContext(app)
        // MMKV gets a directory under the app's files before any core in the test is created.
        MMKV.initialize(app, app.filesDir.absolutePath + "/mmkv")
        BranchTrackManager.initiate(app)
        CoreManager.addClient(listener)
    }

    @Test
    fun phonePasswordLoginGetsATicketAndTheNextStartLogsInFromTheStoredAccount() {
        // The account is stored without a plus sign, while both logins below send "+8613800000077"
        // and the second still expects a match.
        val account = backend.accounts.create(phone = "8613800000077", password = "secret7")

        val wrong = AuthCoreImpl()
        wrong.accPhonePwdLogin("+8613800000077", "not-it", "CN")
        idleMainUntil { listener.failure != null }
        // A refused login must leave this instance logged out.
        assertFalse(wrong.isLogin)

        val core = AuthCoreImpl()
        core.accPhonePwdLogin("+8613800000077", "secret7", "CN")
        idleMainUntil { listener.loggedIn != null }
        assertEquals(account.uid, listener.loggedIn!!.uid)
        // checkTicket returns the uid that owns a ticket, so this shows the ticket core received
        // belongs to this account.
        assertEquals(account.uid, backend.accounts.checkTicket(core.ticket, account.uid))

        // Reset so the next wait only passes on the auto-login's own onLogin.
        listener.loggedIn = null
        val nextStart = AuthCoreImpl()
        // autoLogin is given no phone or password, so it can only use what the earlier login left
        // behind.
        nextStart.autoLogin()
        idleMainUntil { listener.loggedIn != null }
        assertEquals(account.uid, nextStart.currentUid)
        assertTrue(nextStart.isLogin)
    }
}
