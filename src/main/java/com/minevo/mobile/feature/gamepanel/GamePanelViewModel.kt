/*
 * Loads the game list and publishes it through Mavericks state. loadGameList serves GameListCache
 * when it has entries. Otherwise it fetches from the server, keeps only games whose
 * effectiveVersion the installed app satisfies, and fills the cache. checkVersionSupported
 * compares dot-separated version strings part by part.
 */
package com.minevo.mobile.feature.gamepanel

import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModel
import com.blankj.utilcode.util.AppUtils
import com.pelridor.xchat_core.bean.GameModel
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_core.net.RxNet
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.pelridor.xchat_framework.http_image.result.newData

class GamePanelViewModel(initialState: GamePanelState) :
    MavericksViewModel<GamePanelState>(initialState) {
    /**
     * Split once at construction; versionCache keeps each game version's filtered parts so
     * repeated checks skip re-splitting.
     */
    private val appVersionParts: List<String> = AppUtils.getAppVersionName().split(".")
    private val versionCache = mutableMapOf<String, List<String>>()

    private fun checkVersionSupported(effectiveVersionText: String): Boolean {
        if (AppUtils.getAppVersionName() == effectiveVersionText) {
            // app version str is match, release as available
            return true
        }
        if (appVersionParts.isEmpty()) {
            // invalid app version str, hide all
            return false
        }
        // hit invalid version number
        appVersionParts.forEach {
            // Any app part made only of non-digits marks every game unsupported.
            if (it.matches("[^0-9.]+".toRegex())) {
                // invalid app version str, hide all
                return false
            }
        }
        // Game parts made only of non-digits are dropped, so game 2.3.beta compares as 2.3.
        val gamePartList = versionCache.getOrPut(effectiveVersionText) {
            effectiveVersionText.split(".")
                .filter { !it.matches("[^0-9.]+".toRegex()) }
        }
        if (gamePartList.isEmpty()) {
            // hit invalid format, hide
            return false
        }
        // Part counts must match: app 2.3 against game 2.3.1 is rejected.
        if (appVersionParts.size != gamePartList.size) {
            // hit invalid format, hide
            return false
        }
        // e.g. app 5 and game 3 gives 5 >= 3, so the game is supported.
        if (gamePartList.size == 1) {
            // single-part version numbers
            return appVersionParts.first().toInt() >= gamePartList.first().toInt()
        }

        for (index in 0..appVersionParts.size - 1) {
            val appVer = appVersionParts[index]
            val gameVer = gamePartList[index]
            // The first differing part decides: app 2.3.1 against game 2.4.0 stops at 3 vs 4 and
            // returns false.
            if (appVer != gameVer) {
                return appVer.toInt() >= gameVer.toInt()
            }
        }
        return false
    }

    /**
     * Returns early while gameList is Loading, so overlapping calls start no second fetch.
     */
    fun loadGameList() = withState { currentState ->
        if (currentState.gameList is Loading<*>) return@withState
        // request game list
        val currentUid = CoreManager.getCore(IAuthCore::class.java).currentUid
        // With uid 0 no request is made and the state stays as it was.
        if (currentUid == 0L) {
            return@withState
        }
        suspend {
            // Cached entries were version-filtered when stored, so they are returned unchanged.
            if (GameListCache.hasCachedGames()) {
                // use cached data
                GameListCache.getCachedGames()
            } else {
                // request new data
                val result: ServiceResult<MutableList<GameModel?>?> =
                    RxNet.get().getServerApi().getGameListData(currentUid)
                if (result.isSuccess()) {
                    // save cache
                    val unitBeanList = result.newData().orEmpty().filterNotNull().filter {
                        checkVersionSupported(it.effectiveVersion)
                    }
                    // Only a successful response fills the cache; a failure yields an empty list
                    // and leaves the cache empty, so the next call asks the server again.
                    GameListCache.getCachedGames().addAll(unitBeanList)
                    unitBeanList
                } else {
                    emptyList()
                }
            }
        }.execute {
            // execute passes Loading first, then Success or Fail of the block, and each is copied
            // into gameList.
            copy(gameList = it)
        }
    }
}
