/*
 * Drives a logout and a phone login through real screens under Robolectric against a freshly
 * started Backend. A main screen is built, the auth core logs out, and the intent the main screen
 * then starts for LoginActivity is replayed to open that screen. Each later screen is opened from
 * the intent the one before it started, so the steps only work in this order. The test passes once
 * the phone screen has finished, has started MainActivity, and the auth core's current uid is the
 * one the backend gave the account.
 */
package com.minevo.mobile.feature.login.activity

import android.os.Looper
import android.widget.EditText
import backend.Backend
import com.minevo.mobile.R
import com.minevo.mobile.feature.MainActivity
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_core.repository.InitModel
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.OpenScreens
import testsupport.idleMainUntil
import testsupport.logIn
import testsupport.touch

/** Job 9: logging out of the main screen opens the older login screen, whose phone login leads back in. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    private val backend = Backend.start()
    private val screens = OpenScreens()

    @After
    fun closeScreens() = screens.closeAll()

    @Test
    fun aUserWhoLoggedOutLogsInAgainByPhone() {
        // Must run before any screen sends a request, so that the requests go to
        // UriProvider.JAVA_WEB_URL.
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
        val account = backend.logIn("86-13800000009", "Huda")

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The main looper is idled first so the main screen has finished its start before the
        // logout, and again after the logout so it can react to it.
        shadowOf(Looper.getMainLooper()).idle()
        CoreManager.getCore(IAuthCore::class.java).logout()
        shadowOf(Looper.getMainLooper()).idle()
        // Drains nextStartedActivity until it returns null; first throws if none of the started
        // screens is LoginActivity.
        val loginIntent = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className == LoginActivity::class.java.name }

        val login = screens.open(LoginActivity::class.java, loginIntent)
        touch(login.findViewById(R.id.login_phone_image_view))
        val phoneIntent = shadowOf(login).nextStartedActivity
        assertEquals(PhoneLoginActivity::class.java.name, phoneIntent.component!!.className)

        val phone = screens.open(PhoneLoginActivity::class.java, phoneIntent)
        phone.findViewById<EditText>(R.id.phone_number_edit_text).setText("13800000009")
        phone.findViewById<EditText>(R.id.password_edit_text).setText("secret")
        touch(phone.findViewById(R.id.login_button))
        // The phone screen finishes after the login answer arrives; the MainActivity start must be
        // among those it queued, or first throws.
        idleMainUntil { phone.isFinishing }
        generateSequence { shadowOf(phone).nextStartedActivity }.first { it.component?.className == MainActivity::class.java.name }
        assertEquals(account.uid, CoreManager.getCore(IAuthCore::class.java).currentUid)
    }
}
