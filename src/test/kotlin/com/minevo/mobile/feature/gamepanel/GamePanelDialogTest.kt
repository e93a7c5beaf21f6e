/*
 * Opens a room, taps its game button and waits until the game panel fragment lists the name of
 * every game the backend serves. It then taps the Ludo entry and checks that the web page dialog
 * opened over the room preloads that game's URL. Two recursive helpers walk the view tree
 * depth-first: one gathers every TextView's text, the other returns the first TextView whose text
 * matches. Neither helper checks visibility, so hidden views count too.
 */
package com.minevo.mobile.feature.gamepanel

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import com.minevo.mobile.R
import com.minevo.mobile.feature.ludo.WebViewStatusDialog
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.repository.InitModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.RoomScreen
import testsupport.idleMainUntil
import testsupport.touch

/**
 * Job 59: the room's game button opens the game panel, which lists the server's H5 games; a game
 * picked there opens its page over the room.
 */
@RunWith(RobolectricTestRunner::class)
class GamePanelDialogTest {

    private val backend = Backend.start()
    /**
     * Each test assigns this; if a test fails before the assignment, leave() throws because the
     * property was never initialised.
     */
    private lateinit var screen: RoomScreen

    init {
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
    }

    @After
    fun leave() = screen.leave()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        // firstNotNullOfOrNull stops at the first child subtree that yields a match, so the
        // earliest match in depth-first order wins.
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun aGamePickedInTheRoomsPanelOpensItsPage() {
        screen = RoomScreen(backend, "8613800000559")
        touch(screen.detail.requireView().findViewById<View>(R.id.game_view))
        // Kept as a lambda so the fragment is looked up again on each poll; the nullable cast
        // gives null while no fragment has that tag.
        val panel = { screen.detail.childFragmentManager.findFragmentByTag(GamePanelDialog.TAG) as GamePanelDialog? }
        // containsAll waits for the whole list, not just the first game, before anything is
        // tapped.
        idleMainUntil { panel()?.view != null && texts(panel()!!.requireView()).containsAll(backend.gifts.games.map { it.gameNameEn }) }

        var item = find(panel()!!.requireView(), "Ludo")!!
        // The label itself has no click listener, so the loop climbs parents until it reaches the
        // view that holds one.
        while (!item.hasOnClickListeners()) item = item.parent as View
        touch(item)

        val page = { screen.activity.supportFragmentManager.fragments.filterIsInstance<WebViewStatusDialog>().firstOrNull() }
        idleMainUntil { page() != null }
        // The game's URL comes from the backend's own list, so the check holds whatever URL the
        // fake server serves.
        assertEquals(backend.gifts.games.first { it.gameNameEn == "Ludo" }.gameUrl, page()!!.preloadModel.webUrl)
    }
}
