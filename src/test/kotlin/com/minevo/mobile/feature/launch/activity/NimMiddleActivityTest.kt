/*
 * Simulates tapping an IM notification. The test builds an intent to NimMiddleActivity that
 * carries a list of messages under the library's notify-content extra, opens it, and checks that
 * it finishes at once and starts another screen. A text from one account must open the one-to-one
 * chat with that account. A text from the second account used here must open the interactive
 * notification list instead.
 */
package com.minevo.mobile.feature.launch.activity

import android.content.Intent
import com.minevo.mobile.feature.dynamic.activity.InteractiveNotificationActivity
import com.netease.nim.uikit.session.activity.P2PMessageActivity
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.OpenScreens

/** Job 112: a tapped message notification lands here and opens that conversation, or the notices list. */
@RunWith(RobolectricTestRunner::class)
class NimMiddleActivityTest {

    private val screens = OpenScreens()

    @After
    fun closeScreens() = screens.closeAll()

    /** Lands as the IM library does when its notification for [message] is tapped; returns what opens next. */
    private fun land(message: IMMessage): Intent {
        val tap = Intent(RuntimeEnvironment.getApplication(), NimMiddleActivity::class.java)
            .putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", arrayListOf(message))
        val landing = screens.open(NimMiddleActivity::class.java, tap)
        // The landing screen only forwards, so it must already be finishing once it has been
        // created.
        assertTrue(landing.isFinishing)
        // Each call reads from its own landing activity's shadow, so the second call is not
        // affected by what the first one started.
        return shadowOf(landing).nextStartedActivity
    }

    @Test
    fun aChatNotificationOpensTheConversationAndAMomentNoticeItsList() {
        val chat = land(MessageBuilder.createTextMessage("100066", SessionTypeEnum.P2P, "Are you there?"))
        assertEquals(P2PMessageActivity::class.java.name, chat.component!!.className)
        // The chat must be opened for the sender's account, passed under the extra named account.
        assertEquals("100066", chat.getStringExtra("account"))

        val notice = land(MessageBuilder.createTextMessage("119", SessionTypeEnum.P2P, "liked your moment"))
        assertEquals(InteractiveNotificationActivity::class.java.name, notice.component!!.className)
    }
}
