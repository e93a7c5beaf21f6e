/*
 * Display model for a followed-user row shown by NewRoomsViewHolder, built either from a Recommend
 * bean or as random sample data. fromRecommend copies the nick, signature, avatar and uid and
 * gives the image the avatar placeholder. It turns valid into an alpha of 1 or 0 for the online
 * indicator and takes the room uid and type only when userInRoom is present.
 */
package com.minevo.mobile.feature.home.homefollowlist

import com.mooveit.library.Fakeit
import com.pelridor.xchat_core.bean.Recommend
import com.minevo.mobile.R
import uimodel.ImageUIModel

data class HomeFollowListItemUIModel(
    val subtitle: String?,
    val title: String,
    val imageUIModel: ImageUIModel,
    val enabledOnlineView: Float,
    val inLiveVideo: Boolean,
    val uid: Long,
    val roomInfoUid: Long?,
    val roomInfoType: Int?,
) {

    companion object {

        fun createRandom(): HomeFollowListItemUIModel {
            return HomeFollowListItemUIModel(
                subtitle = Fakeit.lorem().word(),
                title = Fakeit.lorem().words(),
                imageUIModel = ImageUIModel.createRandom(),
                enabledOnlineView = if ((0..1).random() == 1) 1f else 0f,
                inLiveVideo = (0..1).random() == 1,
                uid = System.currentTimeMillis(),
                roomInfoUid = System.currentTimeMillis(),
                roomInfoType = 9
            )
        }

        fun fromRecommend(itemUIModel: Recommend): HomeFollowListItemUIModel {
            val uid = itemUIModel.uid
            val title = itemUIModel.nick
            val imageUIModel = ImageUIModel.fromUrl(itemUIModel.avatar).apply {
                placeholder = R.drawable.ic_user_avatar_placeholder
            }
            val subtitle = itemUIModel.signature
            val enabledOnlineView = if (itemUIModel.valid) 1f else 0f
            val inLiveVideo = itemUIModel.inRoom
            // Null when userInRoom is null, in which case both room fields stay null.
            val roomInfoUid = itemUIModel.userInRoom?.uid
            val roomInfoType = itemUIModel.userInRoom?.type
            return HomeFollowListItemUIModel(subtitle ,title, imageUIModel, enabledOnlineView, inLiveVideo, uid, roomInfoUid, roomInfoType)
        }
    }
}
