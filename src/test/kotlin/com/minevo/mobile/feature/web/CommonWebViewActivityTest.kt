/*
 * Robolectric tests of CommonWebViewActivity, the app's web container, and of the WebJsBridge it
 * exposes to the page. Each test logs a user in against the in-process Backend and opens the
 * container from a bare caller activity. It then gets the page's bridge through webBridge and
 * calls its methods as the page's script would. Results are read from the intents the page starts,
 * the dialogs it shows, the scripts evaluated in its WebView, and the Backend and IM state. Every
 * screen goes through OpenScreens, and closeScreens closes all of them after each test.
 */
package com.minevo.mobile.feature.web

import android.app.Activity
import android.app.Dialog
import android.content.ClipboardManager
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import app.bridge.WebJsBridge
import backend.Backend
import com.minevo.mobile.R
import com.minevo.mobile.feature.me.user.activity.UserInfoActivity
import com.minevo.mobile.feature.me.wallet.activity.WalletActivity
import com.minevo.mobile.room.RoomFrameActivity
import com.luck.picture.lib.entity.LocalMedia
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_core.repository.InitModel
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import room.photo.ChoosePhotoBottomSheetDialog
import testsupport.OpenScreens
import testsupport.idleMainUntil
import testsupport.loadSettings
import testsupport.logIn
import androidx.fragment.app.DialogFragment
import com.minevo.mobile.feature.share.ShareFriendListActivity
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.pelridor.xchat_core.nim_attachment.ShareActivityAttachment
import testsupport.clickText
import testsupport.findText
import testsupport.waitForText
import testsupport.seen
import testsupport.visibleTexts
import androidx.recyclerview.widget.RecyclerView
import com.netease.nimlib.impl.MsgServiceImpl
import com.netease.nimlib.sdk.msg.MessageBuilder
import java.io.File
import testsupport.touch
import testsupport.longTouch
import com.minevo.mobile.feature.message.fragment.MessageListActivity
import testsupport.webBridge
import android.os.Looper
import android.webkit.ValueCallback
import com.minevo.mobile.feature.me.wallet.dialog.RechargeCoinsDialog
import config.LanguageConfig
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWebView

/** Jobs 104 and 115: the web container opens its page with the app's bridge, and the page's bridge calls act. */
@RunWith(RobolectricTestRunner::class)
class CommonWebViewActivityTest {

    /**
     * JUnit 4 builds a new instance for each test method, so each test gets its own
     * Backend.start() call.
     */
    private val backend = Backend.start()
    /**
     * Holds every activity a test opens, so closeScreens can close them all after the test.
     */
    private val screens = OpenScreens()

    @After
    fun closeScreens() = screens.closeAll()
    /**
     * The page lies under Backend.WEB_URL, the same base as the link that
     * onlyTheAppsOwnPagesAreHandedTheTicket expects to be handed the ticket.
     */
    private val url = "${Backend.WEB_URL}/front/everyTaskNew/index.html"

    /**
     * Sets up the network layer against UriProvider.JAVA_WEB_URL, then logs the phone in with nick
     * "Sami" and gender 1, and returns the new user's uid.
     */
    private fun logIn(phone: String): Long {
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
        return backend.logIn(phone, "Sami") { gender = 1 }.uid
    }

    /**
     * CommonWebViewActivity.start only records an intent on the caller's shadow.
     * nextStartedActivity takes that intent, and screens.open builds the container from it.
     */
    private fun openPage(): CommonWebViewActivity {
        val caller = screens.open(Activity::class.java)
        CommonWebViewActivity.start(caller, url)
        return screens.open(CommonWebViewActivity::class.java, shadowOf(caller).nextStartedActivity)
    }

    /** The page offers its activity for sharing, and a tap on the bar's share icon opens the share sheet. */
    private fun openShareSheet(page: CommonWebViewActivity): Dialog {
        // The share icon must be shown and the share data given before the tap on ivRight, or
        // there is nothing to share.
        val bridge = webBridge(page)
        bridge.displayShareIcon()
        bridge.jsActivityShare("""{"activityUrl":"$url","description":"Daily tasks","imageUrl":"","shareUrl":"$url?id=7","title":"Tasks"}""")
        touch(page.appToolBar.ivRight)
        // The dialog fragment is added asynchronously, so the main looper runs until the tag is
        // found, before requireDialog.
        idleMainUntil { page.supportFragmentManager.findFragmentByTag("AppShareDialog") != null }
        return (page.supportFragmentManager.findFragmentByTag("AppShareDialog") as DialogFragment).requireDialog()
    }

