/*
 * Holds what the tags renderer needs: the label list, a self flag, and the user's uid and nick.
 * The companion factory copies the uid and nick from a UserInfo.
 */
package com.minevo.mobile.view

import com.pelridor.xchat_core.bean.UserInfo

data class PersonalityTagsUIModel(
    val allLabelsList: List<String>,
    val isMySelf: Boolean,
    val userID: Long,
    val nickname: String,
) {

    companion object {
        fun fromUserInfo(
            allLabels: List<String>?,
            isMySelf: Boolean,
            userInfo: UserInfo,
        ): PersonalityTagsUIModel {
            // A null label list becomes an empty ArrayList, so allLabelsList is never null.
            val labels = allLabels ?: ArrayList()

            return PersonalityTagsUIModel(labels, isMySelf, userInfo.uid, userInfo.nick)
        }
    }
}
