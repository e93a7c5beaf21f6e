/*
 * Turns a RedPackageInfo into the text fields for one receiver row: the nickname and lucky-bag ID
 * are copied as they are, and the total gold is converted to a string.
 */
package com.minevo.mobile.room.avroom.dialog.redpackage.dialog

import com.pelridor.xchat_core.bean.RedPackageInfo

/**
 * UI model for one red-packet receiver.
 */
data class RedPackageReceiveUIModel(
    val nick: String,
    val goldNum: String,
    val luckyBagsId: Long,
) {
    companion object {
        fun fromInfo(luckyBagInfo: RedPackageInfo): RedPackageReceiveUIModel {
            return RedPackageReceiveUIModel(
                nick = luckyBagInfo.nick,
                goldNum = luckyBagInfo.totalGold.toString(),
                luckyBagsId = luckyBagInfo.luckyBagsId
            )
        }
    }
}
