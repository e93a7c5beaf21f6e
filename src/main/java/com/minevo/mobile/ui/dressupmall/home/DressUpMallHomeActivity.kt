/*
 * Runs the dress-up mall home screen: a three-column grid of banner, featured, best-seller, title
 * and product rows that the presenter supplies through showProducts. Tapping a product marks it
 * selected, clears the previous selection tracked in selection, and opens a preview dialog. Its
 * actions lead to the purchase dialog or, if the user has friends, to DressUpFriendListActivity. A
 * purchase stores the product as the presenter's selectedProduct before requesting it; success
 * offers a jump to UserDressUpActivity, and failure offers recharge or reselect. The formatted
 * balance from the launch intent is passed on to the screens this one opens.
 */
package com.minevo.mobile.ui.dressupmall.home

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.pelridor.erban.databinding.ActivityDressUpMallHomeBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.home.FriendUser
import com.pelridor.xchat_core.bean.WalletInfo
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.component.multitype.MultiTypeAdapter
import com.minevo.mobile.extend.registerResult
import com.minevo.mobile.extend.setRightDrawable
import com.minevo.mobile.ui.dressupmall.DressUpMallPresenter
import com.minevo.mobile.ui.dressupmall.DressUpMallView
import com.minevo.mobile.ui.dressupmall.SpacingDecoration
import com.minevo.mobile.ui.dressupmall.dialog.DressPreviewDialog
import com.minevo.mobile.ui.dressupmall.dialog.DressPurchaseDialog
import com.minevo.mobile.ui.dressupmall.dialog.DressPurchaseFailDialog
import com.minevo.mobile.ui.dressupmall.dialog.DressPurchaseSuccessDialog
import com.minevo.mobile.ui.dressupmall.friend.DressUpFriendListActivity
import com.minevo.mobile.ui.dressupmall.listener.DressPreviewCallback
import com.minevo.mobile.ui.dressupmall.listener.DressUpCallback
import com.minevo.mobile.ui.dressupmall.module.UserDressUp
import com.minevo.mobile.ui.dressupmall.second.DressUpMallSecondActivity
import com.minevo.mobile.ui.dressupmall.user.UserDressUpActivity
import com.minevo.mobile.ui.me.wallet.activity.WalletActivity
import dresshome.BannerSection
import dresshome.BestSellersDelegate
import dresshome.EmptyDelegate
import dresshome.FeaturedDelegate
import dresshome.HeaderItemDelegate
import dresshome.HotSection
import dresshome.ProductDelegate
import dresshome.SectionTitle
import dresshome.SpacerSection
import dressgoods.DressUpProduct
import dressgoods.DressUpProductItem
import dressgoods.PurchaseInfo

