package com.minevo.mobile.feature.game.lukcypulls.ui.home

import android.os.Looper
import backend.Backend
import com.airbnb.mvrx.withState
import com.minevo.mobile.feature.game.lukcypulls.LuckyPullsRepository
import com.minevo.mobile.feature.game.lukcypulls.domain.LuckyPullsBettingUseCase
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.repository.InitModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.RoomVisit
import testsupport.idleMainUntil

/**
 * Job 55: in a room, the Lucky Pulls dialog draws for the pulls a button asks for; the draw costs
 * its price and pays out gifts of its prize list into the bag, and a bet above the balance is
 * refused before it is sent.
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
        // The dialog's view model places its bets through this use case.
        val betting = LuckyPullsBettingUseCase(LuckyPullsRepository())

        val one = runBlocking { betting.placeBet(1, visit.room.roomId) }
        assertTrue(one.exceptionOrNull()?.message, one.isSuccess)
        val won = one.getOrThrow().single()
        assertEquals(1, won.giftNum)
        assertTrue(backend.gifts.prizes.any { it.gift.giftId == won.giftId })
        assertEquals(won.total, backend.gifts.purse(visit.uid, won.giftId))
        assertEquals(300.0, backend.wallets[visit.uid].goldNum, 0.0)

        val ten = runBlocking { betting.placeBet(10, visit.room.roomId) }
        assertEquals(10, ten.getOrThrow().sumOf { it.giftNum })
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
