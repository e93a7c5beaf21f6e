/*
 * Holds up to three avatar images taken from a week-star rank response. Equality is based on that
 * list, so models built from equal responses compare equal.
 */
package com.minevo.mobile.room.gift.weekstargiftlabelview

import com.pelridor.xchat_core.bean.ActivityHtmlGetWeekStarRankResponse
import uimodel.ImageUIModel

internal class WeekStarGiftLabelUiModel(val avatarImageUIModels: List<ImageUIModel>?) {
    companion object {
        /**
         * A null response or a null gift list gives a null avatar list. Each gift adds one entry:
         * its top receiver's avatar, or null if it has no ranks. For example, five gifts give five
         * entries, and only the first three are kept as a subList view.
         */
        fun fromResponse(response: ActivityHtmlGetWeekStarRankResponse?): WeekStarGiftLabelUiModel {
            // 每个礼物取收礼榜第一名的头像，最多保留三个
            val avatarImageUIModels =
                (response?.gifts)
                    ?.run { map { it.receiveRanks?.firstOrNull()?.avatar } }
                    ?.run { map(ImageUIModel.Companion::fromUrl) }
                    ?.run { if (this.size > 3) this.subList(0, 3) else this }

            return WeekStarGiftLabelUiModel(avatarImageUIModels)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeekStarGiftLabelUiModel) return false

        if (avatarImageUIModels != other.avatarImageUIModels) return false

        return true
    }

    override fun hashCode(): Int {
        return avatarImageUIModels?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "WeekStarGiftLabelUIModel(avatarImageUIModels=$avatarImageUIModels)"
    }
}
