/*
 * Holds the data one hot-room list item shows, and builds it from a HomeRoom through the companion
 * mapper. The mapper picks the Arabic or default frame URL and tag name by layout direction, tries
 * to decrypt the frame URL, and maps the tag string to a RoomTag. It sets fields it has no data
 * for to null or false. The var fields position, havaRecommend, isRecommendList and showTop keep
 * their defaults here; HotRoomItemView reads them to pick a rank icon.
 */
package com.minevo.mobile.feature.home.comeacross

import app.storage.DesCrypto
import uimodel.ImageUIModel
import com.pelridor.xchat_core.bean.HomeRoom
import com.minevo.mobile.utils.RtlUtils

/**
 * As a data class, equals, hashCode and copy cover every constructor field, including the var
 * fields changed after mapping.
 */
data class HotRoomItemUIModel(
    val uid: Long,
    val roomId: Long,
    val title: String,
    val description: String?,
    val roomFrameUrl: String,
    val tag: RoomTag,
    val activityImageUIModel: ImageUIModel? = null,
    val popularity: Long = 0,
    val country: String? = null,
    val roomLevelMedalImageUIModel: ImageUIModel?,
    val showTitleType: Int?,

    val memberType: Int?,
    val roomPwd: String?,
    val tagId: Int,
    val isShowLuckyBagIcon: Boolean,
    val roomType: Int?,
    val region: Int,
    val recomType: Int,
    val anchorLv: Int,
    var position: Int = -1,
    var havaRecommend: Boolean = false,
    var isRecommendList: Boolean = false,
    val tagPict: String?,
    val tagName: String?,
    var showTop: Boolean = true,
    // roomPkStatus 1：进行中
    var roomPkStatus: Int,
    var hasFhd: Boolean,
    val isAvatarGif: Boolean,
    val frameUrl: String,
    val hasFrameVggPic: Boolean,
    // 0：无特效框 1：有特效框
    var frameState: Int = 0
) : BaseItemUIModel {
    companion object HomeRoomMapper {

        fun toUiModel(room: HomeRoom): HotRoomItemUIModel {
            // Only "Sing" maps to RoomTag.Sing; "Friend", null and any other string all fall back
            // to RoomTag.Friend.
            val type = room.roomTag
            // In a right-to-left layout frameUrlAr is used, and the same check later picks
            // roomTagAr over roomTagEn for tagName.
            var frameUrl = if (RtlUtils.isRtl()) room.frameUrlAr else room.frameUrl
            try {
                // If decryption throws, frameUrl keeps the raw value chosen above, so an
                // unencrypted URL still reaches the model.
                frameUrl = DesCrypto.decrypt(frameUrl, DesCrypto.KEY)
            } catch (e: Exception) {
                // 解密失败时保留原地址
            }
            // title must be non-null or the !! throws. frameState is 1 only when the final
            // frameUrl is non-blank and hasFrameVggPic is true, e.g. a blank URL with
            // hasFrameVggPic true gives 0.
            return HotRoomItemUIModel(
                uid = room.uid,
                roomId = room.roomId,
                title = room.title!!,
                description = if (room.roomDesc.isNullOrBlank()) null else room.roomDesc,
                roomFrameUrl = room.avatar?:"",
                tag = when (type) {
                    "Friend" -> RoomTag.Friend
                    "Sing" -> RoomTag.Sing
                    else -> RoomTag.Friend
                },
                popularity = room.onlineNum.toLong(),
                country = room.countryInfo?.countryShort,
                roomLevelMedalImageUIModel = null,
                showTitleType = null,
                memberType = null,
                roomPwd = room.roomPwd,
                tagId = room.tagId,
                isShowLuckyBagIcon = false,
                roomType = room.type,
                region = room.region,
                recomType = room.recomType,
                anchorLv = room.anchorLv,
                tagPict = room.tagPict,
                tagName = if (RtlUtils.isRtl()) room.roomTagAr else room.roomTagEn,
                roomPkStatus = room.roomPkStatus,
                hasFhd = room.isHasFhd,
                isAvatarGif = room.isAvatarGif,
                frameUrl = frameUrl ?: "",
                hasFrameVggPic = room.hasFrameVggPic ?: false,
                frameState = if (!frameUrl.isNullOrBlank() && room.hasFrameVggPic == true) 1 else 0
            )
        }
    }

    /**
     * A roomPkStatus of 1 means a PK is in progress; every other value counts as inactive.
     */
    fun isRoomPkActive() = roomPkStatus == 1
}
