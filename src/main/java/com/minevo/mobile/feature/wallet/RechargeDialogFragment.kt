/*
 * Shows a recharge pane inside a dialog. A RechargeDialog delegate renders the product list loaded
 * by the presenter and passes the user's pick to setChargeBean from the billing base class, and
 * the recharge button calls startGooglePay. After a purchase completes, the fragment logs
 * analytics events, broadcasts a wallet change through CoreManager and asks the presenter for
 * fresh wallet info. That info is then shown by an enclosing RechargeCoinsDialog and broadcast
 * again to pay clients.
 */
package com.minevo.mobile.feature.wallet

import androidx.core.os.bundleOf
import analytics.EventTracker
import app.wallet.ChargeView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.pelridor.erban.databinding.FragmentDialogRechargeBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.bean.BannerInfo
import com.pelridor.xchat_core.bean.ChargeBean
import com.pelridor.xchat_core.bean.WalletInfo
import com.pelridor.xchat_core.components.pay.IPayCoreClient
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.feature.me.wallet.activity.BaseMvpBillingFragment
import com.minevo.mobile.feature.me.wallet.activity.RechargeDialog
import com.minevo.mobile.feature.me.wallet.dialog.RechargeCoinsDialog
import com.minevo.mobile.feature.me.wallet.presenter.ReChargePresenter

@CreatePresenter(ReChargePresenter::class)
class RechargeDialogFragment : BaseMvpBillingFragment<ChargeView, ReChargePresenter>(),
    ChargeView {

    private val binding by viewBinding(FragmentDialogRechargeBinding::bind)

    // Suffix for the success event; falls back to an empty string when absent
    private val analyticsEvent: String by lazy {
        // A missing argument, a stored null (from newInstance() with no argument) or a non-String
        // value all give the empty string.
        arguments?.get("analyticsEvent") as? String ?: ""
    }

    /**
     * The delegate is created on first use, which also registers it once as a lifecycle observer.
     * First use happens in initiate, so the view binding must already be available by then.
     */
    private val rechargeDelegate by lazy {
        RechargeDialog(binding).also {
            lifecycle.addObserver(it)
        }
    }

    override fun needSetupStatusBar(statusBarHeight: Int): Boolean {
        return false
    }

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_dialog_recharge
    }

    /**
     * The selection callback is wired before the first load, so the delegate already exists and
     * can report picks once products arrive.
     */
    override fun initiate() {
        rechargeDelegate.setOnChargeSelected {
            setChargeBean(it)
        }
        initView()
        mvpPresenter.loadChargeList(1)
    }

    private fun initView() {
        binding.btnRecharge.setOnClickListener {
            EventTracker.logEvent("giftpanel_recharge_click_1590")
            startGooglePay()
        }
    }

    override fun onPurchaseComplete() {
        super.onPurchaseComplete()
        EventTracker.logEventWithParams(
            "giftpanel_recharge_succeed_1590",
            bundleOf("product" to getChargeBean()?.changeGoldRate)
        )
        // The second event is sent only when a suffix was given. For example, newInstance("shop")
        // logs recharge_popup_succeed_event_shop with the same product value as the first event.
        if (analyticsEvent.isNotBlank()) {
            EventTracker.logEventWithParams(
                "recharge_popup_succeed_event_" + analyticsEvent,
                bundleOf("product" to getChargeBean()?.changeGoldRate)
            )
        }
        CoreManager.notifyClients(IPayCoreClient::class.java, "onWalletInfoByGameUpdate", "update")
        mvpPresenter.loadWalletInfo()
    }

    /**
     * Only a RechargeCoinsDialog parent receives the formatted gold balance; under any other
     * parent that step is skipped.
     */
    override fun setupUserWalletBalance(walletInfo: WalletInfo) {
        (parentFragment as? RechargeCoinsDialog)?.updateGoldBalance(walletInfo.goldNumFormatted)
        // The broadcast goes out whatever the parent is, under the method name that
        // RechargeFragment annotates as an IPayCoreClient handler.
        CoreManager.notifyClients(IPayCoreClient::class.java, "onWalletInfoUpdate", walletInfo)
    }

    override fun showBannerList(bannerList: List<BannerInfo>) {
    }

    override fun showChargeList(chargeBeanList: List<ChargeBean>) {
        // An empty list returns early, leaving any products the delegate already shows.
        if (chargeBeanList.isEmpty()) {
            return
        }
        rechargeDelegate.setProductData(chargeBeanList)
    }

    override fun onBillingDisconnected() {
        super.onBillingDisconnected()
    }

    override fun getUserWalletInfoFail(error: String) {
        toast(error)
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun newInstance(analyticsEvent: String? = null) = RechargeDialogFragment().apply {
            // A null argument is stored as a null entry, which analyticsEvent turns into an empty
            // suffix.
            arguments = bundleOf("analyticsEvent" to analyticsEvent)
        }

    }
}
