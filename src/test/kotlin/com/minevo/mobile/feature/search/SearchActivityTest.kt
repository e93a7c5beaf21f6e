/*
 * Follows a path from the home screen's search icon to a search result and checks that tapping the
 * result starts the room screen for that host. Each started activity is taken from Robolectric's
 * record on the previous screen and built by hand. The expected host and room are read back from
 * the backend and compared with the intent's extras.
 */
package com.minevo.mobile.feature.search

import android.widget.EditText
import backend.Backend
import com.minevo.mobile.R
import com.minevo.mobile.feature.home.MainScreen
import com.minevo.mobile.room.RoomFrameActivity
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.repository.InitModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.touch

/** Job 17: the search icon of the home screen finds a host by name, and the host's live room opens. */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {

    private val backend = Backend.start()

    init {
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
    }

    @Test
    fun aHostFoundByNameOpensTheirRoom() {
        val main = MainScreen.open(backend, "8613800000170")
        touch(main.findViewById<android.view.View>(R.id.search_entry))
        val search = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()

        // The lower-case query is expected to bring up the nick "KW host 2", whose case differs
        // from the query.
        search.findViewById<EditText>(R.id.search_edit).setText("kw host")
        touch(search.findViewById<android.view.View>(R.id.tv_search))
        val found = MainScreen.await(search) { it == "KW host 2" }
        MainScreen.tap(found)

        // single fails the test if no host or more than one host has this nick, so the extras
        // below are compared against exactly one room.
        val host = backend.rooms.all().map { backend.users[it.uid]!! }.single { it.nick == "KW host 2" }
        val opened = shadowOf(search).nextStartedActivity
        assertEquals(RoomFrameActivity::class.java.name, opened.component!!.className)
        assertEquals(host.uid, opened.getLongExtra("ROOM_UID", 0))
        assertEquals(backend.rooms.byOwner(host.uid)!!.roomId, opened.getLongExtra("ROOM_ID", 0))
    }
}
