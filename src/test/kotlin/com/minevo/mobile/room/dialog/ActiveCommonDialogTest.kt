/*
 * Logs a user into the fake backend, shows two web pop-ups over a bare FragmentActivity and pulls
 * from each WebView the JavaScript interface registered under "androidJsObj". Each bridge is first
 * checked for the logged-in uid, and the activity bridge also for the auth core's ticket. Then
 * bridge methods are called as a page would call them, and the intents Robolectric recorded on the
 * host activity are read. The login comes before either dialog, so the values the bridges report
 * can be compared with the account it returns.
 */
package com.minevo.mobile.room.dialog

import android.os.Looper
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.bridge.JsBridge
import app.ludo.bridge.LudoJsBridge
import backend.Backend
import com.minevo.mobile.R
import com.minevo.mobile.feature.me.user.activity.UserInfoActivity
import com.minevo.mobile.feature.me.wallet.activity.WalletActivity
import com.minevo.mobile.feature.ludo.WebViewStatusDialog
import com.netease.nim.uikit.session.activity.P2PMessageActivity
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_core.repository.InitModel
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.OpenScreens
import testsupport.logIn

/** Job 116: the room's activity pop-up and the game pop-up give their pages the user and open app screens. */
@RunWith(RobolectricTestRunner::class)
class ActiveCommonDialogTest {

    /**
     * A new test instance is made for each test method, so each run gets its own backend.
     */
    private val backend = Backend.start()
    private val screens = OpenScreens()

    @After
    fun closeScreens() = screens.closeAll()

    @Test
    fun thePopUpPagesReadTheUserAndOpenAppScreens() {
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
        val account = backend.logIn("8613800000116", "Dina")
        // A plain FragmentActivity is enough as host: the dialogs only need its fragment manager,
        // and every screen they start is recorded against it.
        val room = screens.open(FragmentActivity::class.java)

        val active = ActiveCommonDialog.newInstance("${Backend.WEB_URL}/front/activity/index.html")
        active.show(room.supportFragmentManager, "active")
        // Runs the posted show transaction so that requireView below has a view to return.
        shadowOf(Looper.getMainLooper()).idle()
        // The WebView is taken as the first child of the semicircle_web container, so the test
        // relies on it being added there first.
        val page = active.requireView().findViewById<FrameLayout>(R.id.semicircle_web).getChildAt(0) as WebView
        // The interface comes back untyped; the cast fails if the dialog registered a different
        // bridge class under that name.
        val bridge = shadowOf(page).getJavascriptInterface("androidJsObj") as JsBridge
        assertEquals(account.uid.toString(), bridge.uid)
        assertEquals(CoreManager.getCore(IAuthCore::class.java).ticket, bridge.ticket)
        bridge.openP2PSession("""{"account":"100067","nickName":"Rana"}""")
        // nextStartedActivity removes the oldest recorded intent, so the chat intent must be read
        // before openChargePage records the wallet one.
        val chat = shadowOf(room).nextStartedActivity
        assertEquals(P2PMessageActivity::class.java.name, chat.component!!.className)
        assertEquals("100067", chat.getStringExtra("account"))
        bridge.openChargePage()
        assertEquals(WalletActivity::class.java.name, shadowOf(room).nextStartedActivity.component!!.className)

        val game = WebViewStatusDialog.newInstance("${Backend.WEB_URL}/front/luckWheel/index.html")
        game.show(room.supportFragmentManager, "game")
        shadowOf(Looper.getMainLooper()).idle()
        // Unlike the first dialog, the game page is a WebView found directly by its id.
        val gamePage = game.requireView().findViewById<WebView>(R.id.web_view)
        val gameBridge = shadowOf(gamePage).getJavascriptInterface("androidJsObj") as LudoJsBridge
        assertEquals(account.uid.toString(), gameBridge.getUid())
        gameBridge.openPersonPage("100068")
        val profile = shadowOf(room).nextStartedActivity
        assertEquals(UserInfoActivity::class.java.name, profile.component!!.className)
        // The id handed over as the string "100068" must arrive as a long extra; the default 0
        // would mean the extra is missing.
        assertEquals(100068L, profile.getLongExtra("USER_ID", 0))
        gameBridge.closeWin()
        // closeWin's dismissal only takes effect once the looper runs, so isAdded is checked after
        // the idle.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(game.isAdded)
    }
}
