/*
 * Flattens a UserInfo into the fields a user summary view needs, through the single factory
 * fromUserInfo. Guild data is optional. When guildInfo is null, the guild level and name are null,
 * hasAgency is false, and the cover image model gets a null URI with the default request still
 * attached. Some fields are renamed on the way: experLevel becomes wealthLevel and vipId becomes
 * vipLevel. The two gift counts feed UserStatsAdapter.
 */
package com.minevo.mobile.view.usersummaryinfo

import uimodel.ImageUIModel
import com.pelridor.xchat_core.bean.LiveRoomInfo
import com.pelridor.xchat_core.bean.MedalWearInfo
import com.pelridor.xchat_core.bean.UserInfo
import com.minevo.mobile.data.service.ImageLoadRequest
import com.minevo.mobile.data.service.ImageSize
import com.minevo.mobile.utils.Dimens
import com.minevo.mobile.view.UserRoleLabelsUIModel

data class UserSummaryInfoUIModel(
    val nickname: String,
    val country: String?,
    val erbanNo: Long,
    val vipLevel: Int,
    val age: Int,
    val gender: Int,
    val followCount: Long,
    val fansCount: Long,
    val charmLevel: Int,
    val guildLevel: Int?,
    val guildCoverImageUIModel: ImageUIModel,
    val guildName: String?,
    val userDesc: String?,
    val hasAgency: Boolean,
    val userRoleValue: Int,
    val wealthLevel: Int,
    val userIsMiddleEast: Boolean,
    val inRoom: LiveRoomInfo?,
    val userRoleLabelsUIModel: UserRoleLabelsUIModel?,
    val receiveGiftCount: Double?,
    val spendingGiftCount: Double?,
    val medalList: List<MedalWearInfo>?,
    val vipVap: String?,
) {
    companion object {
        fun fromUserInfo(userInfo: UserInfo): UserSummaryInfoUIModel {
            return UserSummaryInfoUIModel(
                nickname = userInfo.nick!!,
                country = userInfo.country,
                erbanNo = userInfo.erbanNo,
                vipLevel = userInfo.vipId,
                age = userInfo.age,
                gender = userInfo.gender,
                followCount = userInfo.followNum,
                fansCount = userInfo.fansNum,
                charmLevel = userInfo.charmLevel,
                guildLevel = userInfo.guildInfo?.let { it.lv },
                guildCoverImageUIModel =
                    ImageUIModel.create(
                        uriStr = userInfo.guildInfo?.guildUrl,
                        defaultRequest =
                            ImageLoadRequest.defaultRequest.apply {
                                width = Dimens.mediumAvatarSize
                                height = Dimens.mediumAvatarSize
                                size =
                                    ImageSize(
                                        Dimens.mediumAvatarSize,
                                        Dimens.mediumAvatarSize,
                                    )
                                margin = Dimens.marginSmall
                            },
                    ),
                guildName = userInfo.guildInfo?.name,
                hasAgency = userInfo.guildInfo != null,
                userDesc = userInfo.userDesc,
                userRoleValue = userInfo.userRoleValue,
                wealthLevel = userInfo.experLevel,
                userIsMiddleEast = userInfo.isMiddleEast,
                inRoom = userInfo.inRoom,
                userRoleLabelsUIModel = UserRoleLabelsUIModel.fromUserRoles(ArrayList(userInfo.userRoles)),
                receiveGiftCount = userInfo.recvNum,
                spendingGiftCount = userInfo.sendNum,
                medalList = userInfo.wearTitles,
                vipVap = userInfo.vipVap,
            )
        }
    }
}