@CreatePresenter(DressUpMallPresenter::class)
class DressUpMallHomeActivity : BaseMvpActivity<DressUpMallView, DressUpMallPresenter>(),
    DressUpMallView, DressPreviewCallback, DressUpCallback {

    companion object Launcher {
        @JvmStatic
        fun start(context: Context, balanceFormatted: String) {
            val intent = Intent(context, DressUpMallHomeActivity::class.java)
            intent.putExtra("balance_formatted", balanceFormatted)
            context.startActivity(intent)
        }
    }

    private val binding by viewBinding(ActivityDressUpMallHomeBinding::bind)
    private val adapter = MultiTypeAdapter()
    /**
     * Remembers which list and position were last selected, so clearSelection can unmark that
     * product before a new one is marked.
     */
    private val selection = HeaderDelegate()
    private val itemDecoration = SpacingDecoration(5)
    // Reopens the purchase dialog for the selected product after returning with RESULT_OK
    private val resultLauncher = registerResult { result -> if (result.resultCode == Activity.RESULT_OK) mvpPresenter.selectedProduct?.let { showPurchaseDialog(it) } }

    private lateinit var balanceFormatted: String
    /**
     * Kept as a field because the best-seller rows are refreshed through it whenever the selection
     * changes.
     */
    private lateinit var bestSellersDelegate: BestSellersDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        balanceFormatted = intent.getStringExtra("balance_formatted") ?: ""
        setContentView(R.layout.activity_dress_up_mall_home)
        initToolbar()
        initRecyclerView()
        // Runs after initRecyclerView so the row types are registered and the adapter is attached
        // before showProducts delivers items.
        mvpPresenter.loadDressUpMallHome()
    }

    private fun initRecyclerView() {
        bestSellersDelegate = BestSellersDelegate(this)
        adapter.register(BannerSection::class.java, HeaderItemDelegate())
        adapter.register(SpacerSection::class.java, FeaturedDelegate(this))
        adapter.register(HotSection::class.java, bestSellersDelegate)
        adapter.register(SectionTitle::class.java, EmptyDelegate())
        // Each row class is bound to its delegate; the featured, best-seller and product delegates
        // receive this activity as their callback.
        adapter.register(DressUpProduct::class.java, ProductDelegate(this))

        // Products take one of three columns, every other row spans the full width
        val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Reads the presenter's dressUpList by adapter position, so that list must hold
                // the same items in the same order as the adapter.
                return when (mvpPresenter.dressUpList[position]) {
                    is DressUpProduct -> 1
                    else -> 3
                }
            }
        }

        val manager = GridLayoutManager(this, 3)
        manager.spanSizeLookup = spanSizeLookup

        binding.recyclerView.run {
            layoutManager = manager
            addItemDecoration(itemDecoration)
            adapter = this@DressUpMallHomeActivity.adapter
        }
    }

    private fun initToolbar() {
        binding.toolbar.run {
            setTitle(StringUtils.getString(R.string.mine_dress_up_mall_title))
            setTitleColor(ColorUtils.getColor(R.color.black))
            setRightBtnTitle(StringUtils.getString(R.string.mine_dress_up_mall_mine))
            setRightBtnTitleSize(14f)
            setRightBtnTitleColor(ColorUtils.getColor(R.color.white))
            // Sets the right title's height to WRAP_CONTENT while keeping its other layout params.
            tvRightTitle.run {
                setRightDrawable(R.drawable.ic_dress_up_mall_mine)
                setBackgroundResource(R.drawable.button_circle_selector)
                (layoutParams as ViewGroup.LayoutParams).let { params ->
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams = params
                }
            }
            setOnRightBtnClickListener { UserDressUpActivity.launch(this@DressUpMallHomeActivity, balanceFormatted) }
            back(this)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun showProducts(items: List<Any>) {
        // Reads items[0], so the list must not be empty. A leading BannerSection sets the spacing
        // span count to 5; anything else sets 4.
        adapter.setItems(items)
        val isFullSpanHeader = items[0] is BannerSection
        itemDecoration.setSpanCount(if (isFullSpanHeader) 5 else 4)
        // The whole list is redrawn because all items were replaced.
        adapter.notifyDataSetChanged()
    }


    /**
     * These view callbacks are not used on this screen and do nothing.
     */
    override fun showFriendList(items: List<FriendUser>) = Unit
    override fun showUserDressUps(items: List<UserDressUp>, selectedPosition: Int) = Unit
    override fun showWallet(info: WalletInfo) = Unit
    override fun showPagedItems(items: PagingData<DressUpProductItem>) = Unit

    /**
     * Opens the second-level page for the given product type, carrying the current balance.
     */
    override fun openSecondPage(type: Int) {
        DressUpMallSecondActivity.start(this, type, balanceFormatted)
    }

    /**
     * For best sellers, position indexes the HotSection's own items; for products, it indexes
     * dressUpList. In both branches empty products are ignored. The old selection is cleared
     * before the new one is marked and refreshed, and selection is updated last so clearSelection
     * still sees the previous entry.
     */
    override fun onItemClick(type: SectionType, position: Int) {
        when (type) {
            BestSellersType -> {
                // Returns silently when dressUpList holds no HotSection.
                val section = (mvpPresenter.dressUpList.firstOrNull { it is HotSection }) as? HotSection ?: return
                val product = section.items[position] as DressUpProduct
                if (product.isEmpty()) return

                clearSelection()
                product.selected = true
                bestSellersDelegate.u().notifyItemChanged(position)
                showDressPreviewDialog(product)
                selection.type = BestSellersType
                selection.position = position
            }
            ProductType -> {
                val product = mvpPresenter.dressUpList[position] as? DressUpProduct ?: return
                if (product.isEmpty()) return

                clearSelection()
                product.selected = true
                adapter.notifyItemChanged(position)
                showDressPreviewDialog(product)
                selection.type = ProductType
                selection.position = position
            }


        }
    }

    /**
     * Unmarks the product at the stored position and refreshes its row; with no recorded selection
     * it does nothing. A return inside the let blocks leaves the whole method, so an empty product
     * keeps its state.
     */
    private fun clearSelection() {
        if (!selection.hasSelection()) return

        if (selection.isProductType()) {
            (mvpPresenter.dressUpList[selection.position] as? DressUpProduct)?.let { product ->
                if (product.isEmpty()) return
                product.selected = false
                adapter.notifyItemChanged(selection.position)
            }
        } else {
            // The best sellers section is expected at index 3, otherwise it is searched for
            val section = mvpPresenter.dressUpList[3] as? HotSection
                ?: mvpPresenter.dressUpList.firstOrNull { it is HotSection } as? HotSection

            section?.let { hotSection ->
                val product = hotSection.items[selection.position] as DressUpProduct
                if (product.isEmpty()) return
                product.selected = false
                bestSellersDelegate.u().notifyItemChanged(selection.position)
            }
        }
    }

    /**
     * Purchase opens the purchase dialog for this product. Send shows a toast when the presenter
     * reports no friends, otherwise it opens the friend list with this product.
     */
    private fun showDressPreviewDialog(products: DressUpProduct) {
        DressPreviewDialog.newInstance(mvpPresenter.avatar, products).run {
            setOnDressPreviewListener {
                setPurchaseListener { showPurchaseDialog(products) }
                setSendListener {
                    if (!mvpPresenter.hasFriends()) {
                        ToastUtils.getDefaultMaker().setGravity(17, 0, 0)
                            .setBgColor(ColorUtils.getColor(com.minevo.mobile.R.color.black_alpha_50))
                            .setTextColor(Color.WHITE)
                            .setTextSize(16)
                            .show(com.minevo.mobile.R.string.s_1500_you_have_no_friends_to_send)
                    } else {
                        DressUpFriendListActivity.start(this@DressUpMallHomeActivity, products)
                    }
                }
            }
            show(supportFragmentManager, "DressPreviewDialog")
        }
    }

    private fun showPurchaseDialog(products: DressUpProduct) {
        // Without current user info, no dialog is shown.
        val currentUserInfo = mvpPresenter.currentUserInfo ?: return
        // Example: 30 days gives mode 2; 0 days or fewer gives mode 3.
        val type = if (products.days > 0) 2 else 3

        DressPurchaseDialog.newInstance(
            currentUserInfo.uid,
            mvpPresenter.avatar,
            currentUserInfo.nick,
            mode = type,
            products = products
        ).run {
            // Setting selectedProduct first lets showPurchaseFailed and the wallet return find the
            // product.
            setOnPurchaseListener { mount ->
                mvpPresenter.selectedProduct = products
                mvpPresenter.purchaseProduct(currentUserInfo.uid, mount, products, type)
            }
            show(supportFragmentManager, "DressPurchaseDialog")
        }
    }

    override fun showPurchaseSuccess(purchasedGoods: PurchaseInfo) {
        DressPurchaseSuccessDialog.newInstance(purchasedGoods).run {
            // Confirm on the success dialog opens the user's own dress-up screen with the current
            // balance.
            setOnPurchaseSuccessListener { UserDressUpActivity.launch(this@DressUpMallHomeActivity, balanceFormatted) }
            show(supportFragmentManager, "DressPurchaseSuccessDialog")
        }
    }

    override fun showPurchaseFailed() {
        // Without a selected product, the failure dialog is not shown.
        val currentProducts = mvpPresenter.selectedProduct ?: return
        // An already purchased product gives dialog type 2; otherwise it gives 3.
        val type = if(currentProducts.isPurchased) 2 else 3

        DressPurchaseFailDialog.newInstance(type).run {
            setOnDressUpFailListener {
                setRechargeListener {
                    val bundle = bundleOf()
                    // Recharge goes through resultLauncher, so a RESULT_OK return reopens the
                    // purchase dialog. Reselect reopens it at once.
                    val intent = Intent(ActivityUtils.getTopActivity(), WalletActivity::class.java).putExtras(bundle)
                    resultLauncher.launch(intent)
                }
                setReselectListener { showPurchaseDialog(currentProducts) }
            }
            show(supportFragmentManager, "DressPurchaseFailDialog")
        }
    }
}
