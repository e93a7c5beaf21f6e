/*
 * Button listener for the single-button dialog that asks the matching activity's presenter to
 * apply to go up the mic in the given room.
 */
package com.minevo.mobile.ui.acrossmatching

import com.pelridor.erban.libcommon.base.fragment.SingleBtnClickListener
import com.pelridor.xchat_core.dynamic.LiveRoomInfo

class RoomDialogClickListener(
    private val activity: AcrossMatchingActivity,
    private val info: LiveRoomInfo
) : SingleBtnClickListener<Any> {
    override fun onBtnClick() {
        checkNotNull(activity.mvpPresenter).applyUpMicro(info.roomId)
    }
}
