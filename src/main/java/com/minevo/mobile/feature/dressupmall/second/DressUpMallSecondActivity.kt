/*
 * Hosts the second-level dress-up mall page for one product type, on the layout that
 * DressUpCommonBusinessDelegate drives. It reads the balance text and a 1-based product type from
 * the intent and hands both to the delegate. Product fragments call onPreview, which routes each
 * preview to the matching delegate display: VAP, headwear, SVGA or entrance. It also calls
 * onProductsTypeSelected when a list turns out empty. The balance text is refreshed from the
 * wallet launcher's result or from a presenter wallet fetch. The other UserAssetsView callbacks
 * are left empty.
 */
package com.minevo.mobile.feature.dressupmall.second

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.paging.PagingData
import app.dressup.PurchasedGoods
import app.dressup.SecondProduct
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.pelridor.erban.databinding.ActivityDressUpMallCommonBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.bean.FriendUser
import com.pelridor.xchat_core.bean.WalletInfo
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.contract.UserAssetsView
import com.minevo.mobile.contract.presenter.DressUpMallPresenter
import com.minevo.mobile.feature.dressupmall.DressUpCommonBusinessDelegate
import com.minevo.mobile.feature.dressupmall.listener.OnDressProductListener
import com.minevo.mobile.feature.dressupmall.module.UserDressUp
import com.minevo.mobile.feature.dressupmall.user.UserDressUpActivity
import com.minevo.mobile.feature.me.wallet.activity.WalletActivity

/**
 * 装扮商城二级页
 */
@CreatePresenter(DressUpMallPresenter::class)
class DressUpMallSecondActivity : BaseMvpActivity<UserAssetsView, DressUpMallPresenter>(), UserAssetsView, OnDressProductListener {

    /**
     * The extras keys must match what onCreate and onNewIntent read. productsType is 1-based: 1 is
     * headwear, 2 is the SVGA type and 4 is entrance, as onPreview shows.
     */
    companion object {

        @JvmStatic
        fun start(context: Context, productsType: Int, balanceFormatted: String) {
            context.startActivity(Intent(context, DressUpMallSecondActivity::class.java)
                .putExtra("balance_formatted", balanceFormatted)
                .putExtra("products_type", productsType)
            )
        }
    }

    private val binding: ActivityDressUpMallCommonBinding by viewBinding(ActivityDressUpMallCommonBinding::bind)
    private lateinit var dressUpCommonDelegate: DressUpCommonBusinessDelegate
    /**
     * Public, so DressUpProductsFragment can read the current balance when opening the user
     * dress-up page after a purchase.
     */
    lateinit var balanceFormatted: String
    /**
     * Only a non-empty balance string in the OK result replaces the stored text and the displayed
     * balance. A missing extra leaves both as they were.
     */
    private val walletLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            val formatted = it.data?.getStringExtra("mall_to_wallet_success") ?: ""
            if (formatted.isNotEmpty()) {
                balanceFormatted = formatted
                dressUpCommonDelegate.setBalance(formatted)
            }
        }
    }

    /**
     * The presenter's answer to loadWalletInfo. It updates both the stored text and the delegate's
     * display.
     */
    override fun showWallet(info: WalletInfo) {
        balanceFormatted = info.goldNumFormatted
        dressUpCommonDelegate.setBalance(balanceFormatted)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        balanceFormatted = intent.getStringExtra("balance_formatted") ?: ""
        setContentView(R.layout.activity_dress_up_mall_common)
        // The delegate observes this activity's lifecycle and is configured before any listener
        // can call into it. A missing products_type extra defaults to type 1.
        dressUpCommonDelegate = DressUpCommonBusinessDelegate(this, binding).apply {
            lifecycle.addObserver(this)
            setUserInfo(mvpPresenter.loginUserInfo)
            // The balance passed here may be blank. In that case the wallet fetch below later
            // fills it in through showWallet.
            bindData(mvpPresenter.avatar, intent.getIntExtra("products_type", 1), balanceFormatted, false)
        }
        binding.toolbar.setOnRightBtnClickListener {
            UserDressUpActivity.start(this, balanceFormatted)
        }
        binding.btnRecharge.setOnClickListener {
            walletLauncher.launch(Intent(ActivityUtils.getTopActivity(), WalletActivity::class.java).putExtras(bundleOf()))
        }
        // Without a balance passed in, fetch it from the wallet
        if (balanceFormatted.isBlank()) mvpPresenter.loadWalletInfo()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Converts the 1-based type to a 0-based pager page. For example, type 2 selects page 1.
        // The balance text is not re-read here.
        binding.viewPager2.setCurrentItem(intent.getIntExtra("products_type", 1) - 1)
    }

    override fun onPreview(url: String, isVgg: Boolean, vapUrl: String, isVap: Boolean, dressUpType: Int, mode: Int, isNotForSale: Boolean) {
        // VAP takes precedence over the type. Otherwise type 1 shows headwear, 2 plays SVGA and 4
        // loads the entrance. Any other type shows nothing. mode and isNotForSale are not used
        // here.
        when {
            isVap -> dressUpCommonDelegate.playVap(vapUrl)
            else -> when (dressUpType) {
                1 -> dressUpCommonDelegate.showHeadWear(url, isVgg)
                2 -> dressUpCommonDelegate.playSvga(url)
                4 -> dressUpCommonDelegate.loadEntrance(url)
            }
        }
    }

    override fun onProductsTypeSelected(productsType: Int) {
        // Called when a fragment's list is empty. Type 1 clears and hides the headwear view. Type
        // 4 shows the entrance. Other types change nothing.
        when (productsType) {
            1 -> {
                binding.userAvatarHeadWearView.clearViews()
                binding.userAvatarHeadWearView.headWearView.visibility = View.GONE
            }
            4 -> dressUpCommonDelegate.showEntrance()
        }
    }

    /**
     * The page gets its product data through its fragments, so these UserAssetsView callbacks stay
     * empty.
     */
    override fun showFriends(items: List<FriendUser>) {
    }

    override fun showDressUps(items: List<UserDressUp>, selectedPosition: Int) {
    }

    override fun showItems(items: List<Any>) {
    }

    override fun showPurchasedGoods(purchasedGoods: PurchasedGoods) {
    }

    override fun showPagedItems(items: PagingData<SecondProduct>) {
    }

    override fun hideLoading() {
    }
}
