/*
 * Prepares friendships on the fake backend before the app starts: one request that is accepted and
 * one that is left pending. It then launches the app, opens the me tab and follows the medal
 * layout to the friend list. The list must show only the accepted friend, and tapping that row
 * must open a one-to-one chat. Logging out after each test keeps this session out of the next
 * test's login.
 */
package com.minevo.mobile.feature.friendlist

import android.view.View
import backend.Backend
import backend.FriendApply
import com.minevo.mobile.R
import com.minevo.mobile.feature.message.fragment.friendlist.FriendListActivity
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
import testsupport.clickText
import testsupport.launchApp
import testsupport.logIn
import testsupport.openNext
import testsupport.visibleTexts
import testsupport.waitForText
import testsupport.touch

@RunWith(RobolectricTestRunner::class)
class FriendsTest {

    private val backend = Backend.start()

    init {
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
    }

    @After
    fun logOut() {
        // Runs after every test, passed or failed, so the session this test logged in does not
        // carry over.
        CoreManager.getCore(IAuthCore::class.java).logout()
    }

    /** Job 65: the me tab opens the friend list, whose rows open a chat. */
    @Test
    fun theFriendListShowsFriendsAndOpensAChat() {
        val me = backend.logIn("8613800000651", "Mira")
        val friend = backend.accounts.create()
        backend.users[friend.uid]!!.nick = "Tove"
        val asked = backend.accounts.create()
        backend.users[asked.uid]!!.nick = "Ines"
        // The other account sends the request and this user agrees to it by the request's
        // friendId, which makes the two friends.
        backend.friends.answer(me.uid, backend.friends.request(friend.uid, me.uid).friendId, FriendApply.AGREE)
        // A request from this user that is never answered; the assertion below expects this person
        // to be absent from the list.
        backend.friends.request(me.uid, asked.uid)

        val main = launchApp()
        touch(main.findViewById(R.id.main_me_tab))
        // Waiting for the user's own name ensures the profile has loaded before the medal layout
        // is tapped.
        waitForText(main, "Mira")
        touch(main.findViewById(R.id.layout_medal))
        val friends = openNext()
        assertEquals(FriendListActivity::class.java, friends.javaClass)
        waitForText(friends, "Tove")
        assertFalse("Ines" in visibleTexts(friends))
        clickText(friends, "Tove")
        assertEquals(P2PMessageActivity::class.java, openNext().javaClass)
    }
}
