/*
 * Shows one product type's paged products, a column of style filters, and purchase and send
 * buttons. On view creation it loads style 1 for its type. Each later style pick reloads the list
 * through the presenter, and the pages arrive in showPagedItems. Whenever a source refresh
 * settles, it previews the first item or, with no items, tells the host the type is empty.
 * Previews go to the host activity and also switch the buttons between purchase, renew and
 * not-for-sale. Purchases run through the presenter: success opens a dialog leading to the user's
 * dress-up page, and failure offers recharge or reselect.
 */
package com.minevo.mobile.feature.dressupmall.second

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.PagingData
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelridor.erban.databinding.FragmentDressUpProductsBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.bean.FriendUser
import com.pelridor.xchat_core.bean.WalletInfo
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseMvpFragment
import com.minevo.mobile.contract.UserAssetsView
import com.minevo.mobile.contract.presenter.DressUpMallPresenter
import com.minevo.mobile.feature.dressupmall.DressUpMallUtil
import com.minevo.mobile.feature.dressupmall.dialog.DressPurchaseDialog
import com.minevo.mobile.feature.dressupmall.dialog.DressPurchaseFailDialog
import com.minevo.mobile.feature.dressupmall.dialog.DressPurchaseSuccessDialog
import com.minevo.mobile.feature.dressupmall.friend.DressUpFriendListActivity
import com.minevo.mobile.feature.dressupmall.listener.OnDressProductListener
import com.minevo.mobile.feature.dressupmall.listener.OnStyleTypeListener
import com.minevo.mobile.feature.dressupmall.module.UserDressUp
import com.minevo.mobile.feature.dressupmall.user.UserDressUpActivity
import com.minevo.mobile.feature.me.wallet.activity.WalletActivity
import com.minevo.mobile.utils.RtlUtils
import app.dressup.Product
import app.dressup.PurchasedGoods
import app.dressup.SecondProduct

