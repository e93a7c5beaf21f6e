/*
 * Holds the four inputs the blurred placeholder needs and builds them from a queue entry and room
 * type. Value equality over all four fields lets two models be compared.
 */
package com.minevo.mobile.room.avroom.widget.micro

import com.pelridor.xchat_core.bean.RoomQueueInfo
import com.minevo.mobile.utils.Dimens

class MicPlaceholderUiModel(
        val avatarUrl: String?,
        val isOnlyAudio: Boolean,
        val radius: Int,
        val centeredAvatarSize: Int
) {
    companion object Factory {

        /**
         * A null queueInfo gives a null URL and isOnlyAudio false. Room type 4 gets a 7 dp radius
         * and purchasableItemWidth; every other type gets radius 0, which skips rounding, and
         * mediumAvatarSize.
         */
        fun createFrom(queueInfo: RoomQueueInfo?, roomType: Int): MicPlaceholderUiModel {
            val avatarUrl = queueInfo?.mChatRoomMember?.avatar
            val isOnlyAudio = queueInfo?.mRoomMicInfo?.isAudioUpMic ?: false
            val radius = if (roomType == 4) Dimens.dpToPx(7) else 0
            val centeredAvatarSize = if (roomType == 4)
                Dimens.purchasableItemWidth
            else
                Dimens.mediumAvatarSize
            return MicPlaceholderUiModel(avatarUrl, isOnlyAudio, radius, centeredAvatarSize)
        }
    }

    override fun equals(other: Any?): Boolean {
        // Fields are compared in declaration order; any mismatch returns false, and falling
        // through returns true.
        when {
            this === other -> return true
            other !is MicPlaceholderUiModel -> return false
            avatarUrl != other.avatarUrl -> return false
            isOnlyAudio != other.isOnlyAudio -> return false
            radius != other.radius -> return false
            centeredAvatarSize != other.centeredAvatarSize -> return false
        }
        return true
    }

    override fun hashCode(): Int {
        // A null URL contributes 0; each further field is folded in with the usual multiply-by-31.
        var result = avatarUrl?.hashCode() ?: 0
        result = 31 * result + isOnlyAudio.hashCode()
        result = 31 * result + radius.hashCode()
        result = 31 * result + centeredAvatarSize.hashCode()
        return result
    }

    override fun toString(): String {
        return "MicPlaceholderUIModel(avatarUrl=$avatarUrl, isOnlyAudio=$isOnlyAudio, radius=$radius, centeredAvatarSize=$centeredAvatarSize)"
    }
}
