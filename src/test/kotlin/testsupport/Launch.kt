package testsupport

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import app.storage.KeyValueStore
import backend.Account
import backend.Backend
import backend.User
import com.minevo.mobile.R
import com.minevo.mobile.feature.MainActivity
import com.minevo.mobile.feature.launch.activity.SplashActivity
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.StatusCode
import com.pelridor.xchat_core.Constants
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_core.components.user.IUserCore
import com.pelridor.xchat_core.components.user.VersionsCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Creates a user of [country] on the stand-in and logs the app in as that user, ticket and IM
 * included. With [fetchProfile] the app also holds the user's profile, which a screen opened on its
 * own reads. The main screens of earlier tests are closed first, so that they don't hear the login.
 */
fun Backend.logIn(
    phone: String, nick: String, fetchProfile: Boolean = false, country: String? = null, profile: User.() -> Unit = {}
): Account {
    closeEarlierMainScreens()
    val account = accounts.create(phone = phone, password = "secret", country = country)
    users[account.uid]!!.apply { this.nick = nick; gender = 2; completeStatus = 1 }.profile()
    val auth = CoreManager.getCore(IAuthCore::class.java)
    auth.accPhonePwdLogin("+$phone", "secret", "CN")
    // The uid comes before the ticket; a ticket and IM login left by an earlier user must not count.
    idleMainUntil {
        auth.isLogin && auth.currentUid == account.uid && accounts.checkTicket(auth.ticket, account.uid) == account.uid &&
            NIMClient.getStatus() == StatusCode.LOGINED
    }
    if (fetchProfile) {
        val userCore = CoreManager.getCore(IUserCore::class.java)
        userCore.requestCurrentUserInfo()
        idleMainUntil { userCore.cacheLoginUserInfo?.uid == account.uid }
        // A screen that heard the login may have fetched the profile too and filled it first; the
        // later answer would reload the screens that show it and close a dialog open on one.
        settleRequests()
    }
    return account
}

/**
 * Loads the client settings from the stand-in, as the application does at its start: run first, a
 * test class starts the stand-in after the application asked. Only asks while they are missing: the
 * ones kept in memory stay for the whole run, but the stored ones (the room theme prices among them)
 * go with each test's files.
 */
fun Backend.loadSettings() {
    fun loaded() = Constants.luckyGiftComboCount10Svga != null && KeyValueStore.getString("config_key_of_room_theme_price").isNotEmpty()
    if (loaded()) return
    CoreManager.getCore(VersionsCore::class.java).getConfig()
    idleMainUntil { loaded() }
}

/**
 * Starts the program from its launcher and returns the screen the splash opens. The main screens
 * that earlier tests left open are gone, as they are when the program starts anew.
 */
fun launchApp(): Activity {
    closeEarlierMainScreens()
    val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
    Robolectric.buildActivity(SplashActivity::class.java, launcher).setup()
    return openNext()
}

/**
 * Destroys the main screens that earlier tests left open, found among the app's event clients: they
 * no longer hear each login nor take a new main screen's dialog queue. Their requests in flight are
 * answered first, since a closed screen's presenters have no view left to show the answers.
 */
fun closeEarlierMainScreens() {
    val receivers = CoreManager::class.java.getDeclaredField("RECEIVERS").apply { isAccessible = true }.get(null) as Map<*, List<*>>
    val screens = receivers.values.flatten()
        .map { receiver -> receiver!!.javaClass.getDeclaredField("client").apply { isAccessible = true }.get(receiver) }
        .filterIsInstance<MainActivity>().toSet()
    if (screens.isEmpty()) return
    settleRequests()
    screens.forEach { InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(it) }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Starts the program from its launcher, opens the messages tab and taps the row that shows [row]; returns what it opens. */
fun openFromMessagesTab(row: String): Activity {
    val main = launchApp()
    touch(main.findViewById(R.id.main_msg_tab))
    waitForText(main, row)
    clickText(main, row)
    return openNext()
}

/** Shows the screen the app started last. */
fun openNext(): Activity {
    val started = shadowOf(RuntimeEnvironment.getApplication())
    idleMainUntil { started.peekNextStartedActivity() != null }
    val next = started.nextStartedActivity
    @Suppress("UNCHECKED_CAST")
    val screen = Class.forName(next.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(screen, next).setup().get()
}

/**
 * Waits, while up to a minute of the app's time passes, until [activity] shows [text]. The bound is
 * the app's time rather than the wall clock's, so a busy machine doesn't cut the wait short.
 */
fun waitForText(activity: Activity, text: String) {
    repeat(600) {
        if (text in visibleTexts(activity)) return
        composeFrame()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }
    error("${activity.javaClass.simpleName} never showed \"$text\": ${visibleTexts(activity)}")
}

/** Taps the row or button that shows [text]. */
fun clickText(activity: Activity, text: String) = clickText(activity.window.decorView, text)

/** Taps the row or button under [root] (a dialog's window, say) that shows [text]. */
fun clickText(root: View, text: String) {
    touch(findText(root, text) ?: error("no \"$text\" in ${visibleTexts(root)}"))
}

/** The first shown text under [root] that reads [text], or null. */
fun findText(root: View, text: String): TextView? = when {
    !root.isShown -> null
    root is TextView && root.text.toString() == text -> root
    root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { findText(root.getChildAt(it), text) }
    else -> null
}
