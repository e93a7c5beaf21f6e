/*
 * Shows one category of dress-up products in a paged grid beside a list of style columns, and
 * drives preview, purchase and gifting for the selected product. The product type comes from the
 * arguments: 1 loads headwear, and any other value loads rides. The presenter returns pages
 * through submitPagingData into ProductsBusinessDelegate. A load-state listener then toggles the
 * empty view and, each time a source refresh finishes, previews the first item through
 * showDressUpItem. Purchases go from the purchase button to showDressPurchaseDialog, then to
 * presenter.purchaseProduct, and end in onProductsPurchaseSuccess or onProductsPurchaseFailed.
 * From the failure dialog, a wallet round trip or a retry reopens the purchase dialog for the
 * product the presenter stored.
 */
package com.minevo.mobile.ui.dressupmall.second

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.PagingData
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.noober.background.drawable.DrawableCreator
import com.pelridor.erban.databinding.FragmentDressUpProductsBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.home.FriendUser
import com.pelridor.xchat_core.bean.WalletInfo
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseMvpFragment
import com.minevo.mobile.extend.registerStartActivityForResult
import com.minevo.mobile.ui.dressupmall.DressUpMallPresenter
import com.minevo.mobile.ui.dressupmall.DressUpMallView
import com.minevo.mobile.ui.dressupmall.dialog.DressPurchaseDialog
import com.minevo.mobile.ui.dressupmall.dialog.DressPurchaseFailDialog
import com.minevo.mobile.ui.dressupmall.dialog.DressPurchaseSuccessDialog
import com.minevo.mobile.ui.dressupmall.friend.DressUpFriendListActivity
import com.minevo.mobile.ui.dressupmall.getDressUpStyleColumns
import com.minevo.mobile.ui.dressupmall.listener.DressUpSelectListener
import com.minevo.mobile.ui.dressupmall.listener.DressUpPageListener
import com.minevo.mobile.ui.dressupmall.module.UserDressUp
import com.minevo.mobile.ui.dressupmall.user.UserDressUpActivity
import com.minevo.mobile.ui.me.wallet.activity.WalletActivity
import com.minevo.mobile.utils.RtlUtils
import goods.DressUpProduct
import goods.PurchaseInfo
import app.dressup.SecondProduct as DressUpProductItem

