/*
 * Keeps the choices made while setting up an audio room PK: level, mode, coin or duration target,
 * auto-match, current page and page-entry tracking flags. These are plain fields rather than part
 * of PkOptionsState. Coin and time positions step in a cycle through fixed option lists, and each
 * list has a label list of the same size. openAudioInnerPk reads the current room, picks the
 * target from the mode and the matching position, and runs the repository's initPk. Its async
 * result is stored as audioPkModel in the state.
 */
package com.minevo.mobile.room.audio.pk.viewmodel

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.Loading
import com.blankj.utilcode.util.StringUtils
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.minevo.mobile.R
import com.minevo.mobile.room.audio.pk.state.PkOptionsState
import com.minevo.mobile.room.audio.pk.AudioRoomPkRepository

class PkOptionsViewModel(
    initialState: PkOptionsState,
) : MavericksViewModel<PkOptionsState>(initialState) {
    private val audioRepository: AudioRoomPkRepository by lazy { AudioRoomPkRepository() }
    /**
     * Changing these plain fields emits no new state, so the UI only sees them when it calls the
     * getters.
     */
    private var selectedLevel: Int = 1
    private var coinPkEnabled = false
    private var autoMatch = false
    // Mode 2 targets a coin amount, any other mode a duration.
    private var pkMode: Int = 2
    private var coinPosition: Int = 0
    private var timePosition: Int = 0
    /**
     * coinOptions and coinLabels line up by index, and coinPosition selects from both.
     */
    private val coinOptions : List<Int> = listOf(15000, 45000, 75000)
    private val coinLabels : List<String> = listOf(StringUtils.getString(R.string.s_1570_pk_primary_), StringUtils.getString(R.string.s_1570_pk_advanced_), StringUtils.getString(R.string.s_1570_pk_challenge_))
    /**
     * timeOptions and timeLabels line up the same way through timePosition.
     */
    private val timeOptions: List<Int> = listOf(5, 10, 15)
    private val timeLabels : List<String> = listOf(StringUtils.getString(R.string.s_1570_pk_quick_), StringUtils.getString(R.string.s_1570_pk_normal_), StringUtils.getString(R.string.s_1570_pk_protracted_))
    // 0 = rule explanation, 1 = mode selection, 2 = target settings
    private var page: Int = 1
    private var modeEnterTracked = false
    private var targetEnterTracked = false

    fun currentPage(): Int = page

    fun setPage(page: Int) {
        this.page = page
    }

    fun isModeEnterTracked(): Boolean = modeEnterTracked

    fun setModeEnterTracked(tracked: Boolean) {
        modeEnterTracked = tracked
    }

    fun isTargetEnterTracked(): Boolean = targetEnterTracked

    fun setTargetEnterTracked(tracked: Boolean) {
        targetEnterTracked = tracked
    }

    fun setSelectedLevel(level: Int) {
        selectedLevel = level
    }

    fun setPkMode(pkMode: Int) {
        this.pkMode = pkMode
    }

    fun getPkMode(): Int {
        return pkMode
    }

    fun setCoinPkEnabled(enable: Boolean) {
        coinPkEnabled = enable
    }

    fun isCoinPkEnabled(): Boolean = coinPkEnabled

    fun isAutoMatch(): Boolean = autoMatch

    fun getSelectedLevel(): Int = selectedLevel

    /**
     * Throws if coinPosition is outside coinLabels; the step methods keep it within coinOptions'
     * indices, and both lists hold three entries.
     */
    fun getCoinPositionLabel(): String = coinLabels.getOrNull(coinPosition) ?: throw RuntimeException("audio pk value: 「targetCoinPosition」 error")

    fun getTimePositionLabel(): String = timeLabels.getOrNull(timePosition) ?: throw RuntimeException("audio pk value: 「targetTimePosition」 error")

    fun setAutoMatch(auto: Boolean) {
        autoMatch = auto
    }

    fun nextCoinPosition() {
        // Wraps forward: from index 2, the last one, it returns to 0.
        coinPosition = if (coinPosition == coinOptions.lastIndex) {
            0
        } else {
            coinPosition + 1
        }
    }

    fun previousCoinPosition() {
        // Wraps backward: from 0 it goes to index 2.
        coinPosition = if (coinPosition == 0) {
            coinOptions.lastIndex
        } else {
            coinPosition - 1
        }
    }

    fun nextTimePosition() {
        timePosition = if (timePosition == timeOptions.lastIndex) {
            0
        } else {
            timePosition + 1
        }
    }

    fun previousTimePosition() {
        timePosition = if (timePosition == 0) {
            timeOptions.lastIndex
        } else {
            timePosition - 1
        }
    }

    fun openAudioInnerPk() {
        withState {
            // Skips while audioPkModel is already a Loading, so repeated taps start no second
            // initPk call.
            if (it.audioPkModel is Loading<*>) return@withState
            val roomInfo = AvRoomDataManager.get().currentRoomInfo ?: return@withState
            // For example, mode 2 with coinPosition 1 gives 45000, while another mode with
            // timePosition 0 gives 5.
            val target = if (pkMode == 2) {
                coinOptions.getOrNull(coinPosition)
            } else {
                timeOptions.getOrNull(timePosition)
            } ?: return@withState
            // A null result from initPk throws here, and execute records that exception as a Fail
            // in audioPkModel.
            suspend { audioRepository.initPk(roomInfo.roomId, pkMode, target)!! }.execute {
                copy(audioPkModel = it)
            }
        }
    }
}
