/*
 * Sends gifts to the room owner through the backend from a second, funded account, and watches the
 * room's egg float view. The first gift makes the view visible at level 1 with a set progress. The
 * second gift raises its detonation level, and tapping the view opens a lottery dialog while one
 * of gift 3 goes into the owner's purse. A second tap shows a different dialog, and the purse
 * stays the same. The view is found again on each check by a walk down the window's tree.
 */
package com.minevo.mobile.room.avroom.widget.bomb

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.egg.LotteryEggDialog
import backend.Account
import backend.Backend
import com.minevo.mobile.R
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.repository.InitModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testsupport.RoomScreen
import testsupport.idleMainUntil
import testsupport.post
import testsupport.touch

/**
 * Job 57: gifts sent in the room fill its egg, which the room's float view shows; at the grade's
 * energy it detonates, and a user in the room opens it, once, for a gift into the bag.
 */
@RunWith(RobolectricTestRunner::class)
class BombFloatViewTest {

    private val backend = Backend.start()
    private lateinit var screen: RoomScreen

    init {
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
    }

    @After
    fun leave() = screen.leave()

    /**
     * The target and the room both use the room owner's uid, so the gift counts toward this
     * screen's room.
     */
    private fun sendGift(sender: Account, giftId: Int, giftNum: Int) {
        backend.post("/gift/sendV10", sender, "giftId" to giftId.toString(), "giftNum" to giftNum.toString(),
            "targetUid" to screen.room.uid.toString(), "roomUid" to screen.room.uid.toString())
    }

    /**
     * Returns the first egg view found depth-first, whether or not it is visible; callers check
     * visibility themselves.
     */
    private fun find(view: View): BombFloatView? = view as? BombFloatView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }

    @Test
    fun giftsFillTheEggUntilItDetonatesAndTheRoomOpensItForAGift() {
        screen = RoomScreen(backend, "8613800000591")
        val sender = backend.accounts.create(phone = "8613800000592")
        backend.wallets[sender.uid].goldNum = 2000.0
        // A lambda, so each check walks the tree again and finds the view even if it is added
        // later.
        val egg = { find(screen.activity.window.decorView) }

        // Four of gift 2, which should make the egg visible at level 1.
        sendGift(sender, 2, 4)
        idleMainUntil { egg()?.visibility == View.VISIBLE }
        assertEquals(1, egg()!!.uiModel!!.level)
        // The progress is a float compared within 0.001.
        assertEquals(199f / 999f, egg()!!.uiModel!!.progress, 0.001f)

        sendGift(sender, 3, 1)
        // The second gift should take the egg to its detonation level.
        idleMainUntil { egg()!!.uiModel!!.bombSvgaLevel == 1 }
        touch(egg()!!)

        idleMainUntil { ShadowDialog.getLatestDialog() is LotteryEggDialog }
        // The tapping user is the room owner, whose purse gets one of gift 3.
        assertEquals(1, backend.gifts.purse(screen.uid, 3))
        assertEquals("Egg gift: 1, Crown", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_tips).text.toString())

        // It opens once for each user: a second tap shows the broken egg and gives nothing more.
        val first = ShadowDialog.getLatestDialog()
        touch(egg()!!)
        // Compared by identity, so the wait only ends when a new dialog instance is shown.
        idleMainUntil { ShadowDialog.getLatestDialog() !== first }
        assertEquals("Room egg lotter no data l", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_tips).text.toString())
        // The second tap leaves the purse count at 1.
        assertEquals(1, backend.gifts.purse(screen.uid, 3))
    }
}
