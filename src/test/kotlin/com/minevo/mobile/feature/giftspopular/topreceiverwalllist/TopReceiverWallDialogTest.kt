package com.minevo.mobile.feature.giftspopular.topreceiverwalllist

import android.view.View
import app.receivergifts.ReceiverGiftsListBottomSheetDialog
import backend.Backend
import com.minevo.mobile.R
import com.minevo.mobile.room.newgift.NewGiftDialog
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.bean.RoomFunctionEnum
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.repository.InitModel
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testsupport.RoomScreen
import testsupport.clickText
import testsupport.idleMainUntil
import testsupport.pickRoomFunction
import testsupport.visibleTexts
import testsupport.touch

/**
 * Job 51: the room's gift wall shows the owner's wall gifts, each lit by what they received, and a
 * gift's avatar lists those who sent it, over a button that gives the wall's owner a gift.
 */
@RunWith(RobolectricTestRunner::class)
class TopReceiverWallDialogTest {

    private val backend = Backend.start()
    private lateinit var screen: RoomScreen

    init {
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
    }

    @After
    fun leave() = screen.leave()

    @Test
    fun theGiftWallShowsWhatTheOwnerReceivedAndFromWhom() {
        screen = RoomScreen(backend, "8613800000510", coins = 100.0)
        val owner = screen.room.uid
        // Earlier visitors of the room may have raised the owner's charm already: this user's two roses add 20.
        val charmBefore = backend.gifts.charm(screen.room.roomId, owner)
        screen.detail.mvpPresenter!!.sendGiftInternal(1, owner, mutableListOf(owner), 2, false)
        idleMainUntil { backend.gifts.charm(screen.room.roomId, owner) >= charmBefore + 20 && AvRoomDataManager.get().roomOwnerUserInfo != null }

        pickRoomFunction(screen.activity, RoomFunctionEnum.ROOM_GIFT_WALL)
        val wall = ShadowDialog.getLatestDialog() as TopReceiverWallDialog
        idleMainUntil { "Crown" in visibleTexts(wall.window!!.decorView) }
        val shown = visibleTexts(wall.window!!.decorView)
        // Other users of the room may have sent roses too: the count includes at least these two.
        val roses = shown[shown.indexOf("Rose") + 1].split('/').map { it.toInt() }
        assert(roses[0] >= 2 && roses[1] == 10) { shown }

        touch(wall.findViewById<View>(R.id.avatar_image_view)!!)
        val senders = ShadowDialog.getLatestDialog() as ReceiverGiftsListBottomSheetDialog
        idleMainUntil { "User 8613800000510" in visibleTexts(senders.window!!.decorView) }

        // The bottom button says what it does, and gives the wall's owner a gift through the room's gift panel.
        val charm = backend.gifts.charm(screen.room.roomId, owner)
        clickText(senders.window!!.decorView, "Send gift")
        val panel = { screen.detail.childFragmentManager.findFragmentByTag("NewGiftDialog") as NewGiftDialog? }
        idleMainUntil { panel()?.view != null }
        val rose = backend.gifts.gifts.first { it.giftName == "Rose" }
        clickText(panel()!!.requireView(), "Rose\n${rose.goldPrice}")
        clickText(panel()!!.requireView(), "Send gift")
        idleMainUntil { backend.gifts.charm(screen.room.roomId, owner) >= charm + rose.goldPrice }
    }
}
