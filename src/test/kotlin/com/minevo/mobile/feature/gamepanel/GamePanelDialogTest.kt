package com.minevo.mobile.feature.gamepanel

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import backend.Backend
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.repository.InitModel
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.RoomVisit
import testsupport.idleMainUntil

/** Job 59: the room's game button opens the game panel, which lists the server's H5 games. */
@RunWith(RobolectricTestRunner::class)
class GamePanelDialogTest {

    private val backend = Backend.start()
    private lateinit var visit: RoomVisit

    init {
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
    }

    @After
    fun leave() = visit.leave()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theGamePanelListsTheRoomGames() {
        visit = RoomVisit(backend, "8613800000559")
        val room = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val panel = GamePanelDialog.newInstance(visit.room.type)
        panel.show(room.supportFragmentManager, "GamePanelDialog")

        idleMainUntil { panel.view != null && texts(panel.requireView()).containsAll(backend.gifts.games.map { it.gameNameEn }) }
    }
}
