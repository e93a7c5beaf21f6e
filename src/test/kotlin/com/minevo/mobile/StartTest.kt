package com.minevo.mobile

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import backend.Backend
import com.minevo.mobile.feature.MainActivity
import com.minevo.mobile.feature.launch.activity.SplashActivity
import com.minevo.mobile.feature.login.activity.LoginModuleActivity
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.repository.InitModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import testsupport.idleMainUntil
import testsupport.logIn
import testsupport.touch
import testsupport.visibleTexts

/**
 * Job 1: the program starts from its launcher through XChatApplication.onCreate and the splash, which
 * opens the login screen for a new user and the main screen with its tabs for a user who logged in
 * before. Each start prints what the opened screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private val backend = Backend.start()

    init {
        // The application built its HTTP clients before this test started the stand-in; they are
        // built again, as the application does at its start, now that the JVM trusts the stand-in.
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
    }

    private fun launch(): Activity {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        val started = shadowOf(splash)
        idleMainUntil { started.peekNextStartedActivity() != null }
        val next = started.nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(next.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(screen, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("${screen.simpleName}: ${visibleTexts(activity)}")
        return activity
    }

    @Test
    fun aNewUserGetsTheLoginScreen() {
        assertTrue(RuntimeEnvironment.getApplication() is XChatApplication)
        val screen = launch()
        assertEquals(LoginModuleActivity::class.java, screen.javaClass)
    }

    @Test
    fun aUserWhoLoggedInBeforeGetsTheMainScreenWithItsTabs() {
        backend.logIn("8613800000088", "Mira", country = "IN")

        val screen = launch()
        assertEquals(MainActivity::class.java, screen.javaClass)
        for (tab in listOf(R.id.main_home_tab, R.id.main_across_tab, R.id.main_msg_tab, R.id.main_me_tab)) {
            assertTrue(screen.findViewById<View>(tab).isShown)
        }
        // The home tab lists the hot rooms of the stand-in, named "<country> room <n>".
        idleMainUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            visibleTexts(screen).any { it.matches(Regex(".* room \\d+")) }
        }
        println("MainActivity: ${visibleTexts(screen)}")

        // The me tab shows the profile that the stand-in keeps.
        touch(screen.findViewById(R.id.main_me_tab))
        idleMainUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            "Mira" in visibleTexts(screen)
        }
    }
}
