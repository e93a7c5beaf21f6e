/*
 * Opens the friend notification screen from a web page, as the page's script would, and checks its
 * two tabs against backend and messaging SDK state. openFromAPage builds the common web screen on
 * a friends page, asks its bridge to start the screen by class name and takes the next started
 * screen. One test agrees to a friend request and expects the request gone and the friendship
 * recorded; the other lists a blacklisted account, removes it and expects the SDK's blacklist no
 * longer to hold it. confirm presses the latest alert dialog's positive button, so it must follow
 * the touch that shows that dialog.
 */
package com.minevo.mobile.feature.message.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import backend.Backend
import com.minevo.mobile.R
import com.minevo.mobile.feature.web.CommonWebViewActivity
import com.netease.nimlib.impl.UserServiceImpl
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.friend.FriendService
import com.netease.nimlib.sdk.uinfo.UserService
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_core.repository.InitModel
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import testsupport.clickText
import testsupport.idleMainUntil
import testsupport.logIn
import testsupport.openNext
import testsupport.visibleTexts
import testsupport.waitForText
import testsupport.webBridge
import testsupport.touch

/** Job 64: a web page opens the friend requests and blacklist tabs by their class name. */
@RunWith(RobolectricTestRunner::class)
class NotifyMsgActivityTest {

    private val backend = Backend.start()

    init {
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
    }

    @After
    fun logOut() {
        // Logs out after each test, so no session carries into the next.
        CoreManager.getCore(IAuthCore::class.java).logout()
    }

    private fun openFromAPage(): Activity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity::class.java)
            .putExtra("url", "${Backend.WEB_URL}/build/index.html#/friends")
        val web = Robolectric.buildActivity(CommonWebViewActivity::class.java, intent).setup().get()
        // Starts the screen by its class name through the page's bridge, as the page itself would.
        webBridge(web).startPage(NotifyMsgActivity::class.java.name)
        // openNext takes the screen just started; the check fails the test if it is of another
        // class.
        return openNext().also { assertEquals(NotifyMsgActivity::class.java, it.javaClass) }
    }

    /**
     * Draws the screen's frames for a second, as a display does: the pager slides a tab's page in
     * only as it is drawn, and a finger reaches the page's rows once it is in.
     */
    private fun drawFrames(page: Activity) {
        val root = page.window.decorView
        // The root must be laid out already: a zero width or height makes createBitmap throw.
        val canvas = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        // Sixty frames of 16 ms each, about 960 ms of looper time.
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            root.draw(canvas)
        }
    }

    private fun confirm() {
        touch((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        // Drains the main looper so the work the button posts runs before the test checks
        // anything.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aReceivedRequestIsAgreedAndTheRequesterBecomesAFriend() {
        val me = backend.logIn("8613800006401", "Noor")
        val asker = backend.accounts.create()
        backend.users[asker.uid]!!.nick = "Sami"
        // The greeting is shown on the request row and must vanish once the request is agreed.
        backend.friends.request(asker.uid, me.uid, "Hello there")

        val page = openFromAPage()
        waitForText(page, "Hello there")
        touch(page.findViewById(R.id.dt_confirm))
        confirm()
        idleMainUntil { "Hello there" !in visibleTexts(page) }
        // The backend's friends of the user must be exactly the requester.
        assertEquals(setOf(asker.uid), backend.friends.friends(me.uid))
    }

    @Test
    fun aBlockedUserIsListedOnTheBlacklistTabAndTakenOff() {
        backend.logIn("8613800006402", "Lale")
        val blocked = backend.accounts.create()
        val account = blocked.uid.toString()
        (NIMClient.getService(UserService::class.java) as UserServiceImpl).saveUserInfo(account, "Dara", null)
        // Blacklisted through the messaging SDK, not the backend.
        NIMClient.getService(FriendService::class.java).addToBlackList(account)

        val page = openFromAPage()
        clickText(page, page.getString(R.string.s_blacklist))
        waitForText(page, "Dara")
        // Without these frames the blacklist page has not slid in and the remove touch would miss
        // its row.
        drawFrames(page)
        touch(page.findViewById(R.id.remove))
        confirm()
        idleMainUntil { "Dara" !in visibleTexts(page) }
        // The SDK's blacklist must no longer hold the account.
        assertFalse(NIMClient.getService(FriendService::class.java).isInBlackList(account))
    }
}
