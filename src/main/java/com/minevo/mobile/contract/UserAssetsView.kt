/*
 * View contract for asset screens. It receives dress-up items, wallet and purchase data, friends,
 * and both paged and plain item lists, plus a signal to hide loading.
 */
package com.minevo.mobile.contract

import androidx.paging.PagingData
import app.dressup.SecondProduct
import com.pelridor.erban.libcommon.base.IMvpBaseView
import com.pelridor.xchat_core.bean.FriendUser
import com.pelridor.xchat_core.bean.WalletInfo
import com.minevo.mobile.feature.dressupmall.module.UserDressUp

interface UserAssetsView : IMvpBaseView {

    fun showDressUps(items: List<UserDressUp>, selectedPosition: Int)

    fun showWallet(info: WalletInfo)

    fun showPurchasedGoods(purchasedGoods: app.dressup.PurchasedGoods)

    fun showPagedItems(items: PagingData<SecondProduct>)

    fun showFriends(items: List<FriendUser>)

    /**
     * Elements are untyped, so implementers must check each item's type themselves.
     */
    fun showItems(items: List<Any>)

    fun hideLoading()
}
