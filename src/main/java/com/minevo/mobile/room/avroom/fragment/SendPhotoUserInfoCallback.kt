/*
 * Handles the user info reply. On success with a non-null user, it calls func with that user and a
 * charm-toast action. A null response does nothing.
 */
package com.minevo.mobile.room.avroom.fragment

import com.pelridor.xchat_core.bean.UserInfo
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack
import com.minevo.mobile.R

class SendPhotoUserInfoCallback(
    private val func: (UserInfo, () -> Unit) -> Unit,
    private val fragment: AudioRoomDetailFragment
) : HttpRequestCallBack<UserInfo>() {
    /**
     * A failure shows that same charm toast, and the failure code and message are not shown.
     */
    override fun onFailure(code: Int, msg: String?) {
        fragment.toast(R.string.s_1340_you_can_only_send_pictures_when_your_charm)
    }

    override fun onSuccess(message: String?, response: UserInfo?) {
        response?.let {
            func(it, SendPhotoCharmToast(fragment))
        }
    }
}
