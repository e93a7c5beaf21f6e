/*
 * Balance row model. fromUserAndWallet ignores userInfo, always uses the gold icon with
 * isSpeciallyUser false, and throws NullPointerException when goldNumFormatted is null.
 */
package com.minevo.mobile.view

import androidx.annotation.DrawableRes
import com.pelridor.xchat_core.bean.UserInfo
import com.pelridor.xchat_core.bean.WalletInfo
import com.minevo.mobile.R

data class MineIncomeUIModel(
    val isSpeciallyUser: Boolean,
    @DrawableRes val balanceIconDrawableRes: Int,
    val balanceFormatted: String,
) {

    companion object {

        fun fromUserAndWallet(userInfo: UserInfo, walletInfo: WalletInfo): MineIncomeUIModel =
            MineIncomeUIModel(
                isSpeciallyUser = false,
                balanceIconDrawableRes = R.drawable.ic_charge_gold,
                balanceFormatted = walletInfo.goldNumFormatted!!
            )
    }

}
