/*
 * The owner of a RoomScreen room goes from the room's function menu to the settings screen and
 * from there to the theme screen, each opened from the intent the previous activity recorded. The
 * test checks that the first tab shows every backend theme of type 1 and none of type 2, taps the
 * second type-1 theme by its name and waits until the backend's room has that theme's picture as
 * background.
 */
package com.minevo.mobile.room.theme

import android.view.View
import backend.Backend
import com.minevo.mobile.R
import com.minevo.mobile.room.avroom.activity.RoomInfoEditActivity
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.bean.RoomFunctionEnum
import com.pelridor.xchat_core.repository.InitModel
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.OpenScreens
import testsupport.RoomScreen
import testsupport.clickCompose
import testsupport.idleMainUntil
import testsupport.pickRoomFunction
import testsupport.touch
import testsupport.visibleTexts

/** Job 39: the owner picks a background on the room theme screen's first tab, and the room takes it. */
@RunWith(RobolectricTestRunner::class)
class RoomThemeViewModelTest {

    private val backend = Backend.start()
    private val screens = OpenScreens()
    private lateinit var screen: RoomScreen

    init {
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
    }

    @After
    fun leave() {
        screens.closeAll()
        screen.leave()
    }

    @Test
    fun theOwnerPicksABackgroundOnTheFirstTabAndTheRoomShowsIt() {
        // ownRoom = true seats the user as owner, so the settings function is theirs to pick.
        screen = RoomScreen(backend, "8613800000539", ownRoom = true)
        pickRoomFunction(screen.activity, RoomFunctionEnum.ROOM_SETTINGS)
        val settings = screens.open(RoomInfoEditActivity::class.java, shadowOf(screen.activity).nextStartedActivity)
        // Tapping this view is what starts the theme screen, taken next as the settings screen's
        // recorded intent.
        touch(settings.findViewById<View>(R.id.y))
        val themes = screens.open(RoomThemeActivity::class.java, shadowOf(settings).nextStartedActivity)

        // The first tab lists the normal themes, and none of the next tab's.
        val normal = backend.gifts.themes.filter { it.themeType == 1 }
        idleMainUntil { visibleTexts(themes).containsAll(normal.map { it.name }) }
        // The type-2 names are checked against a single snapshot of the visible texts taken after
        // the wait.
        assertFalse(backend.gifts.themes.filter { it.themeType == 2 }.any { it.name in visibleTexts(themes) })

        // Needs at least two type-1 themes in the backend data; clickCompose finds the entry by
        // its text.
        clickCompose(themes, normal[1].name)
        idleMainUntil { backend.rooms[screen.room.roomId]!!.backPic == normal[1].picUrl }
    }
}