@CreatePresenter(DressUpMallPresenter::class)
class DressUpProductsFragment : BaseMvpFragment<DressUpMallView, DressUpMallPresenter>(),
    DressUpMallView, DressUpPageListener, DressUpSelectListener {

    companion object {

        @JvmStatic
        fun newInstance(productsType: Int): DressUpProductsFragment {
            val fragment = DressUpProductsFragment()
            // The key "products_type" must match the one read back in onViewCreated, or the
            // fragment silently falls back to the default type.
            fragment.arguments = bundleOf("products_type" to productsType)
            return fragment
        }

    }

    private val binding by viewBinding(FragmentDressUpProductsBinding::bind)

    /**
     * Stays 1 (headwear) when no arguments are set. Every check below treats 1 as headwear and
     * anything else as ride.
     */
    private var productsType: Int = 1

    /**
     * Assigned in onViewCreated before the first load is requested, so submitPagingData and the
     * click handlers can read it without an initialization error.
     */
    private lateinit var productsDelegate: ProductsBusinessDelegate

    // Returning from the wallet with a successful result reopens the purchase dialog
    private val purchaseLauncher: ActivityResultLauncher<Intent> = registerStartActivityForResult { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // selectedProduct is only set in the purchase listener of showDressPurchaseDialog, so
            // this reopens the dialog for the product whose purchase sent the user to the wallet.
            // If it is null, nothing happens.
            mvpPresenter.selectedProduct?.let { showDressPurchaseDialog(it) }
        }
    }

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_dress_up_products
    }

    override fun needSetupStatusBar(statusBarHeight: Int): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.run {
            productsType = getInt("products_type")
            // The presenter learns the page type before either list load below is started.
            mvpPresenter.setPage(productsType)
        }
        binding.empty.setText(
            if (productsType == 1) R.string.s_1500_no_headwear_yet
            else R.string.s_1500_no_ride_yet
        )
        // Rounds just one corner, by 17dp, and swaps which corner-radius argument gets it under
        // RTL so the rounding sits on the mirrored side. For example, at a density of 3, 17dp
        // becomes 51px.
        DrawableCreator.Builder()
            .setSolidColor(Color.WHITE)
            .apply {
                setCornersRadius(
                    0F,
                        0F,
                    if (RtlUtils.isRtl()) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 17F, Resources.getSystem().displayMetrics
                    ) else {
                        0F
                    },
                    if (RtlUtils.isRtl()) {
                        0F
                    } else TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 17F, Resources.getSystem().displayMetrics
                    ),
                )
            }.build().also {
                binding.columnRecyclerView.background = it
            }
        // The column delegate observes the view lifecycle, so it follows the view and not the
        // fragment instance.
        ProductsColumnBusinessDelegate(binding.columnRecyclerView).apply {
            viewLifecycleOwner.lifecycle.addObserver(this)
            setItems(getDressUpStyleColumns())
        }.adapter.setOnItemClickListener(this)

        val delegate = ProductsBusinessDelegate(binding.productsRecyclerView, productsType).apply {
            viewLifecycleOwner.lifecycle.addObserver(this)
        }
        delegate.adapter.setOnItemClickListener(this)
        // The previous source refresh state, kept across listener calls so a finished refresh can
        // be told apart from repeated NotLoading callbacks.
        var lastSourceRefresh: LoadState? = null
        delegate.adapter.addLoadStateListener {
            // Empty means the combined refresh is idle and the adapter holds zero items, so the
            // empty text is hidden again as soon as any page arrives.
            val isEmpty = it.refresh is LoadState.NotLoading
                    && delegate.adapter.itemCount == 0
            binding.empty.isVisible = isEmpty
            // True only on the change into NotLoading. Loading → NotLoading fires once, while
            // NotLoading → NotLoading does not fire again. The first callback also counts, because
            // the starting null is not NotLoading.
            val refreshSettled = it.source.refresh is LoadState.NotLoading &&
                lastSourceRefresh !is LoadState.NotLoading
            lastSourceRefresh = it.source.refresh
            if (refreshSettled) {
                // 数据加载完成，显示第一个商品的信息
                val firstItem = delegate.adapter.snapshot().items.firstOrNull()
                firstItem?.run {
                    val isNotForSale = firstItem.isNotForSale
                    // Rides pass an empty url. Mode 2 (purchased) labels the button as renew, and
                    // 3 labels it as purchase.
                    showDressUpItem(
                        if (productsType == 2) "" else firstItem.realUrl, firstItem.isVgg,
                        productsType,
                        if (firstItem.isPurchased) 2 else 3,
                        isNotForSale
                    )
                }
            }
        }
        productsDelegate = delegate
        // The first load uses style type 1. Later style changes arrive through loadProducts.
        if (productsType == 1) {
            mvpPresenter.loadHeadWearList(1)
        } else {
            mvpPresenter.loadRideList(1)
        }
        bindClickListeners()
        applyTwoLineTitle()
    }

    override fun showUserDressUps(items: List<UserDressUp>, selectedPosition: Int) {

    }

    override fun onProductsPurchaseSuccess(purchasedGoods: PurchaseInfo) {
        // Returns early unless hosted by DressUpMallSecondActivity, because the success listener
        // casts the activity to read its topProductsType.
        if (activity == null || activity !is DressUpMallSecondActivity) return
        val dialog = DressPurchaseSuccessDialog.newInstance(purchasedGoods).apply {
            setOnPurchaseSuccessListener {
                UserDressUpActivity.start(
                    this@DressUpProductsFragment.mContext,
                    (this@DressUpProductsFragment.activity as DressUpMallSecondActivity).topProductsType,
                    productsType
                )
            }
        }
        dialog.show(childFragmentManager, "DressPurchaseSuccessDialog")
    }

    override fun showFriendList(items: List<FriendUser>) {

    }

    override fun showItems(items: List<Any>) {

    }

    override fun onProductsPurchaseFailed() {
        // Relies on the product stored by setSelectedProduct just before purchaseProduct. Without
        // it, no failure dialog is shown.
        val currentProducts = mvpPresenter.selectedProduct ?: return
        val isPurchased = currentProducts.isPurchased
        // This uses isPurchased, while showDressPurchaseDialog picks its mode from days > 0.
        val mode = if (isPurchased) 2 else 3
        val dialog = DressPurchaseFailDialog.newInstance(mode).apply {
            setOnDressUpFailListener {
                onRecharge {
                    // The result comes back through purchaseLauncher, which reopens the purchase
                    // dialog on RESULT_OK.
                    purchaseLauncher.launch(Intent(ActivityUtils.getTopActivity(), WalletActivity::class.java).putExtras(
                        bundleOf()
                    ))
                }
                onRetry {
                    // A retry reopens the dialog for the same product, with no wallet step.
                    showDressPurchaseDialog(currentProducts)
                }
            }
        }
        dialog.show(childFragmentManager, "DressPurchaseFailDialog")
    }

    override fun showWalletInfo(info: WalletInfo) {

    }

    /**
     * Reloads the current category with a new style type, picking the list the same way the first
     * load in onViewCreated does.
     */
    override fun loadProducts(styleType: Int) {
        if (productsType == 1) {
            mvpPresenter.loadHeadWearList(styleType)
        } else {
            mvpPresenter.loadRideList(styleType)
        }
    }

    override fun showDressUpItem(url: String, isVgg: Boolean, dressUpType: Int, mode: Int, isNotForSale: Boolean) {
        // Falls back to the top activity when the fragment is detached. The preview is forwarded
        // only if that activity implements DressUpPageListener.
        val activity = activity ?: ActivityUtils.getTopActivity()
        if (activity is DressUpPageListener) {
            activity.showDressUpItem(url, isVgg, dressUpType, mode, isNotForSale)
        }
        binding.btnPurchase.apply {
            // Any mode other than 2 or 3 leaves the button text as it was.
            when (mode) {
                2 -> {
                    text = StringUtils.getString(R.string.s_1500_renew)
                }

                3 -> {
                    text = StringUtils.getString(R.string.s_1500_purchase)
                }
            }
        }
        // A product that is not for sale hides both actions and shows the label instead.
        binding.btnPurchase.isVisible = !isNotForSale
        binding.btnSend.isVisible = !isNotForSale
        binding.tvNotForSale.isVisible = isNotForSale
    }

    override fun onDataCleared() {
    }

    private fun bindClickListeners() {
        binding.btnPurchase.setOnClickListener {
            // Purchases use the delegate's current selection, not the presenter's stored product.
            productsDelegate.selectedProduct?.let { showDressPurchaseDialog(it) }
        }
        binding.btnSend.setOnClickListener { sendToFriend() }
    }

    /**
     * Only the first two lines are used: the first is set to 15sp and the second to 10sp, and text
     * after a second newline is dropped. A title with no newline is left untouched.
     */
    private fun applyTwoLineTitle() {
        val title = binding.tvNotForSale.text
        if (title.contains("\n")) {
            val split = title.split("\n")
            binding.tvNotForSale.text = SpanUtils().append(split[0])
                .setFontSize(15, true)
                .append("\n")
                .append(split[1]).setFontSize(10, true)
                .create()
        }
    }

    private fun showDressPurchaseDialog(products: DressUpProduct) {
        // Without current user info, no dialog opens.
        val userInfo = mvpPresenter.currentUserInfo ?: return
        // A product with days left opens in renew mode (2). Zero or fewer days opens in purchase
        // mode (3).
        val mode = if (products.days > 0) 2 else 3
        val dialog = DressPurchaseDialog.create(
            userInfo.uid,
            mvpPresenter.getAvatar(),
            userInfo.nick,
            mode = mode, products = products
        )
        dialog.setOnPurchaseListener {
            // Stored before the request so onProductsPurchaseFailed and purchaseLauncher can find
            // this product later.
            mvpPresenter.setSelectedProduct(products)
            mvpPresenter.purchaseProduct(userInfo.uid, it, products, mode)
        }
        dialog.show(childFragmentManager, "DressPurchaseDialog")
    }

    /** 发送给好友 */
    private fun sendToFriend() {
        // Shows a centered toast and stops when the presenter reports no friends. Otherwise the
        // selected product, if any, is handed to the friend list screen.
        if (!mvpPresenter.hasFriends()) {
            ToastUtils.make().setGravity(Gravity.CENTER, 0, 0)
                .setBgColor(ColorUtils.getColor(R.color.black_alpha_50)).setTextColor(Color.WHITE).setTextSize(16)
                .show(R.string.s_1500_you_have_no_friends_to_send)
            return
        }
        val product = productsDelegate.selectedProduct
        product?.run {
            DressUpFriendListActivity.start(mContext, this)
        }
    }

    override fun submitPagingData(items: PagingData<DressUpProductItem>) {
        // Hands the fragment's lifecycle, not the view lifecycle, to the delegate along with the
        // new pages.
        productsDelegate.submitPagingData(lifecycle, items)
    }

}
