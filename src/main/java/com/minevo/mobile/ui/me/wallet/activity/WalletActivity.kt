/*
 * Hosts a two-tab wallet screen, with a recharge page and a withdraw page in a ViewPager and a tab
 * indicator that ViewPagerHelper keeps in step with it. The fragments are built when the activity
 * is constructed, so onCreate only wires them to the pager and asks the presenter for wallet info.
 * The presenter answers through setupUserWalletBalance. That method pushes the formatted balances
 * into whichever fragments are attached and stores the gold figure as the activity result. Later
 * resumes fetch again so the balances stay current.
 */
package com.minevo.mobile.ui.me.wallet.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import analytics.AnalyticsTracker
import com.pelridor.erban.databinding.ActivityWalletBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.BaseUrl
import com.pelridor.xchat_core.bean.TabInfo
import com.pelridor.xchat_core.bean.WalletInfo
import com.pelridor.xchat_core.user.VersionsCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.ui.me.bill.ui.AccountBillActivity
import com.minevo.mobile.ui.me.wallet.fragment.WithDrawFragment
import com.minevo.mobile.ui.me.wallet.presenter.ReChargePresenter
import com.minevo.mobile.ui.wallet.RechargeFragment
import com.minevo.mobile.ui.web.CommonWebViewActivity
import com.minevo.mobile.ui.widget.magicindicator.TabIndicatorAdapter
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import pager.FragmentTabAdapter
import payment.RechargeView

@CreatePresenter(ReChargePresenter::class)
class WalletActivity : BaseMvpActivity<RechargeView, ReChargePresenter>(),
    TabIndicatorAdapter.OnItemSelectListener,
    RechargeView {

    /**
     * Order matters here. Index 0 is the recharge page and index 1 the withdraw page, which
     * matches the tab order from mkTabList and the fixed indices read in setupUserWalletBalance.
     */
    private val mFragments: MutableList<Fragment> = ArrayList()

    private var binding: ActivityWalletBinding? = null
    private val bindingNonNull: ActivityWalletBinding get() = binding!!

    private fun mkTabList(): List<TabInfo> {
        return mutableListOf<TabInfo>().apply {
            add(TabInfo(1, getString(R.string.s_1500_coins)))
            add(TabInfo(2, getString(R.string.s_1500_income)))
        }
    }

    init {
        mFragments.add(RechargeFragment.newInstance())
        mFragments.add(WithDrawFragment.newInstance())
    }

    private var hasResumed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWalletBinding.inflate(layoutInflater)
        setContentView(bindingNonNull.root)

        AnalyticsTracker.logEvent("page_show_wallet")

        val isSpeUser = intent.getBooleanExtra("keyOfIsSpeciallyUser", false)

        val commonNavigator = CommonNavigator(this)
        commonNavigator.setAdapter(
            WalletTabAdapter(mkTabList()).apply {
                setIndicatorStartColor(R.color.color_8837FF)
                setIndicatorEndColor(R.color.color_8837FF)
                setNormalColorId(R.color.black)
                setSelectColorId(R.color.black)
                setTextSize(18)
                setOnItemSelectListener(this@WalletActivity)
            }
        )
        commonNavigator.setAdjustMode(true)
        bindingNonNull.magicIndicator.setNavigator(commonNavigator)

        bindingNonNull.viewPager.offscreenPageLimit = 2
        bindingNonNull.viewPager.adapter = FragmentTabAdapter(
            supportFragmentManager,
            mFragments
        )

        ViewPagerHelper.bind(
            bindingNonNull.magicIndicator,
            bindingNonNull.viewPager
        )

        if (isSpeUser) {
            // ViewPager clamps an index past the end to the last page. With two fragments (size 2)
            // this lands on position 1, the withdraw page.
            bindingNonNull.viewPager.currentItem = mFragments.size
        }

        back(bindingNonNull.titleBar)
        bindingNonNull.titleBar.setOnRightBtnClickListener { openAccountBill(it) }

        // The live-record title button is shown only when VersionsCore is available and its
        // liveDataDisplay flag is true; in every other case the title bar is left as inflated.
        if (!CoreManager.getCore(VersionsCore::class.java).let {
                it != null && it.getBooleanConfigData("liveDataDisplay")
            }) {
            // Do Nothing
        } else {
            bindingNonNull.titleBar.setRightTitleBtnVisibility(View.VISIBLE)
            bindingNonNull.titleBar.setOnRightTitleClickListener { openLiveRecord() }
        }
        // Reports OK even if the balance fetch never returns; setupUserWalletBalance later
        // replaces this result with one carrying the gold amount.
        setResult(Activity.RESULT_OK)
        mvpPresenter?.fetchWalletInfo()
    }

    private fun openAccountBill(view: View) {
        AccountBillActivity.start(this@WalletActivity)
    }

    private fun openLiveRecord() {
        //直播记录
        CommonWebViewActivity.start(this@WalletActivity, BaseUrl.LIVE_RECORDING_URL)
    }

    /**
     * Runs on tab taps, while swipes reach the indicator through ViewPagerHelper. Position 1 is
     * the income tab, so only that tab logs the two income events.
     */
    override fun onItemSelect(position: Int) {
        bindingNonNull.viewPager.currentItem = position
        if (position == 1) {
            AnalyticsTracker.logEvent("page_show_incom")
            AnalyticsTracker.logEvent("click_incom")
        }
    }

    override fun setupUserWalletBalance(walletInfo: WalletInfo) {
        super.setupUserWalletBalance(walletInfo)

        val intent = Intent()
        intent.putExtra("mall_to_wallet_success", walletInfo.goldNumFormatted)
        setResult(Activity.RESULT_OK, intent)

        // The isAdded checks skip pages the pager has not attached yet, for example when the
        // response arrives early. The type checks guard the fixed index order.
        mFragments[0].let {
            if (it is RechargeFragment && it.isAdded) {
                it.setGoldNum(walletInfo.goldNumFormatted)
            }
        }
        mFragments[1].let {
            if (it is WithDrawFragment && it.isAdded) {
                it.setDiamondText(walletInfo.diamondNumFormatted)
            }
        }
    }

    /**
     * onCreate has already fetched once, so the first resume is skipped. Every later resume, such
     * as returning from the bill page, fetches the balance again.
     */
    override fun onResume() {
        super.onResume()
        if (hasResumed) {
            mvpPresenter?.fetchWalletInfo()
        }
        hasResumed = true
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun start(context: Context) {
            startWithRecharge(context = context)
        }

        /**
         * @param context Android context
         * @param firstRecharge not used when starting the activity
         */
        @JvmStatic
        @JvmOverloads
        fun startWithRecharge(
            context: Context,
            firstRecharge: Boolean = false
        ) {
            // Only the component is set, so keyOfIsSpeciallyUser is never added and onCreate opens
            // on the recharge tab.
            context.startActivity(Intent(context, WalletActivity::class.java))
        }
    }
}
