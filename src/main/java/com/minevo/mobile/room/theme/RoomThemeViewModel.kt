/*
 * Mavericks view model for the room theme screen that hands fetching, deleting and applying themes
 * to RoomThemeRepository. When state.page is positive, construction loads that theme type at once.
 * loadRoomThemes stores the Async result in roomThemeList and records the index of the theme
 * flagged isSelected. selectRoomTheme then uses that index to move the select flag between list
 * items and apply the new picture URL.
 */
package com.minevo.mobile.room.theme

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.pelridor.xchat_core.bean.RoomInfo
import com.pelridor.xchat_core.components.AvRoomDataManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mavericks.HiltMavericksViewModelFactory

class RoomThemeViewModel(
    state: RoomThemeState,
    private val repository: RoomThemeRepository
) : MavericksViewModel<RoomThemeState>(state) {

    /**
     * -1 means nothing is selected. Because getOrNull(-1) returns null, the first selection clears
     * no previous item.
     */
    var selectedIndex: Int = -1

    init {
        // The page value is passed as the themeType argument.
        if (state.page > 0) {
            loadRoomThemes(state.page)
        }
    }

    fun refreshThemes() {
        repository.getThemePriceList()
    }

    fun deleteRoomTheme(themeId: String, onSuccess: () -> Unit) {
        repository.deleteRoomTheme(themeId) { onSuccess() }
    }

    /**
     * Makes the theme at index the room's theme: the previously selected one in the list is
     * unselected, this one selected, and the room background switches to its picture.
     */
    fun selectRoomTheme(list: SnapshotStateList<RoomThemeModelState>, index: Int, info: RoomThemeModelState) {
        // Tapping the already selected index returns early, so the theme is not applied a second
        // time.
        if (index == selectedIndex) return
        list.getOrNull(selectedIndex)?.select = 0
        info.select = 1
        selectedIndex = index
        downloadTheme(info.picUrl)
    }

    fun downloadTheme(themeUrl: String) {
        repository.updateRoomTheme(themeUrl)
    }

    fun loadRoomThemes(themeType: Int) {
        // With no current room, the function returns without touching state.
        val roomInfo = AvRoomDataManager.get().currentRoomInfo ?: return
        suspend {
            repository.getRoomThemeList(roomInfo.roomId, themeType)
        }.execute { async ->
            async()?.let { data ->
                data.find { it.isSelected }?.let { selectedIndex = data.indexOf(it) }
            }
            // This runs for every Async stage, including loading and failure, so the list state
            // mirrors the request.
            copy(roomThemeList = async)
        }
    }

    // Picks the first theme type whose first theme is selected as the default tab.
    private fun getDefaultTab(roomInfo: RoomInfo) {
        viewModelScope.launch {
            // Theme types 1 to 4 are tried in order, and the first match ends the loop. Tabs are
            // zero-based, so a match on type 3 sets defaultTab to 2. With no match, defaultTab
            // stays unchanged.
            for (i in 1 until 5) {
                val data = withContext(Dispatchers.IO) {
                    repository.getRoomThemeList(roomInfo.roomId, i)
                }
                if (data.isNotEmpty() && data[0].isSelected) {
                    setState { copy(defaultTab = i - 1) }
                    return@launch
                }
            }
        }
    }

    /**
     * Builds the view model through Hilt, which supplies the repository.
     */
    companion object : MavericksViewModelFactory<RoomThemeViewModel, RoomThemeState> by HiltMavericksViewModelFactory<RoomThemeViewModel, RoomThemeState>(
        RoomThemeViewModel::class.java
    )
}
