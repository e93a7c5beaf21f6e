/*
 * Holds the personality label dialog's mode flags and optional user info. create sets only the two
 * flags and leaves both user fields null.
 */
package com.minevo.mobile.feature.me.user.activity.userinfo.dialog.personalitylabel

import com.pelridor.xchat_core.bean.UserInfo

/**
 * 个性标签弹窗预加载参数模型。
 */
data class PersonalityLabelPreloadModel(
    var isCharm: Boolean = false,
    var isUpload: Boolean = false,
    var userInfo: UserInfo? = null,
    var cacheUserInfo: UserInfo? = null,
) {
    companion object {
        fun create(isCharm: Boolean, upload: Boolean): PersonalityLabelPreloadModel {
            return PersonalityLabelPreloadModel(
                isCharm = isCharm,
                isUpload = upload,
            )
        }
    }
}