@CreatePresenter(DressUpMallPresenter::class)
class DressUpProductsFragment : BaseMvpFragment<UserAssetsView, DressUpMallPresenter>(),
    UserAssetsView, OnStyleTypeListener, OnDressProductListener {


    companion object {

        /**
         * The argument is read in onViewCreated. Type 1 is headwear, 2 is ride, and any other
         * value is treated as entrance.
         */
        @JvmStatic
        fun newInstance(productsType: Int): DressUpProductsFragment =
            DressUpProductsFragment().apply {
                arguments = bundleOf("products_type" to productsType)
            }

    }


    private val binding by viewBinding(FragmentDressUpProductsBinding::bind)

    override fun getRootLayoutId(): Int = R.layout.fragment_dress_up_products

    override fun needSetupStatusBar(statusBarHeight: Int): Boolean {
        return false
    }


    /**
     * Stays 1 when the fragment has no arguments.
     */
    private var productsType: Int = 1

    /**
     * Set in onViewCreated. showPagedItems and both button handlers use it, so they must not run
     * before the view is created.
     */
    private lateinit var productsDelegate: DressUpProductsView

    // 充值返回后重新弹出购买弹窗
    private val walletLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onPurchaseResult)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The type is set on the presenter before the first load call below.
        arguments?.let { it ->
            productsType = it.getInt("products_type")
            mvpPresenter.productsType = productsType
        }
        // The empty-state text follows the type, with every type other than 1 and 2 using the
        // entrance text.
        binding.empty.setText(
            when (productsType) {
                1 -> R.string.s_1500_no_headwear_yet
                2 -> R.string.s_1500_no_ride_yet
                else -> R.string.s_15110_no_entry_effect_yet
            }
        )
        // RTL layouts get a separate column background.
        binding.columnRecyclerView.background =
            ResourceUtils.getDrawable(
                if (RtlUtils.isRtl()) R.drawable.bg_dress_priducts_ar
                else R.drawable.bg_dress_priducts
            )
        // Both helper views observe the view lifecycle, not this fragment's lifecycle.
        ProductsColumnView(binding.columnRecyclerView).also {
            viewLifecycleOwner.lifecycle.addObserver(it)
            // Picking a column calls back onStyleTypeSelected, which reloads the list for that
            // style.
            it.setItems(DressUpMallUtil.styleColumns())
            it.adapter.setOnProductsColumnSelectedListener(this)
        }
        productsDelegate = DressUpProductsView(binding.productsRecyclerView, productsType).also {
            viewLifecycleOwner.lifecycle.addObserver(it)
            it.adapter.setOnDressUpSelectedListener(this)
            // Holds the previous source refresh state, so the preview fires once per transition
            // into NotLoading. Loading to NotLoading triggers it. Later callbacks that stay
            // NotLoading, such as append updates, do not.
            var lastSourceRefresh: LoadState? = null
            // 加载完成后预览第一件商品，没有商品时通知宿主页面
            it.adapter.addLoadStateListener { loadState ->
                binding.empty.isVisible =
                    loadState.refresh is LoadState.NotLoading && it.adapter.itemCount == 0
                val refreshSettled = loadState.source.refresh is LoadState.NotLoading &&
                    lastSourceRefresh !is LoadState.NotLoading
                lastSourceRefresh = loadState.source.refresh
                if (refreshSettled) {
                    val snapshotFirst = it.adapter.snapshot().items.firstOrNull()
                    if (snapshotFirst != null) {
                        // For type 2 the url passed is empty. Other types pass the first item's
                        // real url.
                        onPreview(
                            if (productsType == 2) "" else snapshotFirst.realUrl,
                            snapshotFirst.isVgg(),
                            snapshotFirst.vapUrl.orEmpty(),
                            snapshotFirst.isVap,
                            productsType,
                            if (snapshotFirst.isPurchased) 2 else 3,
                            snapshotFirst.isNotForSale
                        )
                    } else {
                        (activity ?: ActivityUtils.getTopActivity()).let { act ->
                            if (act is OnDressProductListener) {
                                // Lets the host reset its preview for an empty type. For example,
                                // type 1 makes the second-level activity clear the headwear view.
                                act.onProductsTypeSelected(productsType)
                            }
                        }
                    }
                }
            }
        }
        // The first load uses style 1 for every type.
        when (productsType) {
            1 -> mvpPresenter.loadMallHeadWearList(1)
            2 -> mvpPresenter.loadMallRideList(1)
            else -> mvpPresenter.loadMallEntranceList(1)
        }
        bindClickListeners()
        formatNotForSaleText()
    }

    override fun hideLoading() {
        // Does nothing until a purchase has stored a product. After that it shows the failure
        // dialog: type 2 for purchased products and type 3 otherwise.
        mvpPresenter.product?.run {
            val dialog = DressPurchaseFailDialog.newInstance(if (isPurchased()) 2 else 3).also {
                it.setOnDressUpFailListener {
                    // The wallet result comes back through walletLauncher and onPurchaseResult.
                    onRechargeListener = {
                        val intent = Intent(ActivityUtils.getTopActivity(), WalletActivity::class.java).putExtras(bundleOf())
                        walletLauncher.launch(intent)
                    }
                    onReselectListener = {
                        showDressPurchaseDialog(this@run)
                    }
                }
            }
            dialog.show(childFragmentManager,"DressPurchaseFailDialog")
        }
    }


    /**
     * Pages are submitted against the fragment's lifecycle, not the view lifecycle.
     */
    override fun showPagedItems(items: PagingData<SecondProduct>) = productsDelegate.submitProducts(lifecycle, items)

    override fun onStyleTypeSelected(styleType: Int) {
        // The same type-to-loader mapping as the first load, now with the chosen style.
        when (productsType) {
            1 -> mvpPresenter.loadMallHeadWearList(styleType)
            2 -> mvpPresenter.loadMallRideList(styleType)
            else -> mvpPresenter.loadMallEntranceList(styleType)
        }
    }

    /**
     * Empty types are reported to the host activity, not handled by the fragment.
     */
    override fun onProductsTypeSelected(productsType: Int) {}


    override fun onPreview(
        url: String,
        isVgg: Boolean,
        vapUrl: String,
        isVap: Boolean,
        dressUpType: Int,
        mode: Int,
        isNotForSale: Boolean
    ) {
        (activity ?: ActivityUtils.getTopActivity()).let {
            if (it is OnDressProductListener) {
                it.onPreview(url, isVgg, vapUrl, isVap, dressUpType, mode, isNotForSale)
            }
        }
        // Mode 2 shows renew and mode 3 shows purchase. Other modes keep the previous text.
        when (mode) {
            2 -> binding.btnPurchase.text = StringUtils.getString(R.string.s_1500_renew)
            3 -> binding.btnPurchase.text = StringUtils.getString(R.string.s_1500_purchase)
        }
        // Not-for-sale items hide both buttons and show the label instead.
        binding.btnPurchase.isVisible = !isNotForSale
        binding.btnSend.isVisible = !isNotForSale
        binding.tvNotForSale.isVisible = isNotForSale
    }

    override fun showDressUps(items: List<UserDressUp>, selectedPosition: Int) {}

    override fun showFriends(items: List<FriendUser>) {}

    override fun showItems(items: List<Any>) {}

    override fun showPurchasedGoods(purchasedGoods: PurchasedGoods) {
        // The success dialog is shown only inside DressUpMallSecondActivity, because its listener
        // reads that activity's balance text.
        if (activity != null && activity is DressUpMallSecondActivity) {
            val dialog = DressPurchaseSuccessDialog.newInstance(purchasedGoods).also {
                it.setOnPurchaseSuccessListener {
                    // Opens the user's dress-up page on this fragment's type.
                    UserDressUpActivity.start(
                        mContext,
                        (activity as DressUpMallSecondActivity).balanceFormatted,
                        productsType
                    )
                }
            }
        dialog.show(childFragmentManager, "DressPurchaseSuccessDialog")
        }
    }

    override fun showWallet(info: WalletInfo) {}



    /** 购买、赠送按钮点击事件 */
    private fun bindClickListeners() {
        binding.btnPurchase.setOnClickListener(::onPurchaseClicked)
        binding.btnSend.setOnClickListener(::onSendClicked)
    }

    private fun onPurchaseClicked(view: View) {
        // Does nothing when no product is selected.
        productsDelegate.getSelectedProduct()?.let { showDressPurchaseDialog(it) }
    }

    private fun onSendClicked(view: View) {
        openFriendListToSend()
    }

    /** 不出售文本：首行大字号，次行小字号 */
    private fun formatNotForSaleText() {
        // Runs only when the text contains a newline. It styles the first two segments; any text
        // after a second newline is dropped.
        val text = binding.tvNotForSale.text
        if (text.contains("\n")) {
            val split = text.split("\n")
            binding.tvNotForSale.text = SpanUtils()
                .append(split[0]).setFontSize(15, true)
                .append("\n")
                .append(split[1]).setFontSize(10, true)
                .create()
        }
    }

    /** 购买/续费弹窗 */
    private fun showDressPurchaseDialog(products: Product) {
        // Without current user info no dialog opens. Mode 2 is used when days remain, and mode 3
        // otherwise.
        val userInfo = mvpPresenter.currentUserInfo ?: return
        val purchaseState = if (products.days > 0) 2 else 3
        val dialog = DressPurchaseDialog.newInstance(
            userInfo.uid,
            mvpPresenter.avatar,
            userInfo.nick,
            mode = purchaseState,
            products = products
        )
        dialog.setOnProductsPurchaseListener {
            // The product is stored before purchasing, so hideLoading and onPurchaseResult can
            // reopen the flow for it.
            mvpPresenter.product = products
            mvpPresenter.productsPurchase(
                userInfo.uid,
                it,
                products,
                purchaseState
            )
        }
        dialog.show(childFragmentManager, "DressPurchaseDialog")
    }

    private fun onPurchaseResult(result: ActivityResult) {
        // Only an OK wallet result reopens the purchase dialog, and only if a product was stored.
        if (result.resultCode == Activity.RESULT_OK) {
            mvpPresenter.product?.let { showDressPurchaseDialog(it) }
        }
    }

    /** 打开选择好友发送的页面 */
    private fun openFriendListToSend() {
        // With no friends only a centred toast appears and no page opens.
        if (!mvpPresenter.hasFriends) {
            return ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).setBgColor(
                ColorUtils.getColor(R.color.black_alpha_50)
            ).setTextColor(Color.WHITE).setTextSize(16).show(R.string.s_1500_you_have_no_friends_to_send)
        }
        // Does nothing when no product is selected.
        productsDelegate.getSelectedProduct()?.let { DressUpFriendListActivity.start(mContext, it) }
    }


}
