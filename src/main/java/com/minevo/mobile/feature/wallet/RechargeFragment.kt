/*
 * Shows the wallet's recharge tab. A RechargeDelegate renders the products and top-up banners
 * loaded by the presenter and forwards the chosen product to setChargeBean from the billing base
 * class, and the recharge button calls startGooglePay. The balance text is refreshed through the
 * hosting WalletActivity at start and after each completed purchase, and also whenever an
 * onWalletInfoUpdate broadcast carries wallet info.
 */
package com.minevo.mobile.feature.wallet

import app.wallet.ChargeView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.pelridor.erban.databinding.FragmentChargeBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.bean.BannerInfo
import com.pelridor.xchat_core.bean.ChargeBean
import com.pelridor.xchat_core.bean.WalletInfo
import com.pelridor.xchat_core.components.pay.IPayCoreClient
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.minevo.mobile.R
import com.minevo.mobile.feature.me.wallet.activity.BaseMvpBillingFragment
import com.minevo.mobile.feature.me.wallet.activity.WalletActivity
import com.minevo.mobile.feature.me.wallet.presenter.ReChargePresenter

@CreatePresenter(ReChargePresenter::class)
class RechargeFragment : BaseMvpBillingFragment<ChargeView, ReChargePresenter>(),
    ChargeView {

    private val binding by viewBinding(FragmentChargeBinding::bind)

    private val rechargeDelegate by lazy {
        RechargeDelegate(binding).also {
            lifecycle.addObserver(it)
        }
    }

    override fun needSetupStatusBar(statusBarHeight: Int): Boolean {
        return false
    }

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_charge
    }

    /**
     * Both presenter loads start here, and their results arrive in showChargeList and
     * showBannerList. The balance request is made only while the fragment has an activity.
     */
    override fun initiate() {
        rechargeDelegate.setOnChargeSelected {
            setChargeBean(it)
        }
        initView()
        mvpPresenter.loadChargeList(1)
        mvpPresenter.loadTopUpBanners()
        (activity as WalletActivity?)?.loadWalletBalance()
    }

    private fun initView() {
        binding.btnRecharge.setOnClickListener {
            startGooglePay()
        }
    }

    /**
     * Instead of reloading the balance itself, the fragment asks the hosting WalletActivity to do
     * it.
     */
    override fun onPurchaseComplete() {
        super.onPurchaseComplete()
        (activity as WalletActivity?)?.loadWalletBalance()
    }

    override fun showBannerList(bannerList: List<BannerInfo>) {
        rechargeDelegate.setBannerList(bannerList)
    }

    /**
     * An empty list returns early, so products already shown stay in place.
     */
    override fun showChargeList(chargeBeanList: List<ChargeBean>) {
        if (chargeBeanList.isEmpty()) {
            return
        }
        rechargeDelegate.setProductData(chargeBeanList)
    }

    /**
     * After billing disconnects, a WalletActivity host is asked to check its retain popup; the
     * safe cast skips this for other hosts.
     */
    override fun onBillingDisconnected() {
        super.onBillingDisconnected()
        (activity as? WalletActivity)?.checkRetainPopup()
    }

    override fun getUserWalletInfoFail(error: String) {
        toast(error)
    }

    /**
     * Handles the onWalletInfoUpdate broadcast, such as the one RechargeDialogFragment sends. A
     * null payload leaves the displayed balance unchanged.
     */
    @CoreClient(coreClientClass = IPayCoreClient::class)
    fun onWalletInfoUpdate(walletInfo: WalletInfo?) {
        walletInfo?.let {
            showGoldBalance(it.goldNumFormatted)
        }
    }

    /**
     * The formatted string is shown as is, without being parsed.
     */
    fun showGoldBalance(goldNumFormatted: String) {
        binding.balanceTextView.text = goldNumFormatted
    }

    companion object {
        @JvmStatic
        fun newInstance() = RechargeFragment()
    }
}
