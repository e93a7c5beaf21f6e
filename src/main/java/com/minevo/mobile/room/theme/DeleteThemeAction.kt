package com.minevo.mobile.room.theme

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.blankj.utilcode.util.ToastUtils
import com.minevo.mobile.R

private class DeleteThemeAction(
    private val viewModel: RoomThemeViewModel,
    private val model: RoomThemeModelState,
    private val list: SnapshotStateList<RoomThemeModelState>,
) : () -> Unit {
    override fun invoke() {
        viewModel.deleteRoomTheme(model.id.toString()) {
            // Runs only in the success callback, and removes by model. It does nothing if model is
            // no longer in the list.
            list.remove(model)
            ToastUtils.showShort(R.string.s_delete_successfully)
        }
    }
}
