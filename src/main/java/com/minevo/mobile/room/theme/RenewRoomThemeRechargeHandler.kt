/*
 * Click action that closes the renew dialog first and then shows a new coin recharge dialog on the
 * given FragmentManager under a fixed tag.
 */
package com.minevo.mobile.room.theme

import androidx.fragment.app.FragmentManager
import com.minevo.mobile.feature.me.wallet.dialog.RechargeCoinsDialog
import com.minevo.mobile.room.theme.renew.RenewRoomThemeDialog

internal class RenewRoomThemeRechargeHandler(
    private val dialog: RenewRoomThemeDialog,
    private val fm: FragmentManager
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        RechargeCoinsDialog.newInstance().show(fm, "RechargeCoinsDialog")
    }
}
