/*
 * Wallet screen with two swipeable pages, recharge (page 0) and withdraw (page 1), tied to a tab
 * strip. onCreate builds the tabs and title bar, then asks the presenter for the balance and, if
 * the stored switch allows it, for the top-up retention data. The presenter answers through the
 * ChargeView callbacks. setupUserWalletBalance passes the numbers to whichever pages are attached
 * and puts the formatted gold amount in the activity result. onSwitchChanged(true) sets
 * topUpUrgeToStay, which makes the back button and the title bar back button open the retention
 * dialog instead of closing. Dismissing that dialog clears the flag, so the next back press closes
 * the screen.
 */
package com.minevo.mobile.feature.me.wallet.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.KeyEvent
import analytics.EventTracker
import app.storage.KeyValueStore
import app.tabs.TabInfoAdapter
import app.wallet.ChargeView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ConvertUtils
import com.pelridor.erban.databinding.ActivityWalletBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.BaseUrl
import com.pelridor.xchat_core.bean.TabInfo
import com.pelridor.xchat_core.bean.WalletInfo
import com.pelridor.xchat_core.components.user.VersionsCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.component.MultiTypeAdapter
import com.minevo.mobile.feature.me.bill.ui.AccountBillActivity
import com.minevo.mobile.feature.me.wallet.dialog.TopUpUrgeToStayDialog
import com.minevo.mobile.feature.me.wallet.fragment.WithDrawFragment
import com.minevo.mobile.feature.me.wallet.presenter.ReChargePresenter
import com.minevo.mobile.feature.wallet.RechargeFragment
import com.minevo.mobile.feature.web.CommonWebViewActivity
import com.minevo.mobile.feature.widget.ScaleSelectedTitleView as ScaleTransitionPagerTitleView
import com.minevo.mobile.feature.widget.magicindicator.TabTitleAdapter
import com.minevo.mobile.feature.widget.magicindicator.ViewPagerIndicatorHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

@CreatePresenter(ReChargePresenter::class)
class WalletActivity : BaseMvpActivity<ChargeView, ReChargePresenter>(), TabTitleAdapter.OnItemSelectListener, ChargeView {

    /**
     * Created once per activity. The order, recharge at index 0 and withdraw at index 1, must
     * match the tab order from createTabs and the fixed indices in setupUserWalletBalance.
     */
    private val fragments: List<Fragment> = listOf(RechargeFragment.newInstance(), WithDrawFragment.newInstance())

    private var _binding: ActivityWalletBinding? = null
    /**
     * Throws if used before onCreate inflates the layout.
     */
    private val binding get() = _binding!!

    /**
     * Two tabs, ids 1 and 2. Their list positions 0 and 1 are the page indices that onItemSelect
     * passes to the pager.
     */
    private fun createTabs(): List<TabInfo> {
        val tabs = ArrayList<TabInfo>()
        tabs.add(TabInfo(1, getString(R.string.s_1500_coins)))
        tabs.add(TabInfo(2, getString(R.string.s_1500_income)))
        return tabs
    }

    /**
     * The dialog is tagged "TopUpUrgeToStayDialog" in the support fragment manager. Its dismiss
     * callback clears topUpUrgeToStay, so the dialog appears at most once for each time the flag
     * is set.
     */
    private fun showTopUpUrgeToStayDialog() {
        // 显示兜底弹窗
        TopUpUrgeToStayDialog.create().apply {
            setDismissCallback {
                topUpUrgeToStay = false
            }
        }.show(supportFragmentManager, "TopUpUrgeToStayDialog")
    }

    /**
     * Only a true value changes state. A later false from the presenter does not clear a flag that
     * is already set; only dismissing the dialog clears it.
     */
    override fun onSwitchChanged(topUpUrgeToStay: Boolean) {
        super.onSwitchChanged(topUpUrgeToStay)
        if (topUpUrgeToStay) {
            this.topUpUrgeToStay = true
        }
    }

    /**
     * Read by both back paths, the hardware key in onKeyDown and the title bar back button; set by
     * onSwitchChanged and cleared by the dialog's dismiss callback.
     */
    private var topUpUrgeToStay: Boolean = false

