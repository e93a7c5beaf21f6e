/*
 * Holds the display fields of one visitor row and builds them from a visitor record.
 */
package com.minevo.mobile.feature.likedmeofuserlist

import com.pelridor.xchat_core.bean.UserVisitorRecordListItem

data class LikedMeOfUserListItem(
    val gender: Int,
    val avatar: String,
    val vipOfLoggedUser: Boolean,
    val createDate: Long,
    val nickname: String,
    val uid: Long,
    val visitsCount: Int,
) {

    /**
     * The label and field names here are written by hand, so renaming a property does not change
     * this output.
     */
    override fun toString(): String {
        return "LikedMeOfUserListItemUIModel(gender=" + gender + ", avatar=" + avatar + ", isVipOfLoggedUser=" + vipOfLoggedUser +
            ", createDate=" + createDate + ", nickname=" + nickname + ", uid=" + uid + ", visitsCount=" + visitsCount + ")"
    }

    companion object {

        /**
         * Maps nick to nickname, targetUid to uid and visitorCount to visitsCount; vipOfLoggedUser
         * comes from the record's isVipOfLoggedUser, so callers must set that flag before
         * converting.
         */
        fun fromVisitorRecord(userVisitorRecordListItem: UserVisitorRecordListItem): LikedMeOfUserListItem {
            return userVisitorRecordListItem.run {
                LikedMeOfUserListItem(
                    gender = gender,
                    avatar = avatar,
                    vipOfLoggedUser = isVipOfLoggedUser,
                    createDate = createDate,
                    nickname = nick,
                    uid = targetUid,
                    visitsCount = visitorCount,
                )
            }
        }
    }
}
