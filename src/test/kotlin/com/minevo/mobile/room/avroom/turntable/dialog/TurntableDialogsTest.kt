/*
 * Opens the turntable create dialog from the owner's function panel and taps create, with two
 * different wallet balances. When the owner can pay the fee of 10 shown in the dialog, the info
 * panel opens with the owner as one of two players and 10 in the pond, and the wallet drops from
 * 100 to 90. With 5 coins, the create call is refused with a toast. No panel is added, the wallet
 * is unchanged, and the button shows the same create dialog again.
 */
package com.minevo.mobile.room.avroom.turntable.dialog

import android.view.View
import android.widget.TextView
import backend.Backend
import com.minevo.mobile.R
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.bean.RoomFunctionEnum
import com.pelridor.xchat_core.repository.InitModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.RoomScreen
import testsupport.idleMainUntil
import testsupport.pickRoomFunction
import testsupport.touch

/**
 * Job 56: the owner's turntable button opens the create dialog with the fees and sizes offered;
 * creating it pays the owner's fee into the pond, and the turntable's panel shows its players
 * and pond.
 */
@RunWith(RobolectricTestRunner::class)
class TurntableDialogsTest {

    private val backend = Backend.start()
    private lateinit var screen: RoomScreen

    init {
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
    }

    @After
    fun leave() = screen.leave()

    @Test
    fun theOwnerCreatesATurntableAndItsPanelShowsThePond() {
        // 100 coins is enough to pay the fee of 10 and leaves a known 90.
        screen = RoomScreen(backend, "8613800000560", coins = 100.0, ownRoom = true)
        pickRoomFunction(screen.activity, RoomFunctionEnum.ROOM_TURNTABLE)
        idleMainUntil { ShadowDialog.getLatestDialog() is TurntableCreateDialog }
        val create = ShadowDialog.getLatestDialog() as TurntableCreateDialog
        // The dialog's default fee, which is also the amount expected in the pond.
        assertEquals("10", create.findViewById<TextView>(R.id.tv_def_gold)!!.text.toString())
        touch(create.findViewById<View>(R.id.tv_create)!!)

        // The panel is a fragment found by tag in the room detail's child fragment manager; it is
        // looked up again on each poll until its view exists.
        val panel = { screen.detail.childFragmentManager.findFragmentByTag("TurntableInfoDialog") as TurntableInfoDialog? }
        idleMainUntil { panel()?.view != null }
        // The owner has joined, so one of the two places is filled.
        assertEquals("1/2", panel()!!.requireView().findViewById<TextView>(R.id.tv_join_people).text.toString())
        assertEquals("10", panel()!!.requireView().findViewById<TextView>(R.id.tv_join_gold).text.toString())
        // 100 - 10 = 90; the delta of 0.0 needs an exact match.
        assertEquals(90.0, backend.wallets[screen.uid].goldNum, 0.0)
    }

    @Test
    fun anOwnerWhoCantPayInIsRefusedAndTheButtonOffersANewTurntableAgain() {
        // 5 coins is less than the fee of 10 seen in the dialog.
        screen = RoomScreen(backend, "8613800000561", coins = 5.0, ownRoom = true)
        pickRoomFunction(screen.activity, RoomFunctionEnum.ROOM_TURNTABLE)
        idleMainUntil { ShadowDialog.getLatestDialog() is TurntableCreateDialog }
        val create = ShadowDialog.getLatestDialog()
        // The toast count is taken before the tap, so only a toast shown after it passes the wait.
        val toasts = ShadowToast.shownToastCount()
        touch(create.findViewById<View>(R.id.tv_create)!!)
        // The refusal is told.
        idleMainUntil { ShadowToast.shownToastCount() > toasts }

        // No turntable was left open: the button offers to create one again.
        pickRoomFunction(screen.activity, RoomFunctionEnum.ROOM_TURNTABLE)
        // Waits on the dialog instance kept from the first opening, which is shown again rather
        // than replaced.
        idleMainUntil { create.isShowing }
        assertNull(screen.detail.childFragmentManager.findFragmentByTag("TurntableInfoDialog"))
        // The refused create leaves the wallet at its starting 5 coins.
        assertEquals(5.0, backend.wallets[screen.uid].goldNum, 0.0)
    }
}
