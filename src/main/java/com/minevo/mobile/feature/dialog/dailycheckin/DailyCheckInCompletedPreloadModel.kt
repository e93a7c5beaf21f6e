/*
 * Holds the gift image, name and type for the completed check-in dialog, built from a silver coin
 * receive response.
 */
package com.minevo.mobile.feature.dialog.dailycheckin

import com.pelridor.xchat_core.bean.SilverCoinReceiveSilverCoinResponse
import uimodel.ImageUIModel

data class DailyCheckInCompletedPreloadModel(
    val imageUIModel: ImageUIModel,
    val title: String,
    val giftType: Int,
) {

    companion object {

        /**
         * A null gift name becomes an empty title, while the gift URL and gift type pass through
         * unchanged.
         */
        fun fromResponse(response: SilverCoinReceiveSilverCoinResponse) =
            DailyCheckInCompletedPreloadModel(
                imageUIModel = ImageUIModel.fromUrl(response.giftUrl),
                title = response.giftName.orEmpty(),
                giftType = response.giftType
            )
    }
}
