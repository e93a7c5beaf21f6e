package com.minevo.mobile.room.audio.pk.dialog

import android.os.Looper
import android.view.View
import backend.Backend
import com.minevo.mobile.R
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.bean.RoomFunctionEnum
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.components.PkStateManager
import com.pelridor.xchat_core.repository.InitModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.RoomScreen
import testsupport.idleMainUntil
import testsupport.pickRoomFunction
import testsupport.touch

/**
 * Job 58: the owner's PK button opens the PK options; confirming the coin mode's first target
 * opens the PK, and the room hears it start with the owner as its host.
 */
@RunWith(RobolectricTestRunner::class)
class PkOptionsDialogTest {

    private val backend = Backend.start()
    private lateinit var screen: RoomScreen

    init {
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
    }

    @After
    fun leave() {
        screen.leave()
        PkStateManager.isOpen = false
    }

    @Test
    fun theOwnerOpensACoinPkAndTheRoomStartsIt() {
        screen = RoomScreen(backend, "8613800000580", ownRoom = true)
        pickRoomFunction(screen.activity, RoomFunctionEnum.ROOM_PK)
        val shown = { screen.detail.childFragmentManager.findFragmentByTag("PkModeSelectedDialog") as PkOptionsDialog? }
        idleMainUntil { shown()?.view != null }
        val options = shown()!!
        // Mode, then target, then (until "don't show again" is stored) the rules: each is confirmed.
        repeat(3) {
            if (options.isAdded && !PkStateManager.isOpen) {
                touch(options.requireView().findViewById<View>(R.id.tv_confirm))
                shadowOf(Looper.getMainLooper()).idle()
            }
        }

        idleMainUntil { PkStateManager.isOpen }
        assertEquals(screen.uid, AvRoomDataManager.get().mPkHost?.uid)
        assertEquals(1, AvRoomDataManager.get().currentRoomInfo!!.roomPkStatus)
    }
}
