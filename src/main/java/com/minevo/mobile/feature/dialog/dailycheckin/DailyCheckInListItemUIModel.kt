/*
 * Maps one SignMission into the model for a day cell. The image comes from giftUrl, giftNum is "x"
 * plus silvercoinNum (x0 when null), and the title is left empty.
 */
package com.minevo.mobile.feature.dialog.dailycheckin

import com.pelridor.xchat_core.bean.SignMission
import uimodel.ImageUIModel

data class DailyCheckInListItemUIModel(
    val imageUIModel: ImageUIModel,
    val title: String,
    val isCheckIn: Boolean,
    val indexOfDay: Int,
    val giftNum: String,
    val isCheckInCompleteOfDay: Boolean
) {

    companion object {

        fun fromMission(
            indexed: Int,
            currentSignDay: Int,
            signStatus: Boolean,
            signMission: SignMission
        ): DailyCheckInListItemUIModel {
            // With currentSignDay 3, days 1 to 3 count as checked in. Only day 3 can be complete,
            // and only when signStatus is true.
            return DailyCheckInListItemUIModel(
                ImageUIModel.fromUrl(signMission.giftUrl),
                "",
                indexed <= currentSignDay,
                indexed,
                "x${signMission.silvercoinNum ?: 0}",
                currentSignDay > 0 && indexed == currentSignDay && signStatus
            )
        }
    }
}
