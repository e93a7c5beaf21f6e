package com.minevo.mobile.room.theme

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.blankj.utilcode.util.ToastUtils
import com.minevo.mobile.R

private class DeleteThemeAction(
    private val viewModel: RoomThemeViewModel,
    private val model: RoomThemeModelState,
    private val list: SnapshotStateList<RoomThemeModelState>,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.deleteRoomTheme(model.id.toString()) {
            // Runs only in the success callback, and removes by the index captured at creation,
            // not by model. It throws if that index is no longer in the list.
            list.removeAt(index)
            ToastUtils.showShort(R.string.s_delete_successfully)
        }
    }
}
