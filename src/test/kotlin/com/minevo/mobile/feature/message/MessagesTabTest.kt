package com.minevo.mobile.feature.message

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import backend.Account
import backend.Backend
import backend.Comment
import com.minevo.mobile.R
import com.minevo.mobile.feature.dynamic.activity.InteractiveNotificationActivity
import com.minevo.mobile.feature.message.activity.RecentContactListActivity
import com.minevo.mobile.feature.message.activity.StrangerListActivity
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
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.clickText
import testsupport.launchApp
import testsupport.logIn
import testsupport.openFromMessagesTab
import testsupport.openNext
import testsupport.waitForText
import testsupport.touch

/** The messages tab of the main screen: conversations, and the system boxes it opens. */
@RunWith(RobolectricTestRunner::class)
class MessagesTabTest {

    private val backend = Backend.start()

    init {
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
    }

    /** Starts logged out, with nothing an earlier screen opened on the way out left to open. */
    @Before
    fun startLoggedOut() {
        logOut()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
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

    /** Job 60: a conversation is listed on the tab under its sender's nick and opens its chat, titled with it. */
    @Test
    fun aConversationOnTheTabOpensItsChat() {
        val me = backend.logIn("8613800000601", "Mira")
        val other = backend.accounts.create()
        backend.users[other.uid]!!.nick = "Gustav"
        receive(me, other.uid.toString(), "Coffee later?")

        val chat = openFromMessagesTab("Gustav")
        assertEquals(P2PMessageActivity::class.java, chat.javaClass)
        waitForText(chat, "Coffee later?")
        assertEquals("Gustav", chat.findViewById<TextView>(R.id.message_title).text.toString())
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

    /** Job 68: the strangers box lists the conversations of users who are not friends. */
    @Test
    fun theStrangersBoxListsAStrangersMessage() {
        val me = backend.logIn("8613800000681", "Mira")
        val stranger = backend.accounts.create()
        receive(me, stranger.uid.toString(), "Are you new here?")
        receive(me, "376", "New messages from strangers")

        val strangers = openFromMessagesTab("New messages from strangers")
        assertEquals(StrangerListActivity::class.java, strangers.javaClass)
        waitForText(strangers, "Are you new here?")
    }

    /** Job 68: going back from the strangers box closes it. */
    @Test
    fun theStrangersBoxClosesOnBack() {
        val me = backend.logIn("8613800000682", "Mira")
        receive(me, "376", "New messages from strangers")

        val strangers = openFromMessagesTab("New messages from strangers")
        strangers.onBackPressed()
        with(InstrumentationRegistry.getInstrumentation()) {
            callActivityOnPause(strangers)
            callActivityOnStop(strangers)
            callActivityOnDestroy(strangers)
        }
        assertTrue(strangers.isFinishing && strangers.isDestroyed)
    }

    /** Job 70: the interactions box lists who commented on my moments. */
    @Test
    fun theInteractionsBoxListsACommentOnMyMoment() {
        val me = backend.logIn("8613800000700", "Mira")
        val fan = backend.accounts.create()
        backend.users[fan.uid]!!.nick = "Tove"
        val moment = backend.moments.post(me.uid, "My first song", 2)
        moment.comments.add(Comment(1, moment.id, fan.uid, me.uid, "Lovely voice"))
        receive(me, "119", "Someone commented on your moment")

        val interactions = openFromMessagesTab("Someone commented on your moment")
        assertEquals(InteractiveNotificationActivity::class.java, interactions.javaClass)
        waitForText(interactions, "Lovely voice")
    }
}
