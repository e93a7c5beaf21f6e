/*
 * Mavericks state holding the game list request, Uninitialized until loadGameList runs.
 */
package com.minevo.mobile.feature.gamepanel

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.pelridor.xchat_core.bean.GameModel

data class GamePanelState(val gameList: Async<List<GameModel>> = Uninitialized) : MavericksState
