/*
 * Mavericks state with two independently loaded values, first-recharge data and wallet info, both
 * Uninitialized until something sets them.
 */
package com.minevo.mobile.feature.me.wallet.vm

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.pelridor.xchat_core.bean.WalletInfo

data class RechargeCoinsState(
    val firstRecharge: Async<FirstRechargeState> = Uninitialized,
    val walletInfo: Async<WalletInfo> = Uninitialized
) : MavericksState
