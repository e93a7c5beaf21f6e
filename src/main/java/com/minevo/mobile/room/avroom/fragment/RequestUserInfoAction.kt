/*
 * Action that requests the user core for info on the given user's uid. The reply goes to a
 * SendPhotoUserInfoCallback built from func and the fragment. Every call sends a new request.
 */
package com.minevo.mobile.room.avroom.fragment

import com.pelridor.xchat_core.bean.UserInfo
import com.pelridor.xchat_core.components.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager

class RequestUserInfoAction(
    private val info: UserInfo,
    private val func: (UserInfo, () -> Unit) -> Unit,
    private val fragment: AudioRoomDetailFragment
) : () -> Unit by {
    CoreManager.getCore(IUserCore::class.java)
        .requestUserInfo(info.uid, SendPhotoUserInfoCallback(func, fragment))
}
