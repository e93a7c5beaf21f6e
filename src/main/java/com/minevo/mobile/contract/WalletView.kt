/*
 * View contract with one callback that receives wallet info for display.
 */
package com.minevo.mobile.contract

import com.pelridor.erban.libcommon.base.IMvpBaseView
import com.pelridor.xchat_core.bean.WalletInfo

interface WalletView : IMvpBaseView {

    fun showWallet(info: WalletInfo)

}
