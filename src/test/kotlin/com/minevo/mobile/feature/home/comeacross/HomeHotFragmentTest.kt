/*
 * Covers the hot tab's country tabs with two tests. A user from IN must see India and Recommend
 * tabs; then a visible room title is awaited, matched to its backend room and tapped, and the
 * started room screen must carry that room's owner uid. A user created without a country must not
 * see the literal text "null" on the first tab.
 */
package com.minevo.mobile.feature.home.comeacross

import backend.Backend
import com.minevo.mobile.R
import com.minevo.mobile.feature.home.MainScreen
import com.minevo.mobile.room.RoomFrameActivity
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.repository.InitModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.seen

/** Job 12: the hot tab of the home screen lists rooms by country and opens a tapped one. */
@RunWith(RobolectricTestRunner::class)
class HomeHotFragmentTest {

    private val backend = Backend.start()

    init {
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
    }

    @Test
    fun theCountryTabsNameTheUsersOwnCountryAndATappedRoomOpens() {
        val main = MainScreen.open(backend, "8613800000120", country = "IN")
        val tabs = main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rl_country)
        MainScreen.await({ tabs }) { it == "India" }
        MainScreen.await({ tabs }) { it == "Recommend" }

        // The pattern accepts titles ending in " room " and digits, such as "India room 3";
        // single() below then fails if no backend room, or more than one, has that title.
        val roomTitle = MainScreen.awaitView({ main.window.decorView }) { it.text.matches(Regex(".* room \\d+")) && seen(it) }
        val room = backend.rooms.all().single { it.title == roomTitle.text.toString() }
        MainScreen.tap(roomTitle)

        val opened = shadowOf(main).nextStartedActivity
        assertEquals(RoomFrameActivity::class.java.name, opened.component!!.className)
        // getLongExtra returns 0 when ROOM_UID is absent, so a missing extra fails the comparison
        // against the room's uid.
        assertEquals(room.uid, opened.getLongExtra("ROOM_UID", 0))
    }

    @Test
    fun theOwnCountryTabOfAUserWithoutACountryShowsNoNull() {
        // No country is passed, so the user is logged in with a null country.
        val main = MainScreen.open(backend, "8613800000121")
        val tabs = main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rl_country)
        MainScreen.await({ tabs }) { it == "Recommend" }

        // Position 0 is the user's own country tab; findViewByPosition gives null until that row
        // is laid out, and !! then fails the test.
        val ownTab = tabs.layoutManager!!.findViewByPosition(0)!!.findViewById<android.widget.TextView>(R.id.tv_tab)
        assertNotEquals("null", ownTab.text.toString())
    }
}
