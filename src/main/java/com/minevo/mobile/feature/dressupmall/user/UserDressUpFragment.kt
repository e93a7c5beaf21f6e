/*
 * Shows the user's own dress-up items of one product type in a three-column grid, with an option
 * panel for the selected item. The presenter loads the list and calls back into showDressUps,
 * which binds the grid, the selection and the panel. Taps on items or headers update the panel,
 * tell the host activity what to preview, and report the dress-up state to the presenter. The
 * panel's purchase and send actions turn the selected item into a Product for the purchase dialog
 * or the friend list. The last product tried is kept on the presenter so the failure dialog and a
 * wallet top-up can reopen the purchase dialog.
 */
package com.minevo.mobile.feature.dressupmall.user

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelridor.erban.databinding.FragmentUserDressUpBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.bean.FriendUser
import com.pelridor.xchat_core.bean.WalletInfo
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseMvpFragment
import com.minevo.mobile.contract.UserAssetsView
import com.minevo.mobile.contract.presenter.DressUpMallPresenter
import com.minevo.mobile.feature.dressupmall.dialog.DressPurchaseDialog
import com.minevo.mobile.feature.dressupmall.dialog.DressPurchaseFailDialog
import com.minevo.mobile.feature.dressupmall.dialog.DressPurchaseSuccessDialog
import com.minevo.mobile.feature.dressupmall.friend.DressUpFriendListActivity
import com.minevo.mobile.feature.dressupmall.listener.OnDressPreviewListener
import com.minevo.mobile.feature.dressupmall.listener.OnDressProductListener
import com.minevo.mobile.feature.dressupmall.listener.OnDressUpFailListener
import com.minevo.mobile.feature.dressupmall.module.UserDressUp
import com.minevo.mobile.feature.dressupmall.second.DressUpMallSecondActivity
import com.minevo.mobile.feature.me.wallet.activity.WalletActivity
import com.minevo.mobile.feature.widget.GridSpacingItemDecoration
import app.dressup.DressUpProduct
import app.dressup.Product
import app.dressup.PurchasedGoods
import app.dressup.SecondProduct

