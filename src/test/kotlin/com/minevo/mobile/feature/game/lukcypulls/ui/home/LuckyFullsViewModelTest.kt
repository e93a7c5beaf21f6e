package com.minevo.mobile.feature.game.lukcypulls.ui.home

import backend.Backend
import com.minevo.mobile.R
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.bean.RoomFunctionEnum
import com.pelridor.xchat_core.repository.InitModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testsupport.RoomScreen
import testsupport.clickCompose
import testsupport.idleMainUntil
import testsupport.pickRoomFunction
import testsupport.settleRequests
import testsupport.visibleTexts

/**
 * Job 55: in a room, the Lucky Pulls dialog draws for the pulls a button asks for; the draw costs
 * its price and pays out a gift of its prize list into the bag, and a bet above the balance is
 * refused before it is sent.
 */
@RunWith(RobolectricTestRunner::class)
class LuckyFullsViewModelTest {

    private val backend = Backend.start()
    private lateinit var screen: RoomScreen

    init {
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
    }

    @After
    fun leave() = screen.leave()

    /** Opens Lucky Pulls from the room's function panel once it shows the user's [coins]. */
    private fun openLuckyPulls(coins: String): LuckyPullsDialog {
        pickRoomFunction(screen.activity, RoomFunctionEnum.ROOM_LUCKY_PULLS)
        val dialog = { screen.activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<LuckyPullsDialog>().firstOrNull() }
        idleMainUntil { dialog()?.view != null && coins in visibleTexts(dialog()!!.requireView()) }
        return dialog()!!
    }

    @Test
    fun onePullCostsItsPriceAndFillsTheBagFromThePrizeList() {
        screen = RoomScreen(backend, "8613800000555", coins = 330.0)
        val pulls = openLuckyPulls("330")

        clickCompose(pulls.requireView(), pulls.getString(R.string.s_15150_1_pull))

        idleMainUntil { backend.wallets[screen.uid].goldNum == 300.0 }
        idleMainUntil { backend.gifts.prizes.any { backend.gifts.purse(screen.uid, it.gift.giftId) > 0 } }
    }

    @Test
    fun aBetAboveTheBalanceIsRefusedWithoutCharging() {
        screen = RoomScreen(backend, "8613800000556", coins = 100.0)
        val pulls = openLuckyPulls("100")

        clickCompose(pulls.requireView(), pulls.getString(R.string.s_15150_10_pulls))

        settleRequests()
        assertEquals(100.0, backend.wallets[screen.uid].goldNum, 0.0)
        assertTrue(backend.gifts.prizes.none { backend.gifts.purse(screen.uid, it.gift.giftId) > 0 })
    }

    @Test
    fun aCheaperPullGoesThroughAfterARefusedBet() {
        screen = RoomScreen(backend, "8613800000558", coins = 100.0)
        val pulls = openLuckyPulls("100")

        val toasts = ShadowToast.shownToastCount()
        clickCompose(pulls.requireView(), pulls.getString(R.string.s_15150_10_pulls))
        // The refusal is told.
        idleMainUntil { ShadowToast.shownToastCount() > toasts }
        clickCompose(pulls.requireView(), pulls.getString(R.string.s_15150_1_pull))

        idleMainUntil { backend.wallets[screen.uid].goldNum == 70.0 }
    }
}
