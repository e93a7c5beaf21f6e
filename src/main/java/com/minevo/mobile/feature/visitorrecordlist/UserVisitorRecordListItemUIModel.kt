/*
 * Holds the fields one visitor-record row needs, copied from a UserVisitorRecordListItem by the
 * companion's fromListItem. The mapper reads the source item when it is called, so
 * isVipOfLoggedUser must already be set on that item, as the activity does just before mapping.
 */
package com.minevo.mobile.feature.visitorrecordlist

import com.pelridor.xchat_core.bean.UserVisitorRecordListItem

data class UserVisitorRecordListItemUIModel(
    val gender: Int,
    val avatar: String,
    val isVipOfLoggedUser: Boolean,
    val createDate: Long,
    val nickname: String, // 他的昵称（显示给vip用）
    val uid: Long, // 他的ID,
    val visitsCount: Int,
    val vipId: Int,
) {

    companion object Mapper {
        /**
         * Copies field by field with renames: nick becomes nickname, targetUid becomes uid and
         * visitorCount becomes visitsCount.
         */
        fun fromListItem(
            userVisitorRecordListItem: UserVisitorRecordListItem
        ): UserVisitorRecordListItemUIModel = UserVisitorRecordListItemUIModel(
            userVisitorRecordListItem.gender,
            userVisitorRecordListItem.avatar,
            userVisitorRecordListItem.isVipOfLoggedUser,
            userVisitorRecordListItem.createDate,
            userVisitorRecordListItem.nick,
            userVisitorRecordListItem.targetUid,
            userVisitorRecordListItem.visitorCount,
            userVisitorRecordListItem.vipId
        )
    }
}
