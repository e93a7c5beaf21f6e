/*
 * Signs a brand-new user in through an account that is already on the device, once for Google and
 * once for Facebook. Each test adds an account of the matching type to AccountManager, taps the
 * compose button, and builds the sign-in activity that the login screen started. That activity is
 * only created, and its result code and result intent are handed back to the login screen through
 * receiveResult. The screen must then start RegisterInfoFillOutActivity, and the backend user
 * behind the auth core's current uid must carry the matching link flag.
 */
package com.minevo.mobile.feature.login.activity

import android.accounts.Account
import android.accounts.AccountManager
import android.os.Looper
import backend.Backend
import com.facebook.FacebookActivity
import com.google.android.gms.auth.api.signin.GoogleSignInActivity
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_core.repository.InitModel
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import testsupport.OpenScreens
import testsupport.touchCompose
import testsupport.idleMainUntil

/** Jobs 3 and 4: the Google or Facebook account on the device signs a new user in, who is sent on to complete the profile. */
@RunWith(RobolectricTestRunner::class)
class LoginModuleActivityTest {

    private val backend = Backend.start()
    private val screens = OpenScreens()
    /**
     * Opened anew in setUp for each test, so every test taps on a screen that has just started.
     */
    private lateinit var screen: LoginModuleActivity

    @Before
    fun setUp() {
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
        // The network layer is set up before the screen opens, because the sign-in that follows
        // sends requests.
        screen = screens.open(LoginModuleActivity::class.java)
        // Taps are taken once the debounce interval after the start has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @After
    fun closeScreens() = screens.closeAll()

    @Test
    fun theGoogleAccountOnTheDeviceSignsInANewUser() {
        val app = RuntimeEnvironment.getApplication()
        // The account type is com.google, and its result is checked below through hasGoogle.
        AccountManager.get(app).addAccountExplicitly(Account("layla@gmail.com", "com.google"), null, null)

        touchCompose(screen, "Continue with google")
        val signIn = shadowOf(screen).nextStartedActivity
        assertEquals(GoogleSignInActivity::class.java.name, signIn.component!!.className)
        // The activity is only created and never shown; whatever result it set during creation is
        // passed back to the login screen, as if the user had picked the account.
        val service = shadowOf(Robolectric.buildActivity(GoogleSignInActivity::class.java, signIn).create().get())
        shadowOf(screen).receiveResult(signIn, service.resultCode, service.resultIntent)

        // The next start is looked for on the application's shadow and waited for, since it only
        // comes after the server has answered.
        idleMainUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(RegisterInfoFillOutActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        val uid = CoreManager.getCore(IAuthCore::class.java).currentUid
        // The !! fails the test if the backend has no user for the uid that is now logged in.
        assertTrue(backend.users[uid]!!.hasGoogle)
    }

    @Test
    fun theFacebookAccountOnTheDeviceSignsInANewUser() {
        val app = RuntimeEnvironment.getApplication()
        // The account type is com.facebook.auth.login, and its result is checked below through
        // hasFaceBook.
        AccountManager.get(app).addAccountExplicitly(Account("Omar Haddad", "com.facebook.auth.login"), null, null)

        touchCompose(screen, "Continue with facebook")
        val signIn = shadowOf(screen).nextStartedActivity
        assertEquals(FacebookActivity::class.java.name, signIn.component!!.className)
        val service = shadowOf(Robolectric.buildActivity(FacebookActivity::class.java, signIn).create().get())
        shadowOf(screen).receiveResult(signIn, service.resultCode, service.resultIntent)

        idleMainUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(RegisterInfoFillOutActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        val uid = CoreManager.getCore(IAuthCore::class.java).currentUid
        assertTrue(backend.users[uid]!!.hasFaceBook)
    }
}
