/*
 * Sends a room reset request from four fields that callers must set first, and shows a short toast
 * when the server reports success.
 */
package com.minevo.mobile.feature.home.comeacross

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.pelridor.xchat_core.net.RxNet
import kotlinx.coroutines.launch

class CountryRoomListViewModel : ViewModel() {

	var roomMode: Int = 0

	var roomType: Int = 0

	var roomUid: Long = 0

	var roomId: Long = 0

	fun resetRoomInfo() {
		// Any field left at zero skips the request silently, with no message.
		if (roomMode == 0 || roomType == 0 || roomUid == 0L || roomId == 0L) {
			return
		}
		viewModelScope.launch {
			val result = RxNet.get().serverApi.roomResetInfo(
				roomId = roomId, uid = roomUid,
				resetType = roomType, resetReason = roomMode,
			)
			if (result.isSuccess) {
				ToastUtils.showShort(com.minevo.mobile.R.string.s_1630_reset_room_success)
			}
		}
	}

}
