/*
 * Shows a two-page product screen, with pages for product types 1 and 2, whose layout is driven by
 * DressUpCommonBusinessDelegate. The launch extra products_type chooses the starting page, and a
 * later intent switches the page in onNewIntent. The balance string starts from the launch extra
 * and is refreshed from a wallet result or, when blank, from the presenter's wallet info; each
 * update is passed to the delegate. Presenter reports of an applied dress-up are forwarded to the
 * delegate as a headwear image or an SVGA animation.
 */
package com.minevo.mobile.ui.dressupmall.second

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.paging.PagingData
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.pelridor.erban.databinding.ActivityDressUpMallCommonBinding
import com.pelridor.erban.libcommon.base.RoomDialogHelper
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.home.FriendUser
import com.pelridor.xchat_core.bean.WalletInfo
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.extend.registerForResult
import com.minevo.mobile.ui.dressupmall.DressUpCommonBusinessDelegate
import com.minevo.mobile.ui.dressupmall.DressUpMallPresenter
import com.minevo.mobile.ui.dressupmall.DressUpMallView
import com.minevo.mobile.ui.dressupmall.listener.DressUpSelectListener
import com.minevo.mobile.ui.dressupmall.module.UserDressUp
import com.minevo.mobile.ui.dressupmall.user.UserDressUpActivity
import com.minevo.mobile.ui.me.wallet.activity.WalletActivity
import dressup.DressUpProductItem
import dressup.PurchaseInfo
import loading.LoadingHelper

@CreatePresenter(DressUpMallPresenter::class)
class DressUpMallSecondActivity : BaseMvpActivity<DressUpMallView, DressUpMallPresenter>(),
    DressUpMallView, DressUpSelectListener {

    /**
     * Shared by the title-bar action, the wallet result and onWalletInfoLoaded; the latest value
     * wins.
     */
    lateinit var balanceFormatted: String

    private val binding by viewBinding(ActivityDressUpMallCommonBinding::bind)

    private lateinit var dressUpCommonDelegate: DressUpCommonBusinessDelegate

    /**
     * Wallet results go to onWalletResult.
     */
    private val walletLauncher = registerForResult { onWalletResult(it) }

    companion object {

        /** Launch */
        @JvmStatic
        fun start(context: Context, productsType: Int, balanceFormatted: String) {
            val intent = Intent(context, DressUpMallSecondActivity::class.java)
            intent.putExtra("balance_formatted", balanceFormatted).putExtra("products_type", productsType)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        balanceFormatted = intent.getStringExtra("balance_formatted") ?: ""
        setContentView(R.layout.activity_dress_up_mall_common)
        val delegate = DressUpCommonBusinessDelegate(this, binding)
        // Once added, the delegate observes this activity's lifecycle.
        lifecycle.addObserver(delegate)
        val avatar = mvpPresenter.getAvatar()
        // A missing extra defaults to type 1.
        val productsType = intent.getIntExtra("products_type", 1)
        val balanceFormatted = this.balanceFormatted
        val fragments = arrayOf<Fragment>(
            DressUpProductsFragment.newInstance(1),
            DressUpProductsFragment.newInstance(2)
        )

        // Binds the avatar, the starting type, the balance and the two pages to the delegate.
        delegate.bind(
            avatar,
            productsType,
            balanceFormatted,
            true,
            arrayListOf(*fragments)
        )
        dressUpCommonDelegate = delegate

        // Both click handlers take the clicked view and ignore it.
        binding.titleBar.setOnRightBtnClickListener(::openUserDressUp)

        binding.walletEntry.setOnClickListener(::openWallet)

        // A blank balance asks the presenter for wallet info, which arrives in onWalletInfoLoaded
        // after the delegate has been set above.
        if (balanceFormatted.isBlank()) {
            mvpPresenter.loadWalletInfo()
        }
    }

    private fun openUserDressUp(view: View) {
        UserDressUpActivity.launch(this, balanceFormatted)
    }

    // 打开钱包获取最新余额
    private fun openWallet(view: View) {
        val activity: Activity = ActivityUtils.getTopActivity()
        val intent = Intent(activity, WalletActivity::class.java).putExtras(bundleOf())
        walletLauncher.launch(intent)
    }

    private fun onWalletResult(result: ActivityResult) {
        // Ignores cancelled returns. An empty or missing mall_to_wallet_success extra keeps the
        // current balance.
        if (result.resultCode != RESULT_OK) return
        val balance = result.data?.getStringExtra("mall_to_wallet_success") ?: ""
        if (balance.isNotEmpty()) {
            balanceFormatted = balance
            dressUpCommonDelegate.setBalance(balance)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        LogUtils.e("on new intent")
        // products_type is 1-based while pages are 0-based: type 2 selects page 1, and a missing
        // extra selects page 0.
        binding.viewPager.currentItem = intent.getIntExtra("products_type", 1) - 1
    }

    // DressUpMallView callbacks
    override fun onFriendsLoaded(items: List<FriendUser>) {}

    override fun onUserDressUpLoaded(items: List<UserDressUp>, selectedPosition: Int) {}

    override fun onListEmpty() {}

    override fun onProductsLoaded(items: List<Any>) {}

    override fun onGoodsPurchased(purchasedGoods: PurchaseInfo) {}

    override fun onDressUpApplied(url: String, isVgg: Boolean, dressUpType: Int, mode: Int, isNotForSale: Boolean) {
        // Skips the preview until onCreate has set the delegate. A dressUpType of 1 shows
        // headwear; any other value plays the SVGA.
        if (::dressUpCommonDelegate.isInitialized) {
            if (dressUpType == 1) {
                dressUpCommonDelegate.showHeadWear(url, isVgg)
            } else {
                dressUpCommonDelegate.playSvga(url)
            }
        }
    }

    override fun onDressUpCleared() {}

    override fun showLoading(view: View) = LoadingHelper.show(this, view)

    override fun showSwitchRoomDialog(roomId: Long, roomType: Int) = RoomDialogHelper.show(this, roomId, roomType)

    override fun onWalletInfoLoaded(info: WalletInfo) {
        // Unlike onDressUpApplied, this has no initialization check, so it relies on the delegate
        // being set in onCreate before the request.
        val goldNumFormatted = info.goldNumFormatted
        balanceFormatted = goldNumFormatted
        dressUpCommonDelegate.setBalance(balanceFormatted)
    }

    override fun onPagingDataLoaded(items: PagingData<DressUpProductItem>) {}
}
