/*
 * Recharge screen that lists charge items, starts a purchase through startGooglePay when a child
 * view of an item is clicked, and shows the gold balance. initiate sets up the list and asks
 * ReChargePresenter for the charge list. The result arrives in onItemsLoaded, which replaces the
 * adapter's data. Balance updates come through onWalletInfoUpdate, marked as an IPayCoreClient
 * callback, and are written to the gold count text.
 */
package com.minevo.mobile.ui.wallet

import android.view.View
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelridor.erban.databinding.FragmentChargeBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.components.pay.IPayCoreClient
import com.pelridor.xchat_core.bean.ChargeBean
import com.pelridor.xchat_core.bean.WalletInfo
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.minevo.mobile.R
import com.minevo.mobile.ui.me.wallet.activity.BaseMvpBillingFragment
import com.minevo.mobile.ui.me.wallet.adapter.ChargeAdapter
import com.minevo.mobile.ui.me.wallet.presenter.ReChargePresenter
import recharge.RechargeCoreClient
import recharge.RechargeView
import analytics.AnalyticsTracker

@CreatePresenter(ReChargePresenter::class)
class RechargeFragment : BaseMvpBillingFragment<RechargeView, ReChargePresenter>(), BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Resolved from the fragment's view, so binding can only be used while that view exists.
     */
    private val binding by viewBinding(FragmentChargeBinding::bind)

    override fun getRootLayoutId(): Int = R.layout.fragment_charge

    private val chargeAdapter = ChargeAdapter()

    override fun initiate() {
        initView()
        mvpPresenter!!.loadChargeList(1)
    }

    private fun initView() {
        binding.recyclerView.adapter = chargeAdapter
        chargeAdapter.onItemChildClickListener = this

        // The first-recharge banner reports whether it should be shown.
        binding.firstRecharge.setOnStateChangedListener { visible ->
            binding.firstRecharge.isVisible = visible
        }

    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        // The event is tracked for every child click, before checking whether the position holds a
        // ChargeBean.
        AnalyticsTracker.track("click_recharge")
        adapter.getItem(position)?.let {
            if (it is ChargeBean) {
                // The selected bean is stored in the inherited chargeBean field before
                // startGooglePay is called.
                chargeBean = it
                startGooglePay()
            }
        }
    }

    override fun onPayCompleted() {
        super.onPayCompleted()
    }

    @CoreClient(coreClientClass = RechargeCoreClient::class)
    fun onRefreshNotes() {

    }

    @CoreClient(coreClientClass = IPayCoreClient::class)
    fun onWalletInfoUpdate(walletInfo: WalletInfo?) {
        // A null wallet update is ignored and leaves the previous gold text on screen.
        walletInfo?.let {
            setGoldNum(it.goldNumFormatted)
        }
    }

    fun setGoldNum(goldNumFormatted: String) {
        binding.goldNumTextView.text = goldNumFormatted
    }

    override fun onItemsLoaded(chargeBeanList: List<ChargeBean>) {
        chargeAdapter.setNewData(chargeBeanList)
    }

    override fun getUserWalletInfoFail(error: String) {
        toast(error)
    }

    companion object {
        @JvmStatic
        fun newInstance(): RechargeFragment = RechargeFragment()
    }
}