    /**
     * 检查弹窗开关
     */
    fun checkRetainPopup() {
        // When the stored switch is false, no request is made, the flag stays false, and back
        // closes the screen directly.
        val rechargeRetainPopupSwitch = KeyValueStore.getBoolean("rechargeRetainPopupSwitch")
        if (rechargeRetainPopupSwitch) {
            mvpPresenter.loadTopUpUrgeData(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = ActivityWalletBinding.inflate(layoutInflater)
        this.setContentView(binding.root)

        EventTracker.logEventWithParams("page_show_wallet")

        val keyOfIsSpeciallyUser = intent.getBooleanExtra("keyOfIsSpeciallyUser", false)
        val commonNavigator = CommonNavigator(this)
        val tabs = createTabs()
        // Anonymous subclass that restyles the default tab visuals. The casts throw
        // ClassCastException if the base adapter ever returns a different indicator or title view
        // type.
        val adapter = object : TabInfoAdapter(tabs) {
            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = super.getIndicator(context)
                indicator as LinePagerIndicator
                // 18 dp wide line with a 3 dp corner radius, lifted 5 dp by yOffset.
                indicator.lineWidth = ConvertUtils.dp2px(18f).toFloat()
                indicator.roundRadius = ConvertUtils.dp2px(3f).toFloat()
                indicator.yOffset = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 5f, Resources.getSystem().displayMetrics
                )
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = super.getTitleView(context, index)
                titleView as ScaleTransitionPagerTitleView
                // A minimum scale of 1.0 keeps unselected titles full size, and the plain typeface
                // keeps the selected title the same weight.
                titleView.setMinScale(1.0f)
                titleView.setSelectedTextTypeface(Typeface.DEFAULT)
                return titleView
            }
        }
        adapter.setIndicatorStartColor(R.color.color_8837FF)
        adapter.setIndicatorEndColor(R.color.color_8837FF)
        adapter.setNormalColorId(R.color.black)
        // Normal and selected text colors are both black, so the line indicator is the only
        // visible mark of the selected tab.
        adapter.setSelectColorId(R.color.black)
        adapter.setTextSize(18)
        adapter.setOnItemSelectListener(this)
        commonNavigator.adapter = adapter
        // Adjust mode spreads the two titles evenly across the indicator width instead of letting
        // them scroll.
        commonNavigator.isAdjustMode = true
        binding.magicIndicator.navigator = commonNavigator
        // With only two pages, a limit of 2 keeps both fragments alive. The recharge and withdraw
        // pages therefore stay added when the user switches tabs, and setupUserWalletBalance can
        // reach both.
        binding.viewPager.offscreenPageLimit = 2

        binding.viewPager.adapter = MultiTypeAdapter(this, fragments)

        ViewPagerIndicatorHelper.bind(binding.magicIndicator, binding.viewPager)
        if (keyOfIsSpeciallyUser) {
            binding.viewPager.currentItem = fragments.size
        }
        // 标题栏
        binding.titleBar.setRightBtnImage(R.drawable.ic_bill_official_transaction)
        binding.titleBar.setOnRightBtnClickListener { AccountBillActivity.start(this@WalletActivity) }
        binding.titleBar.setOnBackBtnListener {
            if (topUpUrgeToStay) {
                showTopUpUrgeToStayDialog()
            } else {
                finish()
            }
        }
        // 直播记录
        if (CoreManager.getCore(VersionsCore::class.java) != null) {
            val liveDataDisplay = CoreManager.getCore(VersionsCore::class.java)
                .getBooleanConfigData("liveDataDisplay")
            if (liveDataDisplay) {
                // 在该方法中判断直播记录状态（开启or关闭）
                binding.titleBar.setRightBtnTitle(R.string.live_record)
                binding.titleBar.setOnRightTitleClickListener {
                    CommonWebViewActivity.start(
                        this@WalletActivity,
                        BaseUrl.LIVE_RECORDING_URL
                    )
                }
            }
        }
        // Marks the result as OK at once, even before any balance arrives. setupUserWalletBalance
        // later replaces it with a result that carries the balance extra.
        setResult(Activity.RESULT_OK)

        // 钱包首次初始化获取钱包金额
        loadWalletBalance()
        // 充值挽留弹窗开关检查
        checkRetainPopup()
    }

    /**
     * Switches pages when a tab is tapped. Only the withdraw tab (position 1) logs its two
     * analytics events.
     */
    override fun onItemSelect(position: Int) {
        binding.viewPager.currentItem = position
        if (position == 1) {
            EventTracker.logEventWithParams("page_show_incom")
            EventTracker.logEventWithParams("click_incom")
        }
    }

    /**
     * Returning true consumes the back key, so the activity stays open while the dialog shows. Any
     * other key, or back with the flag unset, takes the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 判断开关是否打开
        if (keyCode == KeyEvent.KEYCODE_BACK && topUpUrgeToStay) {
            showTopUpUrgeToStayDialog()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 刷新钱包余额
     */
    fun loadWalletBalance() {
        mvpPresenter.loadWalletInfo()
    }

    /**
     * Each call rebuilds the result intent, so the caller receives the most recent formatted gold
     * amount under "mall_to_wallet_success".
     */
    override fun setupUserWalletBalance(walletInfo: WalletInfo) {
        super.setupUserWalletBalance(walletInfo)
        val intent = Intent()
        intent.putExtra("mall_to_wallet_success", walletInfo.getGoldNumFormatted())
        setResult(Activity.RESULT_OK, intent)
        // 充值
        val rechargeFragment = fragments[0]
        if (rechargeFragment is RechargeFragment) {
            // The balance can arrive before a page is attached. A page not yet added is skipped
            // here and asks for the balance again when it comes up.
            if (rechargeFragment.isAdded) {
                rechargeFragment.showGoldBalance(walletInfo.getGoldNumFormatted())
            }
        }
        // 提现
        val withdrawFragment = fragments[1]
        if (withdrawFragment is WithDrawFragment) {
            if (withdrawFragment.isAdded) {
                withdrawFragment.setDiamondText(walletInfo.getDiamondNumFormatted())
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, WalletActivity::class.java)
            context.startActivity(intent)
        }
    }
}
