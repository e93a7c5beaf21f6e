package com.minevo.mobile.feature.me.user.activity.userinfo.dialog.personalitylabel

import com.pelridor.xchat_core.bean.UserInfo

/**
 * Called from the dialog's dismiss(), so it also fires on cancel and outside touches.
 */
interface PersonalityLabelBottomDialogDelegate {
    /**
     * 标签确认回调。
     * @param labelInterests 兴趣标签
     * @param labelFeatures 特征标签
     * @param isUpload 预加载参数中的上传标记
     * @param cacheUserInfo 个性标签弹窗内部缓存的用户信息
     */
    fun onLabelsConfirmed(
        labelInterests: MutableList<String>,
        labelFeatures: MutableList<String>,
        isUpload: Boolean,
        cacheUserInfo: UserInfo,
    )
}
