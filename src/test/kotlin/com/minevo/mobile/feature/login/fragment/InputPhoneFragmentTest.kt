/*
 * Walks a registered phone user from a cold start to the main screen. The account is created in
 * the backend with a password and a finished profile, and the auth core is logged out. The app is
 * then launched on SplashActivity, which must start LoginModuleActivity. On that screen the start
 * dialog is confirmed, which leads to a permission request, and the phone login takes the number
 * and then the password as two steps. Every started screen is read from the application's shadow,
 * and the login counts as a success only if MainActivity starts and the auth core reports the
 * account's uid.
 */
package com.minevo.mobile.feature.login.fragment

import android.content.Intent
import android.os.Looper
import backend.Backend
import com.blankj.utilcode.util.UiMessageUtils
import com.minevo.mobile.feature.MainActivity
import com.minevo.mobile.feature.launch.activity.SplashActivity
import com.minevo.mobile.feature.login.activity.LoginModuleActivity
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_core.repository.InitModel
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import testsupport.OpenScreens
import testsupport.clickText
import testsupport.touchCompose
import testsupport.idleMainUntil
import testsupport.typeCompose
import testsupport.waitForText

/** Job 5: from the login screen a registered user logs in with phone number and password and gets the main screen. */
@RunWith(RobolectricTestRunner::class)
class InputPhoneFragmentTest {

    private val backend = Backend.start()
    private val screens = OpenScreens()

    @After
    fun closeScreens() = screens.closeAll()

    @Test
    fun aRegisteredPhoneLogsInWithItsPassword() {
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
        val account = backend.accounts.create(phone = "86-13800000055", password = "secret5")
        // completeStatus 1 marks the profile as finished; the profile tests show that a 0 here
        // leads to RegisterInfoFillOutActivity.
        backend.users[account.uid]!!.apply { nick = "Noor"; gender = 2; completeStatus = 1 }
        // Nobody is logged in on this device yet, and no login screen of an earlier test takes the steps.
        CoreManager.getCore(IAuthCore::class.java).logout()
        UiMessageUtils.getInstance().removeListeners(898)

        val app = shadowOf(RuntimeEnvironment.getApplication())
        // A launcher intent, as the home screen sends, with nobody logged in.
        screens.open(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        idleMainUntil { app.peekNextStartedActivity() != null }
        val next = app.nextStartedActivity
        assertEquals(LoginModuleActivity::class.java.name, next.component!!.className)
        val screen = screens.open(LoginModuleActivity::class.java, next)
        // Taps are taken once the debounce interval after the start has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The dialog shown after the login screen starts is confirmed; the next start must be the
        // system's REQUEST_PERMISSIONS action.
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, "Confirm")
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", app.nextStartedActivity.action)
        touchCompose(screen, "phone login")
        // The number and the password are separate steps, and waitForText makes sure each field is
        // showing before anything is typed into it.
        waitForText(screen, "Your phone number")
        typeCompose(screen, "13800000055")
        touchCompose(screen, "Login")
        waitForText(screen, "Your password")
        typeCompose(screen, "secret5")
        touchCompose(screen, "Login")

        // The second Login tap sends the request; the main screen only starts once the answer has
        // arrived.
        idleMainUntil { app.peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, app.nextStartedActivity.component!!.className)
        assertEquals(account.uid, CoreManager.getCore(IAuthCore::class.java).currentUid)
    }
}
