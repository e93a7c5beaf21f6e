/*
 * Keeps track of one selected theme in the list, using the view model's selectedIndex as the
 * position of the last tap.
 */
package com.minevo.mobile.room.theme

import androidx.compose.runtime.snapshots.SnapshotStateList

private class RoomThemeSelectHandler(
    private val viewModel: RoomThemeViewModel,
    private val list: SnapshotStateList<RoomThemeModelState>,
) : (Int, RoomThemeModelState) -> Unit {
    override fun invoke(position: Int, model: RoomThemeModelState) {
        // Deselect the previously selected theme when another position is tapped
        if (viewModel.selectedIndex >= 0 && viewModel.selectedIndex <= list.size - 1 && viewModel.selectedIndex != position) {
            // The bounds check skips a stale index, such as -1 or a position past the end after
            // the list has shrunk.
            list[viewModel.selectedIndex].select = 0
        }

        // Tapping a theme toggles its selection
        if (model.select == 1) {
            viewModel.refreshThemes()
            model.select = 0
        } else {
            viewModel.downloadTheme(model.picUrl)
            model.select = 1
        }
        // This is stored even after a deselect, so a later tap elsewhere sets that entry to 0
        // again.
        viewModel.selectedIndex = position
    }
}
