/*
 * Robolectric test that the room screen answers the system's screen-off and screen-on broadcasts.
 * The owner enters their own room through RoomVisit, and RoomFrameActivity is opened from a bare
 * activity through RoomLauncher. Once the owner is on the mic, the test sends both broadcasts to
 * the application and polls the voice engine's capture flag after each.
 */
package com.minevo.mobile.reciever

import android.app.Activity
import android.content.Intent
import backend.Backend
import com.minevo.mobile.room.RoomFrameActivity
import com.minevo.mobile.room.avroom.other.RoomLauncher
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.repository.InitModel
import com.pelridor.xchat_core.rtc.AgoraRtcEngine
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.loadSettings
import testsupport.OpenScreens
import testsupport.RoomVisit
import testsupport.idleMainUntil

/** Job 111: while the room screen is open, the screen going off stops the owner's microphone and its coming on starts it again. */
@RunWith(RobolectricTestRunner::class)
class ScreenStatusReceiverTest {

    private val backend = Backend.start()
    private val screens = OpenScreens()
    private lateinit var visit: RoomVisit

    init {
        // Runs at construction, before the test body, so the network layer points at
        // UriProvider.JAVA_WEB_URL before anything logs in.
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
    }

    @After
    fun leave() {
        screens.closeAll()
        // visit is lateinit and is set only inside the test, so this call needs the test to have
        // reached that assignment.
        visit.leave()
    }

    /** Whether the voice engine captures the local microphone. */
    private fun capturing(): Boolean {
        val engine = AgoraRtcEngine.get().rtcEngine
        // Reads the engine object's localAudioEnabled field by reflection. getDeclaredField looks
        // only at the runtime class itself, not its superclasses.
        return engine.javaClass.getDeclaredField("localAudioEnabled").apply { isAccessible = true }.getBoolean(engine)
    }

    @Test
    fun theScreenGoingOffStopsTheOwnersMicrophoneUntilItComesOn() {
        backend.loadSettings()
        visit = RoomVisit(backend, "8613800000111", ownRoom = true)
        val home = screens.open(Activity::class.java)
        RoomLauncher.openRoom(home, visit.room.uid, visit.room.type, visit.room.title, visit.room.avatar)
        screens.open(RoomFrameActivity::class.java, shadowOf(home).nextStartedActivity)
        // The broadcasts are sent only after the owner is on the mic, and the final check requires
        // them to still be on it afterwards.
        idleMainUntil { AvRoomDataManager.get().isOwnerOnMic }
        val app = RuntimeEnvironment.getApplication()

        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        idleMainUntil { !capturing() }
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        idleMainUntil { capturing() }
        assertTrue(AvRoomDataManager.get().isOwnerOnMic)
    }
}
