/*
 * Fills in the profile screen that a new user gets after a first login, and checks what the
 * backend has stored afterwards. Each test logs in through backend.logIn with gender 0 and
 * completeStatus 0, then types a nick and taps the female sign through compose helpers. The main
 * looper is idled between steps so that each step's result is on screen before the next tap. The
 * first two tests wait for MainActivity to start and then read the stored user. The third test
 * recreates the screen while the birthday picker is open, then confirms the picker.
 */
package com.minevo.mobile.feature.login.activity

import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import backend.Backend
import com.luck.picture.lib.entity.LocalMedia
import com.minevo.mobile.R
import com.minevo.mobile.feature.MainActivity
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.repository.InitModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.OpenScreens
import testsupport.touchCompose
import testsupport.idleMainUntil
import testsupport.typeCompose
import testsupport.logIn
import testsupport.touch
import testsupport.waitForText
import java.io.File
import java.nio.file.Files

/** Job 8: after a first login the new user completes the profile, which the server keeps, and the main screen opens. */
@RunWith(RobolectricTestRunner::class)
class RegisterInfoFillOutActivityTest {

    private val backend = Backend.start()
    private val screens = OpenScreens()

    @After
    fun closeScreens() = screens.closeAll()

    @Test
    fun theNewUserCompletesTheProfileAndTheMainScreenOpens() {
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
        // A new user whose profile is still to fill.
        val account = backend.logIn("86-13800000058", "") { gender = 0; completeStatus = 0 }

        val screen = screens.open(RegisterInfoFillOutActivity::class.java)
        // Lets the screen finish its start-up work before the compose helpers look for text on it.
        shadowOf(Looper.getMainLooper()).idle()
        typeCompose(screen, "Layla")
        // The female sign; the first test later reads it back as gender 2.
        touchCompose(screen, "♀")
        shadowOf(Looper.getMainLooper()).idle()
        touchCompose(screen, "Finish")

        val started = shadowOf(screen)
        idleMainUntil { started.peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, started.nextStartedActivity.component!!.className)
        val user = backend.users[account.uid]!!
        assertEquals("Layla", user.nick)
        // The female choice is stored as gender 2, and completeStatus moves from the 0 set at
        // login to 1.
        assertEquals(2, user.gender)
        assertEquals(1, user.completeStatus)
    }

    @Test
    fun anAvatarWhoseUploadFailsStillCompletesTheProfile() {
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
        val account = backend.logIn("86-13800000059", "") { gender = 0; completeStatus = 0 }

        val screen = screens.open(RegisterInfoFillOutActivity::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        typeCompose(screen, "Layla")
        touchCompose(screen, "♀")
        // The gallery hands back a picture that can no longer be read, so its upload fails.
        val gone = File(Files.createTempDirectory("avatar").toFile(), "gone.jpg")
        // The gallery result is fed straight into onResult; the path names a file that is never
        // created inside a fresh temp directory.
        screen.onResult(arrayListOf(LocalMedia().apply { path = gone.absolutePath }))
        shadowOf(Looper.getMainLooper()).idle()
        touchCompose(screen, "Finish")

        val started = shadowOf(screen)
        idleMainUntil { started.peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, started.nextStartedActivity.component!!.className)
        // Even with the failed upload, the profile is marked complete and the main screen opens.
        assertEquals(1, backend.users[account.uid]!!.completeStatus)
    }

    @Test
    fun theBirthdayPickedAfterTheScreenTurnsIsShown() {
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
        backend.logIn("86-13800000060", "") { gender = 0; completeStatus = 0 }
        // Built directly instead of through screens, because the controller is needed for recreate
        // and for the teardown in finally.
        val screen = Robolectric.buildActivity(RegisterInfoFillOutActivity::class.java).setup()
        try {
            touchCompose(screen.get(), screen.get().getString(R.string.s_160_click_to_select_your_birthday))
            // Waits until the dialog fragment tagged TimePickerDialog is actually showing, so the
            // recreate below happens with the picker open.
            idleMainUntil { (screen.get().supportFragmentManager.findFragmentByTag("TimePickerDialog") as? DialogFragment)?.dialog?.isShowing == true }

            // The screen turns with the picker open, and the birthday is picked after.
            screen.recreate()
            // After recreate the fragment manager must hand back the picker under the same tag;
            // the cast fails the test if it does not.
            val picker = screen.get().supportFragmentManager.findFragmentByTag("TimePickerDialog") as DialogFragment
            touch(picker.requireDialog().findViewById<View>(R.id.tv_confirm))
            // The picker is confirmed without scrolling, and the recreated screen must show the
            // date that this confirm produces.
            waitForText(screen.get(), "1994-01-01")
        } finally {
            // Runs even when an assertion fails, so the activity is always taken through pause,
            // stop and destroy.
            screen.pause().stop().destroy()
        }
    }
}
