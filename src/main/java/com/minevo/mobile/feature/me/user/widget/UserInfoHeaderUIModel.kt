/*
 * Flattens a UserInfo into immutable header state: the user's own avatar and headwear, the
 * cpUser's avatar fields as guardian values, whether the user is live, and up to three worn
 * titles.
 */
package com.minevo.mobile.feature.me.user.widget

import com.pelridor.xchat_core.bean.UserInfo
import com.minevo.mobile.view.UserWornMedalsTitlesColumnUIModel

data class UserInfoHeaderUIModel(
    val isLiving: Boolean,
    val headwearUrl: String?,
    val isHasVggPic: Boolean,
    val guardianAvatarUrl: String?,
    val guardianHeadwearUrl: String?,
    val guardianIsHasVggPic: Boolean,
    val guardianUId: Long?,
    val avatar: String,
    val uid: Long,
    val userWornMedalsColumnUIModel: UserWornMedalsTitlesColumnUIModel
) {
    companion object {
        /**
         * isLiving is true only when inRoom exists and its valid flag is true; a null cpUser
         * leaves every guardian field null and guardianIsHasVggPic false.
         */
        fun fromUserInfo(userInfo: UserInfo): UserInfoHeaderUIModel  {
            // A null avatar throws here through the !!; a null wearTitles list is passed on as
            // null, while a five-entry list keeps indices 0 to 2.
            return UserInfoHeaderUIModel(
                uid = userInfo.uid,
                isLiving = userInfo.inRoom?.valid == true,
                headwearUrl = userInfo.headwearUrl,
                isHasVggPic = userInfo.isHasVggPic,
                guardianAvatarUrl = userInfo.cpUser?.avatar,
                guardianHeadwearUrl = userInfo.cpUser?.headwearUrl,
                guardianIsHasVggPic = userInfo.cpUser?.isHasVggPic ?: false,
                guardianUId = userInfo.cpUser?.uid,
                userWornMedalsColumnUIModel = UserWornMedalsTitlesColumnUIModel.fromMedalWearInfo(
                    // only the first three worn titles are shown
                    userInfo.wearTitles
                        ?.filterIndexed { index, _ -> index < 3 }
                ),
                avatar = userInfo.avatar!!
            )
        }
    }
}
