/*
 * Screen where the user previews their dress-up items, with most UI work done by a
 * DressUpCommonBusinessDelegate built over the shared layout binding. onCreate creates the
 * delegate, gives it the presenter's user info and registers it as a lifecycle observer. It then
 * binds the avatar, the products type from the intent (default 1) and the balance. If no balance
 * was passed, the presenter loads the wallet and showWallet forwards it. The recharge button opens
 * WalletActivity for a result, and a returned formatted balance updates the delegate. Tab and
 * preview callbacks are routed to the delegate by type number.
 */
package com.minevo.mobile.feature.dressupmall.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.pelridor.erban.databinding.ActivityDressUpMallCommonBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.bean.WalletInfo
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.contract.WalletView
import com.minevo.mobile.contract.presenter.UserDressUpPresenter
import com.minevo.mobile.feature.dressupmall.DressUpCommonBusinessDelegate
import com.minevo.mobile.feature.dressupmall.listener.OnDressProductListener
import com.minevo.mobile.feature.me.wallet.activity.WalletActivity

@CreatePresenter(UserDressUpPresenter::class)
class UserDressUpActivity : BaseMvpActivity<WalletView, UserDressUpPresenter>(), WalletView,
  OnDressProductListener {

  /**
   * The binding attaches to the layout inflated by setContentView, so it must not be read before
   * that call.
   */
  private val binding by viewBinding(ActivityDressUpMallCommonBinding::bind)

  private lateinit var dressUpCommonDelegate: DressUpCommonBusinessDelegate

  /**
   * Holds the balance passed in the intent; an empty string means none was passed.
   */
  lateinit var balanceFormatted: String

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // This must run before the delegate is built on the next lines, because that is where binding
    // is first read.
    setContentView(R.layout.activity_dress_up_mall_common)

    dressUpCommonDelegate = DressUpCommonBusinessDelegate(this, binding)
    dressUpCommonDelegate.setUserInfo(mvpPresenter.userInfo)
    // The delegate is given user info before it is registered, so it already has it when lifecycle
    // callbacks reach it.
    lifecycle.addObserver(dressUpCommonDelegate)

    balanceFormatted = intent.getStringExtra("balance_formatted") ?: ""
    // No balance was passed in, so load it
    if (balanceFormatted.isEmpty()) mvpPresenter.loadWalletInfo()
    // The products type defaults to 1 when the intent carries none, matching the default in start.
    dressUpCommonDelegate.bindData(mvpPresenter.avatar,
      intent.getIntExtra("products_type", 1),
      balanceFormatted,
      true
    )

    binding.btnRecharge.setOnClickListener {
      val bundle: Bundle? = bundleOf()
      val context = ActivityUtils.getTopActivity()
      val intent = Intent(context, WalletActivity::class.java).putExtras(bundle!!)
      // The wallet screen is opened through resultLauncher, so its result can update the balance
      // shown here.
      resultLauncher.launch(intent)
    }
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
  }

  override fun showWallet(info: WalletInfo) {
    dressUpCommonDelegate.setBalance(info.goldNumFormatted)
  }

  /**
   * Registered in a property initializer, so registration happens during construction, before the
   * activity is started, as the Activity Result API requires.
   */
  private val resultLauncher =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
      if (it.resultCode == Activity.RESULT_OK) {
        // Only a non-empty balance extra updates the display. RESULT_OK without that extra leaves
        // the balance as it was.
        val data: String = it.data?.getStringExtra("mall_to_wallet_success") ?: ""
        if (data.isNotEmpty()) dressUpCommonDelegate.setBalance(data)
      }
    }

  /**
   * Type 1 clears the avatar's head-wear overlay and hides it, and type 4 shows the entrance. Any
   * other type does nothing here.
   */
  override fun onProductsTypeSelected(productsType: Int) {
    when (productsType) {
      1 -> {
        binding.userAvatarHeadWearView.clearViews()
        binding.userAvatarHeadWearView.headWearView.setVisibility(View.GONE)
      }
      4 -> dressUpCommonDelegate.showEntrance()
    }
  }

  override fun onPreview(
    url: String,
    isVgg: Boolean,
    vapUrl: String,
    isVap: Boolean,
    dressUpType: Int,
    mode: Int,
    isNotForSale: Boolean
  ) {
    // A vap preview is sent straight to the delegate, while every other kind goes through the type
    // switch below.
    when {
      isVap -> dressUpCommonDelegate.playVap(vapUrl)
      else -> {
        // Other previews are skipped until the delegate has been created
        if (::dressUpCommonDelegate.isInitialized) {
          // Type 1 shows head wear, 2 plays an svga and 4 loads an entrance effect; any other type
          // is ignored.
          when (dressUpType) {
            // 头饰
            1 -> dressUpCommonDelegate.showHeadWear(url, isVgg)
            2 -> dressUpCommonDelegate.playSvga(url)
            // 进场特效
            4 -> dressUpCommonDelegate.loadEntrance(url)
          }
        }
      }
    }
  }

  companion object {

    /**
     * 启动
     *
     * @param context 上下文对象
     */
    @JvmStatic
    fun start(context: Context, balanceFormatted: String, productsType: Int = 1) {
      // The extra keys match the ones onCreate reads back.
      val intent = Intent(context, UserDressUpActivity::class.java)
      intent.putExtra("balance_formatted", balanceFormatted).putExtra("products_type", productsType)
      context.startActivity(intent)
    }
  }

}
