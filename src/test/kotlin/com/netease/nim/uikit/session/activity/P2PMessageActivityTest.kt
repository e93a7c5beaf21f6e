package com.netease.nim.uikit.session.activity

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import backend.Backend
import com.minevo.mobile.R
import com.minevo.mobile.ui.message.fragment.recent.MessageFragment
import com.netease.nim.uikit.NimUIKit
import com.netease.nimlib.impl.MsgServiceImpl
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.idleMainUntil
import testsupport.visibleTexts

/** Jobs 61 and 60: a text sent from the chat screen and one that comes in both show up on the messages tab, the incoming one unread. */
@RunWith(RobolectricTestRunner::class)
class P2PMessageActivityTest {

    private val backend = Backend.start()

    @After
    fun logOut() {
        CoreManager.getCore(IAuthCore::class.java).logout()
    }

    @Test
    fun aSentTextAndAnIncomingOneAreListedOnTheMessagesTab() {
        val me = backend.accounts.create(phone = "8613800000061", password = "secret61")
        backend.users[me.uid]!!.apply { nick = "Mira"; gender = 2; completeStatus = 1 }
        val friend = backend.accounts.create(phone = "8613800000062", password = "secret62")
        val stranger = backend.accounts.create(phone = "8613800000063", password = "secret63")
        CoreManager.getCore(IAuthCore::class.java).accPhonePwdLogin("+8613800000061", "secret61", "CN")
        idleMainUntil { NIMClient.getStatus() == StatusCode.LOGINED }

        val app = RuntimeEnvironment.getApplication()
        val chatIntent = P2PMessageActivity.intent(app, friend.uid.toString(), "Tove",
            NimUIKit.commonP2PSessionCustomization, null, false, false)
        val chat = Robolectric.buildActivity(P2PMessageActivity::class.java, chatIntent).setup()
        chat.get().findViewById<EditText>(R.id.message_input).setText("Hello Tove")
        chat.get().findViewById<View>(R.id.message_send).performClick()
        idleMainUntil { "Hello Tove" in visibleTexts(chat.get()) }
        chat.pause().stop().destroy()

        val incoming = MessageBuilder.createTextMessage(me.uid.toString(), SessionTypeEnum.P2P, "Are you there?")
        (NIMClient.getService(MsgService::class.java) as MsgServiceImpl).receiveMessage(stranger.uid.toString(), incoming)

        val main = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, MessageFragment.newInstance()).commitNow()
        idleMainUntil { "Hello Tove" in visibleTexts(main) }
        val texts = visibleTexts(main)
        // Each row reads message, time, name and, while unread, the count; the newest comes first.
        assertTrue(texts.indexOf("Are you there?") < texts.indexOf("Hello Tove"))
        assertEquals("1", texts[texts.indexOf("Are you there?") + 3])
        assertEquals(texts.indexOf("Hello Tove") + 3, texts.size)
    }
}
