package com.minevo.mobile.room.theme

import backend.Backend
import com.airbnb.mvrx.withState
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.repository.InitModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.RoomVisit
import testsupport.idleMainUntil

/** Job 39: the owner picks a background on the room theme screen's tab, and the room takes it. */
@RunWith(RobolectricTestRunner::class)
class RoomThemeViewModelTest {

    private val backend = Backend.start()
    private lateinit var visit: RoomVisit

    init {
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
    }

    @After
    fun leave() = visit.leave()

    private fun themes(viewModel: RoomThemeViewModel) = withState(viewModel) { it.roomThemeList() }

    @Test
    fun theOwnerPicksABackgroundAndTheRoomShowsIt() {
        visit = RoomVisit(backend, "8613800000539", ownRoom = true)
        val viewModel = RoomThemeViewModel(RoomThemeState(1), RoomThemeRepository())
        idleMainUntil { themes(viewModel) != null }
        val list = themes(viewModel)!!
        assertEquals(backend.gifts.themes.filter { it.themeType == 1 }.map { it.name }, list.map { it.name })

        viewModel.selectRoomTheme(list, 1, list[1])
        idleMainUntil { backend.rooms[visit.room.roomId]!!.backPic == list[1].picUrl }

        val reopened = RoomThemeViewModel(RoomThemeState(1), RoomThemeRepository())
        idleMainUntil { themes(reopened) != null }
        assertEquals(listOf(false, true), themes(reopened)!!.map { it.isSelected })
        assertEquals(1, reopened.selectedIndex)
    }
}
