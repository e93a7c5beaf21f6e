/*
 * Holds one VIP ride entry for the header strip: nickname, avatar, car picture, and the car's
 * animation and voice URLs. fromUserInfo copies these straight from UserInfo. createRandom fills
 * random images and a level, and leaves the optional URLs unset.
 */
package com.minevo.mobile.feature.onlineusers.childview.vipuserlist

import com.mooveit.library.Fakeit
import com.pelridor.xchat_core.bean.UserInfo
import uimodel.ImageUIModel

internal data class OnlineUsersVipHeadItemUIModel(
    val nickname: String,
    val imageUIModel: ImageUIModel,
    val carImageUIModel: ImageUIModel,
    val svgaUrl: String? = null,
    val vapUrl: String? = null,
    val vipLevel: Int,
    val voiceUrl: String? = null,
    val isVoice: Boolean,
) : VipUserListItem {

    companion object {
        /**
         * svgaUrl and vapUrl stay null. voiceUrl is an empty string rather than null, and isVoice
         * is false.
         */
        fun createRandom(): OnlineUsersVipHeadItemUIModel {
            return OnlineUsersVipHeadItemUIModel(
                nickname = Fakeit.name().firstName(),
                imageUIModel = ImageUIModel.createRandom(),
                carImageUIModel = ImageUIModel.createRandom(),
                vipLevel = (1..6).random(),
                voiceUrl = "",
                isVoice = false
            )
        }

        fun fromUserInfo(it: UserInfo): OnlineUsersVipHeadItemUIModel {
            return OnlineUsersVipHeadItemUIModel(
                nickname = it.nick,
                imageUIModel = ImageUIModel.create(it.avatar),
                carImageUIModel = ImageUIModel.create(it.carPic),
                svgaUrl = it.carUrl,
                vapUrl = it.carVapUrl,
                vipLevel = it.vipId,
                voiceUrl = it.carVoiceUrl,
                isVoice = it.isCarHasVoice
            )
        }
    }
}