@CreatePresenter(DressUpMallPresenter::class)
class UserDressUpFragment : BaseMvpFragment<UserAssetsView, DressUpMallPresenter>(),
    UserAssetsView {

    companion object {
        @JvmStatic
        fun newInstance(productsType: Int): UserDressUpFragment {
            // The type is stored under "products_type", the key onInitArguments reads back.
            val fragment = UserDressUpFragment()
            fragment.arguments = bundleOf("products_type" to productsType)
            return fragment
        }
    }

    private val binding: FragmentUserDressUpBinding by viewBinding(FragmentUserDressUpBinding::bind)
    /**
     * Holds both the rows and the selection index that the click, bind and dispatch paths read.
     */
    private val adapter = UserDressUpAdapter()
    /**
     * Overwritten by onInitArguments; Bundle.getInt gives 0 when the key is missing, so the value
     * 1 lasts only while no arguments are read.
     */
    private var productsType = 1// 默认头饰
    /**
     * Shared by the item decoration and the grid manager, so the spacing and the columns always
     * agree.
     */
    private val spanCount = 3
    /**
     * Set when the user leaves for the mall from the empty view, and cleared by every
     * showDressUps, so onResume reloads at most once per trip.
     */
    private var needsReload = false

    override fun getRootLayoutId(): Int = R.layout.fragment_user_dress_up

    override fun initiate() {
        super.initiate()
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                spanCount, TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics
                ).toInt(), false
            )
        )
        // The option-panel listeners are set after the grid is ready and before the first load, so
        // the panel can act on the first result.
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager =
            GridLayoutManager(mContext, spanCount)
        setupPreviewListener()
        loadProducts()
    }

    private fun loadProducts() {
        // The first argument is always 0 here.
        mvpPresenter.loadUserDressUpList(0, productsType)
    }

    private fun dispatchSelectedProduct(runnable: (product: Product) -> Unit) {
        (if (!adapter.selected()) {
            adapter.data.find { item -> item.t.selected }
        } else {
            adapter.getItem(adapter.selectedPosition)
        })?.t?.let { dressUpProduct ->
            val product = Product.newInstance(
                /*discount*/dressUpProduct.discount,
                /*hasVggPic*/dressUpProduct.hasVggPic,
                /*ifDiscount*/dressUpProduct.ifDiscount,
                /*picUrl*/dressUpProduct.picUrl,
                /*productId*/dressUpProduct.productId.toInt(),
                /*productIndate*/dressUpProduct.days,
                /*productName*/dressUpProduct.productName,
                /*productType*/productsType,
                /*productUnitPrice*/dressUpProduct.unitPrice,
                /*vggUrl*/dressUpProduct.vggUrl,
                /*voiceUrl*/dressUpProduct.voiceUrl ?: "",
                /*voiceSort*/dressUpProduct.isVoice
            )
            runnable(product)
        }

    }

    /**
     * Maps an item to the panel's status codes: 2 received, 3 expired, 4 official event, 1
     * purchased. The order matters, so a received item that has also expired still shows as
     * received.
     */
    private fun getItemStatus(item: DressUpProduct): Int {
        return when {
            item.isGiver() -> 2
            item.isExpired() -> 3
            item.isActivity() -> 4
            else -> 1
        }
    }

    private fun setupPreviewListener() {
        adapter.setOnItemClickListener(::onItemClick)
        binding.optionView.setOnDressPreviewListener {
            onPurchaseListener = {
                dispatchSelectedProduct { product ->
                    showPurchaseDialog(product)
                }
            }
            onSendListener = {
                if (!mvpPresenter.hasFriends) {
                    ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0)
                        .setBgColor(ColorUtils.getColor(R.color.black_alpha_50))
                        .setTextColor(Color.WHITE).setTextSize(16)
                        .show(R.string.s_1500_you_have_no_friends_to_send)
                } else {
                    dispatchSelectedProduct { product ->
                        DressUpFriendListActivity.start(
                            mContext, product
                        )
                    }
                }
            }
        }
    }

    private fun onItemClick(
        adapter: BaseQuickAdapter<*, *>, view: View, position: Int
    ) {
        val item = this.adapter.getItem(position) ?: return
        // Tapping the row that is already selected does nothing, so the preview and the presenter
        // are not called twice.
        if (this.adapter.selectedPosition == position) {
            return
        }
        if (item.isHeader) {
            // Header rows clear the selection: the panel is hidden, the host is told the type, and
            // the presenter gets -1 in place of a product id.
            onHeaderSelected()
        } else {
            onItemSelected(item)
        }
    }

    private fun onHeaderSelected() {
        val optionView = binding.optionView
        if (optionView.visibility == View.VISIBLE) {
            optionView.visibility = View.GONE
        }
        // Falls back to the top activity when the fragment is detached; the call happens only if
        // that activity implements OnDressProductListener.
        val activity = activity ?: ActivityUtils.getTopActivity()
        if (activity is OnDressProductListener) {
            activity.onProductsTypeSelected(productsType)
        }
        // The presenter takes a zero-based type index, e.g. headwear (type 1) becomes 0.
        mvpPresenter?.changeDressUpState(productsType -1, -1)
    }


    private fun notifyItemPreview(item: UserDressUp) {
        val activity = activity ?: ActivityUtils.getTopActivity()
        if (activity is OnDressProductListener) {
            activity.onPreview(
                item.t.realUrl,
                item.t.isVgg(),
                item.t.vapUrl?: "",
                item.t.isVap(),
                productsType,
                if (item.t.isPurchased()) 2 else 3,
                item.t.isNotForSale()
            )
        }
    }

    private fun onItemSelected(item: UserDressUp) {
        val optionView = binding.optionView
        if (optionView.visibility == View.GONE) {
            optionView.visibility = View.VISIBLE
        }
        bindOptionView(item)
        notifyItemPreview(item)
        // Only purchased items are reported as the worn item; others are previewed only.
        if (item.t.isPurchased()) {
            mvpPresenter?.changeDressUpState(productsType -1, item.t.productId.toInt())
        }
    }

    override fun showDressUps(items: List<UserDressUp>, selectedPosition: Int) {
        needsReload = false
        // An empty list swaps in the empty view and skips the selection and the data update.
        if (items.isEmpty()) {
            showEmptyView()
            return
        }
        val layoutManager = binding.recyclerView.layoutManager
        // Restores the grid after showEmptyView has switched to a linear manager.
        if (layoutManager is LinearLayoutManager) {
            binding.recyclerView.layoutManager =
                GridLayoutManager(mContext, spanCount)
        }
        adapter.selectedPosition = selectedPosition
        // Only a position above zero opens and binds the panel; at zero the panel keeps its
        // current visibility.
        if (selectedPosition > 0) {
            binding.optionView.visibility = View.VISIBLE
            val item = items[selectedPosition]
            bindOptionView(item)
            // For type 2 the panel is bound but the host gets no preview.
            if (productsType != 2) {
                notifyItemPreview(item)
            }
        }
        adapter.setNewData(items)
    }

    private fun showEmptyView() {
        // A linear manager lets the single empty view span the full width.
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        adapter.setEmptyView(R.layout.item_user_dress_up_empty, binding.recyclerView)
        val emptyView = adapter.emptyView
        emptyView.findViewById<AppCompatTextView>(R.id.empty)!!.setText(
            when (productsType) {
                1 -> R.string.s_1500_no_headwear_yet
                2 -> R.string.s_1500_no_ride_yet
                else -> R.string.s_15110_no_entry_effect_yet
            }
        )
        emptyView.findViewById<AppCompatButton>(R.id.btn_purchase)!!.setOnClickListener(::onEmptyPurchaseClick)
    }

    private fun onEmptyPurchaseClick(view: View) {
        // Makes onResume reload the list once the user comes back from the mall.
        needsReload = true
        DressUpMallSecondActivity.start(
            mContext,
            productsType,
            (activity as UserDressUpActivity).balanceFormatted
        )
    }

    private fun bindOptionView(item: UserDressUp) {
        val optionView = binding.optionView
        // 根据物品状态、购买日期、购买账号更新UI
        val status = getItemStatus(item.t)
        // Expired items show their expiration time, others their purchase date; with no purchase
        // record the time is 0, which hides the panel's date line.
        val time = if (item.t.isExpired()) item.t.expiration else item.t.mallProductRecord?.productDate ?: 0L
        val goods = item.t.mallProductRecord
        // The record's erbanNo is shown as the giver's id, 0 when there is no record.
        optionView.updateProductInfo(status, time, (goods?.erbanNo ?: 0), item.t.isNotForSale())
    }

    override fun showFriends(friendUsers: List<FriendUser>) {

    }

    override fun showWallet(walletInfo: WalletInfo) {

    }

    override fun showPurchasedGoods(purchasedGoods: PurchasedGoods) {
        val dialog = DressPurchaseSuccessDialog.newInstance(purchasedGoods)
        dialog.setOnPurchaseSuccessListener {

        }
        dialog.show(childFragmentManager, "DressPurchaseSuccessDialog")
    }

    private fun showPurchaseDialog(product: Product) {
        // Nothing happens when the presenter has no logged-in user.
        val userInfo = mvpPresenter.loginUserInfo ?: return
        val dialog = DressPurchaseDialog.newInstance(
            userInfo.uid, mvpPresenter.avatar, userInfo.nick,
            mode = 2, products = product
        )
        dialog.setOnProductsPurchaseListener { price ->
            mvpPresenter.product = product
            mvpPresenter.productsPurchase(
                userInfo.uid, price, product,
                2
            )
        }
        dialog.show(childFragmentManager, "DressPurchaseDialog")
    }

    override fun showPagedItems(pagedItems: PagingData<SecondProduct>) {

    }

    override fun showItems(items: List<Any>) {

    }

    override fun needSetupStatusBar(statusBarHeight: Int): Boolean = false

    override fun onInitArguments(bundle: Bundle) {
        super.onInitArguments(bundle)
        // Runs before initiate loads the list, so the first load uses the passed type.
        productsType = bundle.getInt("products_type")
    }

    override fun onResume() {
        super.onResume()
        if (needsReload) {
            loadProducts()
        }
    }

    override fun hideLoading() {
        // Shows the purchase failure dialog for the last product sent to the presenter; when none
        // is stored nothing is shown.
        val product = mvpPresenter.product ?: return
        val style = if (product.isPurchased()) 2 else 3
        val dialog = DressPurchaseFailDialog.newInstance(style)
        dialog.setOnDressUpFailListener {
            // Recharge opens the wallet, and reselect reopens the purchase dialog for the same
            // product.
            onRechargeListener = ::onRechargeClick
            onReselectListener = {
                showPurchaseDialog(product)
            }
        }
        dialog.show(childFragmentManager, "DressPurchaseFailDialog")
    }

    /**
     * Registered as a field so the launcher exists before the fragment starts, which
     * registerForActivityResult requires.
     */
    private val walletLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onWalletResult)

    private fun onRechargeClick() {
        val intent = Intent(ActivityUtils.getTopActivity(), WalletActivity::class.java).putExtras(bundleOf())
        walletLauncher.launch(intent)
    }

    private fun onWalletResult(result: ActivityResult) {
        // Only a successful wallet return reopens the purchase dialog; a cancel leaves the stored
        // product as it is.
        if (result.resultCode == Activity.RESULT_OK) {
            mvpPresenter.product?.also {
                showPurchaseDialog(it)
            }
        }
    }
}
