/*
 * Builds the view state for the result shown after a red packet is opened, combining the packet's
 * info with the gold this user actually received.
 */
package com.minevo.mobile.room.avroom.dialog.redpackage.dialog

import com.pelridor.xchat_core.bean.RedPackageInfo
import com.minevo.mobile.R
import uimodel.ImageUIModel

/**
 * UI model for a received red-packet result.
 */
data class RedPackageReceivedUIModel(
    val luckyBagsId: Long,
    val bagType: String,
    val nick: String,
    val imageUIModel: ImageUIModel,
    val totalCoins: String,
    val receivedResultStr: Int,
) {
    companion object {
        fun fromInfo(luckyBagInfo: RedPackageInfo, receivedGold: Int): RedPackageReceivedUIModel {
            // A nickname longer than 15 characters keeps its first 15 plus "...", so a
            // 20-character nick shows as 18. The success text is chosen only when receivedGold is
            // above zero; 0 picks the fail text.
            return RedPackageReceivedUIModel(
                luckyBagsId = luckyBagInfo.luckyBagsId,
                bagType = luckyBagInfo.bagType,
                nick = if (luckyBagInfo.nick.length > 15) luckyBagInfo.nick.substring(0, 15) + "..." else luckyBagInfo.nick,
                imageUIModel = ImageUIModel.fromUrl(luckyBagInfo.avatar),
                totalCoins = "$receivedGold",
                receivedResultStr = if (receivedGold > 0) R.string.room_red_package_received_result_success else R.string.room_red_package_received_result_fail
            )
        }
    }
}
