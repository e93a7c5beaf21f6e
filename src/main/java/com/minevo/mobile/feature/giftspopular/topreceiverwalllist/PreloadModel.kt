/*
 * Carries a user's nickname and uid into the wall dialog, built directly or copied from a
 * UserInfo.
 */
package com.minevo.mobile.feature.giftspopular.topreceiverwalllist

import com.pelridor.xchat_core.bean.UserInfo

data class PreloadModel(
    val nickname: String,
    val uid: Long
) {
    /**
     * Replaces the generated data-class text with a fixed, different type label.
     */
    override fun toString(): String {
        return "TopReceiverListPreloadModel(nickname=$nickname, uid=$uid)"
    }

    companion object {
        @JvmStatic
        fun fromUserInfo(userInfo: UserInfo) = PreloadModel(userInfo.nick, userInfo.uid)
    }
}
