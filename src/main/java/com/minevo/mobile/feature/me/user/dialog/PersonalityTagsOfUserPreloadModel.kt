/*
 * Carries what the personality-tags dialog shows: the tag list, the user's ID and nickname, and
 * whether they are the viewer. Factory.create only forwards its arguments to the constructor.
 */
package com.minevo.mobile.feature.me.user.dialog

data class PersonalityTagsOfUserPreloadModel(
    val tagList: List<String>,
    val userID: Long,
    val nickname: String,
    val isMySelf: Boolean,
) {
    companion object Factory {
        fun create(
            tagList: List<String>,
            userID: Long,
            nickname: String,
            isMySelf: Boolean,
        ) = PersonalityTagsOfUserPreloadModel(
            tagList,
            userID,
            nickname,
            isMySelf
        )
    }
}
