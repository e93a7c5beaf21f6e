/*
 * Base dialog in the bottom-sheet style that holds an optional delegate, which is told which
 * RoomFuncInfo the user picked.
 */
package com.minevo.mobile.feature.roomfunction

import android.app.Dialog
import android.content.Context
import com.pelridor.xchat_core.bean.RoomFuncInfo
import com.minevo.mobile.R
import com.minevo.mobile.utils.weak

open class BaseRoomFunctionDialog(context: Context) : Dialog(context, R.style.GiftBottomSheetDialog) {

    /**
     * Reads and writes go through the weak() property delegate, and setDelegate only assigns this
     * property.
     */
    var _delegate: RoomFunctionDialogDelegate? by weak()

    fun setDelegate(newValue: RoomFunctionDialogDelegate?) {
        _delegate = newValue
    }

    interface RoomFunctionDialogDelegate {

        fun onFunctionSelected(roomFuncInfo: RoomFuncInfo)
    }
}
