package com.minevo.mobile.feature.game.lukcypulls.ui.home

import android.os.Looper
import backend.Backend
import com.airbnb.mvrx.withState
import com.minevo.mobile.feature.game.lukcypulls.LuckyPullsRepository
import com.minevo.mobile.feature.game.lukcypulls.domain.LuckyPullsBettingUseCase
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.repository.InitModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.RoomVisit
import testsupport.idleMainUntil

/**
 * Job 55: in a room, the Lucky Pulls dialog's view model draws for the pulls a button asks for;
 * the draw costs its price and pays out gifts of its prize list into the bag.
 */
@RunWith(RobolectricTestRunner::class)
class LuckyFullsViewModelTest {

    private val backend = Backend.start()
    private lateinit var visit: RoomVisit

    init {
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
    }

    @After
    fun leave() = visit.leave()

    private fun LuckyFullsViewModel.state(): LuckyPullsState = withState(this) { it }

    @Test
    fun onePullAndTenPullsCostTheirPricesAndFillTheBagFromThePrizeList() {
        visit = RoomVisit(backend, "8613800000555", coins = 330.0)
        val repository = LuckyPullsRepository()
        val viewModel = LuckyFullsViewModel(LuckyPullsState(), LuckyPullsBettingUseCase(repository), repository)
        idleMainUntil { viewModel.state().goldNum == 330.0 }

        viewModel.betting(1)
        // A refused bet shows the server's message instead.
        idleMainUntil { viewModel.state().bettingResultList.isNotEmpty() || ShadowToast.getLatestToast() != null }
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        val won = viewModel.state().bettingResultList.single()
        assertEquals(1, won.giftNum)
        assertTrue(backend.gifts.prizes.any { it.gift.giftId == won.giftId })
        assertEquals(won.total, backend.gifts.purse(visit.uid, won.giftId))
        assertEquals(300.0, viewModel.state().goldNum, 0.0)

        // The screen lets the next bet through once the results have been shown.
        viewModel.getBettingAvailable().set(true)
        viewModel.betting(10)
        idleMainUntil { viewModel.state().bettingResultList.sumOf { it.giftNum } == 10 }
        assertEquals(0.0, viewModel.state().goldNum, 0.0)
        assertEquals(0.0, backend.wallets[visit.uid].goldNum, 0.0)
    }

    @Test
    fun aBetAboveTheBalanceIsRefusedWithoutCharging() {
        visit = RoomVisit(backend, "8613800000556", coins = 100.0)
        val repository = LuckyPullsRepository()
        val viewModel = LuckyFullsViewModel(LuckyPullsState(), LuckyPullsBettingUseCase(repository), repository)
        idleMainUntil { viewModel.state().goldNum == 100.0 }

        viewModel.betting(10)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.state().bettingResultList.isEmpty())
        assertEquals(100.0, backend.wallets[visit.uid].goldNum, 0.0)
    }
}
