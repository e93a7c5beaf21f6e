/*
 * Checks that the discover tab's online page lists a live host and that tapping the host's name
 * starts the one-to-one chat screen. The host comes from the backend's first room, so the awaited
 * name is server data rather than a fixed string.
 */
package com.minevo.mobile.feature.explore

import backend.Backend
import com.minevo.mobile.R
import com.minevo.mobile.feature.home.MainScreen
import com.netease.nim.uikit.session.activity.P2PMessageActivity
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.repository.InitModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 19: the discover tab's online page lists the users online, and a tap opens a chat with one. */
@RunWith(RobolectricTestRunner::class)
class ExploreFragmentTest {

    private val backend = Backend.start()

    init {
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
    }

    @Test
    fun theOnlinePageListsLiveHostsAndATapOpensAChat() {
        val main = MainScreen.open(backend, "8613800000190", country = "IN")
        MainScreen.tap(main.findViewById(R.id.main_home_tab))
        // await keeps running the looper until the online tab's label appears, then the label is
        // tapped.
        MainScreen.tap(MainScreen.await(main) { it == main.getString(R.string.s_online) })

        // The first room's owner uid keys the users map; !! fails the test if that user is
        // missing.
        val host = backend.users[backend.rooms.all().first().uid]!!
        MainScreen.tap(MainScreen.await(main) { it == host.nick })

        // Reads the intent Robolectric recorded instead of actually launching the chat.
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(P2PMessageActivity::class.java.name, opened.component!!.className)
    }
}
