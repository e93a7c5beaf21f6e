/*
 * Wraps the UserInfo passed to the couple list, and Factory.create only calls the constructor.
 */
package com.minevo.mobile.feature.me.user.dialog

import com.pelridor.xchat_core.bean.UserInfo

data class CPListPreloadModel(
    val userInfo: UserInfo
) {
    companion object Factory {
        fun create(info: UserInfo) = CPListPreloadModel(info)
    }
}
