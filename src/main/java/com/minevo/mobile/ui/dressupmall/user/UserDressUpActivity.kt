/*
 * Shows the user's own dress-ups in two tabs, one per product type, through
 * DressUpCommonBusinessDelegate, which also holds the avatar preview and the balance. The balance
 * comes from the launch extra or, when that is empty, from presenter.loadWalletInfo, which reports
 * back through showBalance. Tapping the balance opens the wallet, and a successful return with a
 * non-empty "mall_to_wallet_success" extra replaces the shown balance. The delegate is created at
 * the start of onCreate, before the wallet load and the tab binding that depend on it.
 */
package com.minevo.mobile.ui.dressupmall.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.pelridor.erban.databinding.ActivityDressUpMallCommonBinding
import com.pelridor.erban.libcommon.base.RoomDialogHelper
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.bean.WalletInfo
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.extend.registerForResult
import com.minevo.mobile.ui.dressupmall.DressUpCommonBusinessDelegate
import com.minevo.mobile.ui.dressupmall.listener.DressUpSelectListener
import com.minevo.mobile.ui.me.wallet.activity.WalletActivity
import loading.LoadingHelper
import user.UserDressUpFragment

@CreatePresenter(UserDressUpPresenter::class)
class UserDressUpActivity : BaseMvpActivity<UserDressUpView, UserDressUpPresenter>(), UserDressUpView, DressUpSelectListener {

    private lateinit var dressUpCommonDelegate: DressUpCommonBusinessDelegate
    private val binding by viewBinding(ActivityDressUpMallCommonBinding::bind)
    /**
     * Set from the launch extra in onCreate. An empty value means the balance must be fetched.
     */
    lateinit var balanceFormatted: String
    private val walletLauncher: ActivityResultLauncher<Intent> = registerForResult {
        if (it.resultCode == RESULT_OK) {
            // A missing extra becomes empty, and the balance is then left unchanged.
            val result = it.data?.getStringExtra("mall_to_wallet_success") ?: ""
            if (result.isNotEmpty()) {
                dressUpCommonDelegate.setBalance(result)
            }
        }
    }

    override fun showDressUpPreview(url: String, isVgg: Boolean, dressUpType: Int, mode: Int, isNotForSale: Boolean) {
        // Preview calls can arrive before onCreate has created the delegate, so they are ignored
        // until then.
        if (::dressUpCommonDelegate.isInitialized) {
            dressUpCommonDelegate.apply {
                // Type 1 shows a headwear image. Any other type plays the url as an SVGA
                // animation.
                if (dressUpType == 1) {
                    showHeadWear(url, isVgg)
                } else {
                    playSvga(url)
                }
            }
        }
    }

    override fun resetHeadWear() {
        binding.avatarView.reset()
        // Besides the reset, the head-wear view is hidden explicitly.
        binding.avatarView.headWearView.setVisibility(View.GONE)
    }

    override fun showBalance(info: WalletInfo) {
        dressUpCommonDelegate.setBalance(info.goldNumFormatted)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dress_up_mall_common)
        // The delegate observes this activity's lifecycle and must exist before loadWalletInfo,
        // whose result is written through it.
        dressUpCommonDelegate = DressUpCommonBusinessDelegate(this, binding).also {
            lifecycle.addObserver(it)
        }
        balanceFormatted = intent.getStringExtra("balance_formatted") ?: ""
        if (balanceFormatted.isEmpty()) {
            mvpPresenter.loadWalletInfo()
        }
        val currentAvatar = mvpPresenter.getAvatar()
        // Defaults to type 1 when the extra is absent.
        val initialProductsType = intent.getIntExtra("products_type", 1)
        val formattedBalance = balanceFormatted
        // The tab order is fixed: index 0 holds type 1 and index 1 holds type 2.
        val tabFragments = arrayOf<Fragment>(UserDressUpFragment.newInstance(1), UserDressUpFragment.newInstance(2))
        dressUpCommonDelegate.bind(currentAvatar, initialProductsType, formattedBalance, false, arrayListOf(*tabFragments))
        binding.balanceLayout.setOnClickListener {
            // Uses the topmost activity as the context for the wallet intent.
            val activity: Activity = ActivityUtils.getTopActivity()
            val intent = Intent(activity, WalletActivity::class.java)
            walletLauncher.launch(intent.putExtras(bundleOf()))
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    override fun showLoading(cancelable: View?) {
        LoadingHelper.show(this, cancelable)
    }

    override fun showSwitchRoomDialog(targetUid: Long, giftNum: Int) {
        RoomDialogHelper.show(this, targetUid, giftNum)
    }

    companion object Launcher {
        @JvmStatic
        fun launch(context: Context, balanceFormatted: String, productsType: Int = 1) {
            val intent = Intent(context, UserDressUpActivity::class.java)
            // Keys must match those read in onCreate: "balance_formatted" and "products_type".
            intent.putExtra("balance_formatted", balanceFormatted).putExtra("products_type", productsType)
            context.startActivity(intent)
        }
    }
}