    /**
     * The WebView must be child 0 of the container, or the cast fails.
     */
    private fun webView(page: CommonWebViewActivity): WebView =
        page.findViewById<FrameLayout>(R.id.web_view_container).getChildAt(0) as WebView

    @Test
    fun thePageOpensWithTheAppBridge() {
        logIn("8613800000104")
        val page = openPage()
        // The container must load exactly the URL passed to start, and register a WebJsBridge
        // under the name "androidJsObj".
        assertEquals(url, shadowOf(webView(page)).lastLoadedUrl)
        assertTrue(shadowOf(webView(page)).getJavascriptInterface("androidJsObj") is WebJsBridge)
    }

    @Test
    fun thePageReadsTheUserAndOpensTheAppScreensThroughTheBridge() {
        val uid = logIn("8613800000115")
        val page = openPage()
        val bridge = webBridge(page)
        // The bridge reports the uid as a string, and the ticket the auth core holds. checkTicket
        // returning the uid shows the Backend accepts that ticket for that user.
        assertEquals(uid.toString(), bridge.uid)
        assertEquals(CoreManager.getCore(IAuthCore::class.java).ticket, bridge.ticket)
        assertEquals(uid, backend.accounts.checkTicket(bridge.ticket, uid))

        bridge.openChargePage()
        // nextStartedActivity takes intents off in the order they were started, so each check
        // reads the intent of the bridge call just before it.
        assertEquals(WalletActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        bridge.openPersonPage("100042")
        val profile = shadowOf(page).nextStartedActivity
        assertEquals(UserInfoActivity::class.java.name, profile.component!!.className)
        assertEquals(100042L, profile.getLongExtra("USER_ID", 0))
        val room = backend.rooms.all().first()
        // The page passes the room as JSON with roomUid and type. Opening the room also finishes
        // the web page, as the isFinishing check below shows.
        bridge.openLiveRoom("""{"roomUid":${room.uid},"type":${room.type}}""")
        val opened = shadowOf(page).nextStartedActivity
        assertEquals(RoomFrameActivity::class.java.name, opened.component!!.className)
        assertEquals(room.uid, opened.getLongExtra("ROOM_UID", 0))
        assertTrue(page.isFinishing)
    }

    /** The app's page hands the bridge a name that is no screen of the app, and nothing opens. */
    @Test
    fun aPageNamingNoScreenOfTheAppOpensNothing() {
        logIn("8613800001045")
        val page = openPage()
        // The name handed over is a dialog class, not an activity, and the assertNull shows that
        // no intent was started for it.
        webBridge(page).startPage(RechargeCoinsDialog::class.java.name)
        assertNull(shadowOf(page).nextStartedActivity)
    }

    /** The user follows links: the app's own page is handed the user's ticket, a page of another site only the language. */
    @Test
    @Config(shadows = [ScriptLog::class])
    fun onlyTheAppsOwnPagesAreHandedTheTicket() {
        logIn("8613800001044")
        val page = openPage()
        val view = webView(page)
        // Gets the ScriptLog shadow bound to this WebView, so that every evaluated script can be
        // read, not just the last.
        val scripts = Shadow.extract<ScriptLog>(view).scripts
        // Runs the client's load callbacks once, as for a finished load of the first page, before
        // any link is followed.
        shadowOf(view).performSuccessfulPageLoadClientCallbacks()
        // Clears the log and hands the link to the client's String-form shouldOverrideUrlLoading.
        // It then idles the main looper so that posted scripts run, and returns a copy of the log,
        // which the next call's clear does not empty.
        fun follow(link: String): List<String> {
            scripts.clear()
            @Suppress("DEPRECATION")
            shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, link)
            shadowOf(Looper.getMainLooper()).idle()
            return scripts.toList()
        }
        val ticket = CoreManager.getCore(IAuthCore::class.java).ticket
        // For a link under Backend.WEB_URL, only the first script is checked: it must start with
        // setTicket and the current ticket.
        assertTrue(follow("${Backend.WEB_URL}/build/index.html#/rankListRule").first().startsWith("setTicket('$ticket'"))
        // A link to another host gets exactly one script, setLanguageAndroid with
        // LanguageConfig.language, and no ticket.
        assertEquals(listOf("setLanguageAndroid('${LanguageConfig.language}')"), follow("https://cdn.partner-games.example/help.html"))
    }

