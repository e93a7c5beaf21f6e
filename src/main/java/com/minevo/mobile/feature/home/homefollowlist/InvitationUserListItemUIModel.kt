/*
 * Holds the fields CountryRoundTagViewHolder reads for one invitation row and builds them either
 * from a Recommend bean or from random sample data.
 */
package com.minevo.mobile.feature.home.homefollowlist

import com.mooveit.library.Fakeit
import com.pelridor.xchat_core.bean.Recommend
import uimodel.ImageUIModel

data class InvitationUserListItemUIModel(
    val subtitle: String?,
    val title: String,
    val avatar: String,
    val isOnline: Boolean,
    val inLiveVideo: Boolean,
    val uid: Long

) {

    /**
     * Written out explicitly; it lists the same six properties in declaration order.
     */
    override fun toString(): String {
        return "InvitationUserListItemUIModel(subtitle=$subtitle, title=$title, avatar=$avatar, isOnline=$isOnline, inLiveVideo=$inLiveVideo, uid=$uid)"
    }

    companion object {
        fun createRandom(): InvitationUserListItemUIModel {
            return InvitationUserListItemUIModel(
                uid = System.currentTimeMillis(),
                subtitle = arrayOf(null, "").random(),
                title = Fakeit.lorem().words(),
                avatar = ImageUIModel.createRandom().imageUrl.orEmpty(),
                isOnline = (0..1).random() == 1,
                inLiveVideo = (0..1).random() == 1
            )
        }

        fun fromRecommend(it: Recommend): InvitationUserListItemUIModel {
            val uid = it.uid
            val title = it.nick
            val subtitle = it.signature
            val avatar = it.avatar
            val isOnline = it.valid
            // Both isOnline and inLiveVideo come from valid, so for mapped items the two flags
            // always match.
            val inLiveVideo = it.valid
            return InvitationUserListItemUIModel(subtitle ,title, avatar, isOnline, inLiveVideo, uid)
        }
    }
}
