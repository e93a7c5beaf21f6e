/*
 * Holds the lucky pulls screen state and runs bets against it. On creation it asks the repository
 * for the gold balance and stores it through updateGoldNum. betting blocks repeat taps with an
 * AtomicBoolean flag, then requires a current room and enough gold. It places the bet off the main
 * thread and writes the results, the reduced balance and the animation flag into state. Every
 * failure path reopens the flag; the success path leaves it closed, and getBettingAvailable
 * exposes the flag itself.
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.home

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.blankj.utilcode.util.ToastUtils
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.minevo.mobile.R
import com.minevo.mobile.feature.game.lukcypulls.LuckyPullsRepository
import com.minevo.mobile.feature.game.lukcypulls.domain.LuckyPullsBettingUseCase
import mavericks.HiltMavericksViewModelFactory

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 幸运拉霸的viewmodel
 */

class LuckyFullsViewModel(
    initState: LuckyPullsState,
    private val bettingUseCase: LuckyPullsBettingUseCase,
    repository: LuckyPullsRepository
) : MavericksViewModel<LuckyPullsState>(initState) {

    init {
        // 更新余额
        repository.refreshGoldNum {
            updateGoldNum(it)
        }
    }

    companion object : MavericksViewModelFactory<LuckyFullsViewModel, LuckyPullsState> by HiltMavericksViewModelFactory<LuckyFullsViewModel, LuckyPullsState>(LuckyFullsViewModel::class.java)

    /**
     * 是否允许投注
     */
    private val bettingAvailable = AtomicBoolean(true)


    /**
     * 动画播放完毕，重置状态
     */
    fun animationComplete() {
        setState {
            copy(
                animationPlay = false
            )
        }
    }


    /**
     * 更新动画开关
     */
    fun animationSwitch() {
        // Flips the stored switch. While the switch is true, a successful bet sets animationPlay
        // to false, so no animation is played.
        withState { state ->
            setState {
                copy(
                    animationSwitch = !state.animationSwitch
                )
            }
        }
    }

    /**
     * 投注
     * @param type 投注方案类型
     */
    fun betting(type: Int) {
        //防止连点
        if (!bettingAvailable.get()) return
        // The flag is closed before state is read, so a second tap arriving before this bet
        // finishes returns early.
        bettingAvailable.set(false)

        withState { state ->

            //获取当前房间，为null时不投注
            val room = AvRoomDataManager.get().currentRoomInfo ?: return@withState bettingAvailable.set(true)


            // The balance check and the deduction below both use the state snapshot captured by
            // withState, not a fresh read.
            viewModelScope.launch {
                // Bet cost by the number of pulls the buttons pass: 1 costs 30, 10 costs 300, and
                // any other value costs 1500.
                val beDiminished = when (type) {
                    // For example, type 10 costs 300, so a balance of 250 shows the toast and
                    // reopens the flag without betting.
                    1 -> 30
                    10 -> 300
                    else -> 1500
                }

                //金币数量校验
                if (state.goldNum < beDiminished) {
                    //余额不足不允许下注
                    ToastUtils.showShort(R.string.s_15150_your_coins_balance_is_insufficient)
                    bettingAvailable.set(true)
                    return@launch
                }



                //后台投注成功后，前台再操作金额和动画
                val result = withContext(Dispatchers.IO) {
                    // placeBet returns a Result, which is checked below.
                    bettingUseCase.placeBet(type, room.roomId)
                }
                if (result.isSuccess) {
                    // With a 1000 balance and type 10, the new balance is 1000 − 300 = 700.
                    setState {
                        //投注异常时结果为空列表
                        copy(
                            bettingResultList = result.getOrElse { emptyList() },
                            goldNum = state.goldNum - beDiminished,
                            animationPlay = !state.animationSwitch,
                            bettingType = type
                        )
                    }
                } else {
                    // Shows the failure message only when one exists.
                    result.exceptionOrNull()?.let {
                        ToastUtils.showShort(it.message)
                    }

                    //打开下赌注判断
                    bettingAvailable.set(true)
                }
            }


        }
    }

    /**
     * @return 是否允许投注的标志
     */
    fun getBettingAvailable(): AtomicBoolean = bettingAvailable



    /**
     * Replaces the balance outright and is called by the init refresh callback.
     */
    fun updateGoldNum(num: Double) {
        setState {
            copy(goldNum = num)
        }
    }


}
