/*
 * Holds one VIP user row for the online-users list and builds it either from random sample data or
 * from a UserInfo. fromUserInfo copies the user's uid, shortened nickname, avatar, age and vipId,
 * and turns the numeric gender code into a GenderType.
 */
package com.minevo.mobile.feature.onlineusers.childview.vipuserlist

import com.mooveit.library.Fakeit
import com.pelridor.xchat_core.bean.UserInfo
import com.minevo.mobile.feature.filteroptional.GenderType
import uimodel.ImageUIModel

internal data class OnlineUsersVipBodyItemUIModel(
    val uid: Long,
    val nickname: String,
    val imageUIModel: ImageUIModel,
    val genderType: GenderType,
    val age: Int,
    val vipLevel: Int,
) : VipUserListItem {

    companion object {

        /**
         * Values are random: vipLevel falls in 1..6 and age in 1..100, both inclusive. The uid is
         * the current time in milliseconds, so two calls within the same millisecond produce equal
         * uids.
         */
        fun createRandom(): OnlineUsersVipBodyItemUIModel {
            return OnlineUsersVipBodyItemUIModel(
                nickname = Fakeit.name().firstName(),
                imageUIModel = ImageUIModel.createRandom(),
                vipLevel = (1..6).random(),
                genderType = GenderType.Female,
                age = (1..100).random(),
                uid = System.currentTimeMillis()
            )
        }

        fun fromUserInfo(it: UserInfo): OnlineUsersVipBodyItemUIModel {
            return OnlineUsersVipBodyItemUIModel(
                uid = it.uid,
                nickname = it.ellipsizeNick,
                imageUIModel = ImageUIModel.create(it.avatar),
                genderType = when (it.gender) {
                    // Each branch parses the enum's apiParam as an Int. The !! throws if that
                    // param is null, and toInt throws if it is not numeric.
                    GenderType.Female.apiParam!!.toInt() -> GenderType.Female
                    GenderType.Male.apiParam!!.toInt() -> GenderType.Male
                    else -> GenderType.Female
                },
                age = it.age,
                vipLevel = it.vipId
            )
        }
    }
}
