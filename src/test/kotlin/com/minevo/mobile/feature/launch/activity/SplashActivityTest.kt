package com.minevo.mobile.feature.launch.activity

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.util.Base64
import android.view.View
import android.widget.TextView
import backend.Backend
import com.minevo.mobile.R
import com.minevo.mobile.feature.MainActivity
import com.minevo.mobile.feature.web.CommonWebViewActivity
import com.minevo.mobile.room.RoomFrameActivity
import com.pelridor.xchat_core.DemoCache
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.repository.InitModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import testsupport.OpenScreens
import testsupport.idleMainUntil
import testsupport.logIn

/**
 * Jobs 2 and 113: a link or a push that opens the app leads a signed-in user on to its web page or
 * its room.
 */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private val backend = Backend.start()
    private val screens = OpenScreens()

    @After
    fun closeScreens() = screens.closeAll()

    @Before
    fun logIn() {
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
        backend.logIn("8613800000002", "Omar") { gender = 1 }
    }

    /** Opens the app on [link] as the system does for a link, and returns what the main screen opens next. */
    private fun openLink(link: String): Intent {
        val app = RuntimeEnvironment.getApplication()
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, SplashActivity::class.java)
        val next = nextScreen(screens.open(SplashActivity::class.java, view))
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        idleMainUntil { shadowOf(main).peekNextStartedActivity() != null }
        return shadowOf(main).nextStartedActivity
    }

    /** The screen [splash] opens, once the splash picture it may show has had its time. */
    private fun nextScreen(splash: SplashActivity): Intent {
        idleMainUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadowOf(splash).peekNextStartedActivity() != null
        }
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun aLinkWithAnActivityPageOpensThatPage() {
        val page = "${Backend.WEB_URL}/activity/summer/index.html"
        val actUrl = Base64.encodeToString(page.toByteArray(), Base64.NO_WRAP)
        val next = openLink(Uri.parse("https://www.web.example/share").buildUpon()
            .appendQueryParameter("actUrl", actUrl).build().toString())
        assertEquals(CommonWebViewActivity::class.java.name, next.component!!.className)
        assertEquals(page, next.getStringExtra("url"))
    }

    @Test
    fun aLinkWithARoomEntersThatRoom() {
        val room = backend.rooms.all().first()
        val next = openLink("https://www.web.example/share?rId=${room.uid}&rType=${room.type}")
        assertEquals(RoomFrameActivity::class.java.name, next.component!!.className)
        assertEquals(room.uid, next.getLongExtra("ROOM_UID", 0))
    }

    @Test
    fun aPushWithARoomShowsTheSplashPictureThenEntersThatRoom() {
        // The first start keeps the splash picture that the start-up answer names.
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        nextScreen(screens.open(SplashActivity::class.java, launcher))
        idleMainUntil { DemoCache.readSplashPicture() != null }
        screens.closeAll()

        val room = backend.rooms.all().first()
        val push = Intent(launcher).putExtra("ROOM_UID", "${room.uid}").putExtra("ROOM_TYPE", "${room.type}")
        val splash = screens.open(SplashActivity::class.java, push)
        val skip = splash.findViewById<TextView>(R.id.tv_skip)
        assertEquals(View.VISIBLE, skip.visibility)
        assertEquals(splash.getString(R.string.s_160_skip, "5"), skip.text.toString())
        val next = nextScreen(splash)
        assertEquals(MainActivity::class.java.name, next.component!!.className)

        // The main screen enters the room among the screens it opens at its start; like the link
        // tests' main screens, it is closed at the next login, once its requests are answered.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        var entered: Intent? = null
        idleMainUntil {
            entered = generateSequence { shadowOf(main).nextStartedActivity }
                .firstOrNull { it.component?.className == RoomFrameActivity::class.java.name }
            entered != null
        }
        assertEquals(room.uid, entered!!.getLongExtra("ROOM_UID", 0))
    }
}
