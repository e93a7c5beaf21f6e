/*
 * Holds the agency values the mine screen shows. fromUserInfo maps a UserInfo: hasAgency follows
 * whether guildInfo is present, and each topGuildList url becomes an avatar-sized rounded
 * ImageUIModel.
 */
package com.minevo.mobile.view

import com.pelridor.xchat_core.bean.UserInfo
import com.minevo.mobile.R
import com.minevo.mobile.data.service.ImageLoadRequest
import com.minevo.mobile.data.service.ImageSize
import com.minevo.mobile.utils.Dimens
import uimodel.ImageUIModel

data class MineAgencyUIModel(
    //用户有工会
    val hasAgency: Boolean,
    //用户的角色
    val userRoleValue: Int,
    //工会头像集合
    val agenciesCoverImageUIModel: List<ImageUIModel>?,
    //加入的那个工会头像
    val agencyCoverUrl: String?,
    //加入的那个工会名称
    val agencyName: String?,
    //是否中东用户
    val userIsMiddleEast: Boolean,
    //用户uid
    val uid: Long,
) {

    companion object {

        const val MAX_ITEMS = 8

        fun fromUserInfo(
            userInfo: UserInfo,
        ): MineAgencyUIModel = userInfo.run {
            // With no guildInfo, agencyCoverUrl becomes "" while agencyName stays null. A null
            // topGuildList gives a null list.
            MineAgencyUIModel(
                uid = uid,
                userIsMiddleEast = isMiddleEast,
                hasAgency = guildInfo != null,
                userRoleValue = userRoleValue,
                agenciesCoverImageUIModel = topGuildList?.map { url ->
                    ImageUIModel.fromUrl(url,
                        ImageLoadRequest.defaultRequest.apply {
                            width = Dimens.mediumAvatarSize
                            height = Dimens.mediumAvatarSize
                            size = ImageSize(Dimens.mediumAvatarSize, Dimens.mediumAvatarSize)
                            cornerRadius = Dimens.marginSmall
                        }).apply { placeholder = R.drawable.ic_room_cover_placeholder }
                },
                agencyCoverUrl = guildInfo?.guildUrl ?: "",
                agencyName = guildInfo?.preview6LimitedName
            )
        }
    }
}