    /** Keeps every script the page is given; the stock shadow keeps the last one only. */
    @Implements(WebView::class)
    class ScriptLog : ShadowWebView() {
        /**
         * Scripts in the order the WebView was asked to evaluate them.
         */
        val scripts = mutableListOf<String>()

        @Implementation
        override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
            scripts += script
            // Delegates after recording, so the stock shadow's lastEvaluatedJavascript stays set
            // for other checks.
            super.evaluateJavascript(script, callback)
        }
    }

    /** Job 104: a picture the page asks for is picked from the album, uploaded, and its address handed to the page. */
    @Test
    fun aPictureThePageAsksForIsUploadedAndHandedToThePage() {
        logIn("8613800010490")
        backend.loadSettings()
        val page = openPage()
        val bridge = webBridge(page)
        bridge.requestImageChooser()
        // The picker is shown asynchronously after the bridge call, so the test waits for it
        // before casting.
        idleMainUntil { ShadowDialog.getLatestDialog() is ChoosePhotoBottomSheetDialog }
        val picker = ShadowDialog.getLatestDialog() as ChoosePhotoBottomSheetDialog
        touch(picker.findViewById<View>(R.id.album_text_view)!!)
        // The gallery hands back the picture the user picked.
        val picture = File.createTempFile("page", ".jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        // onResult delivers the picked media straight to the picker, as the gallery's return
        // would.
        picker.onResult(arrayListOf(LocalMedia().apply { path = picture.absolutePath }))

        // Waits until the page has been called back through onImageChooserResult, which happens
        // once the upload finishes.
        idleMainUntil { shadowOf(webView(page)).lastEvaluatedJavascript?.startsWith("onImageChooserResult(") == true }
        // The page is called with the address as a string literal.
        val literal = shadowOf(webView(page)).lastEvaluatedJavascript.removePrefix("onImageChooserResult(").removeSuffix(")")
        assertTrue(JSONArray("[$literal]").getString(0).startsWith(backend.client.qnAccessUrl))
    }

    /** Job 104: the page asks to share, and the share goes to the friend picked in the share dialog. */
    @Test
    fun thePageSharesItsActivityWithAFriend() {
        // The two follows make the two users mutual followers, so the new friend, nicked "Tove",
        // can be picked in the friend list.
        val me = logIn("8613800001041")
        val friend = backend.accounts.create()
        backend.users[friend.uid]!!.nick = "Tove"
        backend.users.follow(me, friend.uid)
        backend.users.follow(friend.uid, me)
        val page = openPage()
        val bridge = webBridge(page)
        bridge.displayShareIcon()
        bridge.jsActivityShare("""{"activityUrl":"$url","description":"Daily tasks","imageUrl":"","shareUrl":"$url?id=7","title":"Tasks"}""")
        touch(page.appToolBar.ivRight)
        idleMainUntil { page.supportFragmentManager.findFragmentByTag("AppShareDialog") != null }
        val dialog = page.supportFragmentManager.findFragmentByTag("AppShareDialog") as DialogFragment
        val sheet = dialog.requireDialog()
        // The sheet must show all four labels: Facebook, WhatsApp, copy link and more.
        val options = listOf(R.string.s_1550_facebook, R.string.s_1550_whatsapp, R.string.s_1550_copy_link, R.string.s_more)
        assertTrue(visibleTexts(sheet.window!!.decorView).containsAll(options.map(page::getString)))
        // The title row copies the link. Because shareUrl already has ?id=7, the language is
        // appended as &lg=en.
        touch(sheet.findViewById<View>(R.id.title_text))
        assertEquals("$url?id=7&lg=en", page.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
        // The first option starts ShareFriendListActivity for a result, which the test builds from
        // that intent.
        touch(sheet.findViewById<View>(R.id.first_option_text))

        val pick = shadowOf(page).nextStartedActivityForResult
        val friends = screens.open(ShareFriendListActivity::class.java, pick.intent)
        waitForText(friends, "Tove")
        clickText(friends, "Tove")
        touch(friends.findViewById<View>(R.id.tv_share_friends))
        // Hands the friend list's result code and intent back to the page, as though the list had
        // finished, so the page goes on to send the share.
        shadowOf(page).receiveResult(pick.intent, shadowOf(friends).resultCode, shadowOf(friends).resultIntent)

        var sent: IMMessage? = null
        // queryMessageList answers through a callback, so the query is repeated until it reports
        // the newest message of the friend's chat. singleOrNull leaves sent null while there is
        // none.
        idleMainUntil {
            NIMClient.getService(MsgService::class.java).queryMessageList(friend.uid.toString(), SessionTypeEnum.P2P, 0, 1)
                .setCallback(object : RequestCallbackWrapper<List<IMMessage>>() {
                    override fun onResult(code: Int, result: List<IMMessage>?, exception: Throwable?) {
                        sent = result?.singleOrNull()
                    }
                })
            sent != null
        }
        assertEquals("Tasks", (sent!!.attachment as ShareActivityAttachment).title)
    }

    /** Job 104: the share sheet lists the friend who wrote last among the recent chats, and the share reaches the one picked there. */
    @Test
    fun thePageSharesItsActivityWithARecentChat() {
        val me = logIn("8613800001042")
        // The friend is then made a recent chat by handing MsgServiceImpl.receiveMessage an
        // incoming "hi" in the session keyed by the friend's uid.
        val friend = backend.accounts.create()
        (NIMClient.getService(MsgService::class.java) as MsgServiceImpl)
            .receiveMessage("${friend.uid}", MessageBuilder.createTextMessage("$me", SessionTypeEnum.P2P, "hi"))
        val page = openPage()
        val sheet = openShareSheet(page)
        val contacts = sheet.findViewById<RecyclerView>(R.id.share_list)
        // The first row is the friend who wrote last. The test waits until that row is laid out
        // and seen before tapping it.
        idleMainUntil { contacts.layoutManager!!.findViewByPosition(0)?.let(::seen) == true }
        touch(contacts.layoutManager!!.findViewByPosition(0)!!)
        // With a contact picked, cancel_button sends the share and closes the sheet.
        touch(sheet.findViewById<View>(R.id.cancel_button))

        var sent: IMMessage? = null
        idleMainUntil {
            NIMClient.getService(MsgService::class.java).queryMessageList(friend.uid.toString(), SessionTypeEnum.P2P, 0, 1)
                .setCallback(object : RequestCallbackWrapper<List<IMMessage>>() {
                    override fun onResult(code: Int, result: List<IMMessage>?, exception: Throwable?) {
                        // The newest message may still be the friend's "hi", so only a message
                        // with a ShareActivityAttachment ends the wait.
                        sent = result?.singleOrNull()?.takeIf { it.attachment is ShareActivityAttachment }
                    }
                })
            sent != null
        }
        assertEquals("Tasks", (sent!!.attachment as ShareActivityAttachment).title)
    }

    /** Job 104: with nobody picked, the share sheet's button only closes it, and no share is reported. */
    @Test
    fun theShareSheetClosesWithoutSharingWhenNobodyIsPicked() {
        logIn("8613800001043")
        val page = openPage()
        val sheet = openShareSheet(page)
        // The toast count is taken before the tap, so an unchanged count shows that no share was
        // reported.
        val toasts = ShadowToast.shownToastCount()
        touch(sheet.findViewById<View>(R.id.cancel_button))
        // Closing the sheet removes its fragment, which is seen once the tag is no longer found.
        idleMainUntil { page.supportFragmentManager.findFragmentByTag("AppShareDialog") == null }
        assertEquals(toasts, ShadowToast.shownToastCount())
    }

    /** Job 115: the page opens the chats with strangers, and a long press on one offers its menu without opening the chat. */
    @Test
    fun aLongPressOnAStrangersChatOffersItsMenuWithoutOpeningIt() {
        val me = logIn("8613800001151")
        val stranger = backend.accounts.create()
        (NIMClient.getService(MsgService::class.java) as MsgServiceImpl)
            .receiveMessage("${stranger.uid}", MessageBuilder.createTextMessage("$me", SessionTypeEnum.P2P, "Are you new here?"))
        val page = openPage()
        // jumpToPrivateChatList starts MessageListActivity, which is then built from that intent.
        webBridge(page).jumpToPrivateChatList()
        val chats = screens.open(MessageListActivity::class.java, shadowOf(page).nextStartedActivity)
        waitForText(chats, "Are you new here?")
        var item: View = findText(chats.window.decorView, "Are you new here?")!!
        // Climbs from the text view to the row that is a direct child of the RecyclerView, so the
        // long press lands on the whole row.
        while (item.parent !is RecyclerView) item = item.parent as View
        longTouch(item)
        idleMainUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The newest dialog must be showing and offer the delete entry. No intent started from the
        // chat list shows that the chat was not opened.
        assertTrue(page.getString(R.string.s_15100_delete) in visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView))
        assertNull(shadowOf(chats).nextStartedActivity)
    }
}
