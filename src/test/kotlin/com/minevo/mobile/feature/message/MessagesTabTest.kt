package com.minevo.mobile.feature.message

import android.app.Activity
import android.view.View
import backend.Account
import backend.Backend
import com.minevo.mobile.R
import com.minevo.mobile.feature.message.activity.RecentContactListActivity
import com.minevo.mobile.feature.message.activity.SystemNoticeActivity
import com.minevo.mobile.feature.message.activity.ThumbListActivity
import com.netease.nim.uikit.session.activity.P2PMessageActivity
import com.netease.nimlib.impl.MsgServiceImpl
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_core.repository.InitModel
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.clickText
import testsupport.launchApp
import testsupport.logIn
import testsupport.openNext
import testsupport.waitForText

/** The messages tab of the main screen: conversations, and the system boxes it opens. */
@RunWith(RobolectricTestRunner::class)
class MessagesTabTest {

    private val backend = Backend.start()

    init {
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
    }

    @After
    fun logOut() {
        CoreManager.getCore(IAuthCore::class.java).logout()
    }

    /** Each message gets its own time, so the newest one is the first row on the screen. */
    private fun receive(me: Account, from: String, text: String) {
        (NIMClient.getService(MsgService::class.java) as MsgServiceImpl)
            .receiveMessage(from, MessageBuilder.createTextMessage(me.uid.toString(), SessionTypeEnum.P2P, text))
        Thread.sleep(2)
    }

    /** Opens the messages tab from the program's start and taps the row that shows [row]. */
    private fun openFromMessagesTab(row: String): Activity {
        val main = launchApp()
        main.findViewById<View>(R.id.main_msg_tab).performClick()
        waitForText(main, row)
        clickText(main, row)
        return openNext()
    }

    /** Job 60: a conversation is listed on the tab and opens its chat. */
    @Test
    fun aConversationOnTheTabOpensItsChat() {
        val me = backend.logIn("8613800000601", "Mira")
        val other = backend.accounts.create()
        receive(me, other.uid.toString(), "Coffee later?")

        val chat = openFromMessagesTab("Coffee later?")
        assertEquals(P2PMessageActivity::class.java, chat.javaClass)
        waitForText(chat, "Coffee later?")
    }

    /** Job 69: the secretary's conversation opens the system notices. */
    @Test
    fun theSecretaryOpensTheSystemNotices() {
        val me = backend.logIn("8613800000691", "Mira")
        receive(me, "10016", "Your photo was approved")

        val notices = openFromMessagesTab("Your photo was approved")
        assertEquals(SystemNoticeActivity::class.java, notices.javaClass)
        waitForText(notices, "Your photo was approved")
    }

    /** Job 66: a VIP opens the likes box and sees who liked them. */
    @Test
    fun aVipSeesWhoLikedThem() {
        val me = backend.logIn("8613800000661", "Mira") { vipId = 1 }
        val liker = backend.accounts.create()
        backend.users[liker.uid]!!.nick = "Tove"
        backend.friends.like(liker.uid, me.uid)
        receive(me, "443", "Someone liked you")

        val likes = openFromMessagesTab("Someone liked you")
        assertEquals(ThumbListActivity::class.java, likes.javaClass)
        waitForText(likes, "Tove")
    }

    /** Job 67: a VIP opens the visitors box and sees who visited their profile. */
    @Test
    fun aVipSeesTheirRecentVisitors() {
        val me = backend.logIn("8613800000671", "Mira") { vipId = 1 }
        val visitor = backend.accounts.create()
        backend.users[visitor.uid]!!.nick = "Ines"
        backend.friends.visit(visitor.uid, me.uid)
        receive(me, "445", "Someone visited you")

        val visitors = openFromMessagesTab("Someone visited you")
        assertEquals(RecentContactListActivity::class.java, visitors.javaClass)
        waitForText(visitors, "Ines")
    }
}
