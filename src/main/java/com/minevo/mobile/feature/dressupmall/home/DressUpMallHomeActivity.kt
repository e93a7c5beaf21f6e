/*
 * Shows the dress-up mall home as a three-column grid in which products take one column and every
 * other section spans the full width. The presenter loads the home data and returns it through
 * showItems. The span lookup reads the same presenter list, so that list must match what the
 * adapter shows. Clicking a product marks it selected, records where it lives in selectionTracker
 * and opens a preview dialog. From the preview the user can go on to a purchase dialog or a friend
 * list for gifting. Purchase results come back as a success dialog (showPurchasedGoods) or a
 * failure dialog (hideLoading). The failure dialog can send the user to the wallet and then reopen
 * the purchase dialog.
 */
package com.minevo.mobile.feature.dressupmall.home

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager

import by.kirich1409.viewbindingdelegate.viewBinding

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelridor.erban.databinding.ActivityDressUpMallHomeBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.bean.FriendUser
import com.pelridor.xchat_core.bean.WalletInfo
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.component.multitype.MultiTypeAdapter
import com.minevo.mobile.contract.UserAssetsView
import com.minevo.mobile.contract.presenter.DressUpMallPresenter
import com.minevo.mobile.extend.setDrawableRight
import com.minevo.mobile.feature.dressupmall.DressUpItemDecoration
import com.minevo.mobile.feature.dressupmall.dialog.DressPreviewDialog
import com.minevo.mobile.feature.dressupmall.dialog.DressPurchaseDialog
import com.minevo.mobile.feature.dressupmall.dialog.DressPurchaseFailDialog
import com.minevo.mobile.feature.dressupmall.dialog.DressPurchaseSuccessDialog
import com.minevo.mobile.feature.dressupmall.listener.OnDressTypeSelectListener
import com.minevo.mobile.feature.dressupmall.listener.OnDressUpTypeClickListener
import com.minevo.mobile.feature.dressupmall.module.UserDressUp
import com.minevo.mobile.feature.dressupmall.second.DressUpMallSecondActivity
import com.minevo.mobile.feature.dressupmall.user.UserDressUpActivity
import com.minevo.mobile.feature.dressupmall.friend.DressUpFriendListActivity
import com.minevo.mobile.feature.me.wallet.activity.WalletActivity

import app.dressupmall.BannerSection
import app.dressupmall.BannerDelegate
import app.dressupmall.BestSellers
import app.dressupmall.HomeColumnAdapter
import app.dressupmall.LabelAdapter
import app.dressupmall.Placeholder
import app.dressupmall.ProductDelegate
import app.dressupmall.ProductListDelegate
import app.dressupmall.Title

import app.dressup.Product
import app.dressup.PurchasedGoods
import app.dressup.SecondProduct

import kotlin.jvm.JvmStatic

/**
 * 装扮商城首页 Activity
 */
@CreatePresenter(DressUpMallPresenter::class)
class DressUpMallHomeActivity : BaseMvpActivity<UserAssetsView, DressUpMallPresenter>(),
                                UserAssetsView,
                                OnDressUpTypeClickListener,
                                OnDressTypeSelectListener {

    /**
     * The balance text travels under KEY_BALANCE. onCreate reads it back and uses an empty string
     * when it is missing.
     */
    companion object Launcher {
        private const val KEY_BALANCE = "balance_formatted"

        @JvmStatic
        fun start(context: Context, balanceFormatted: String) {
            val intent = Intent(context, DressUpMallHomeActivity::class.java)
            intent.putExtra(KEY_BALANCE, balanceFormatted)
            context.startActivity(intent)
        }
    }

    /**
     * The delegate binds the layout set by setContentView, so binding can only be used after that
     * call in onCreate.
     */
    private val binding: ActivityDressUpMallHomeBinding by viewBinding(ActivityDressUpMallHomeBinding::bind)

    /**
     * One adapter serves every home section type. The best-sellers row has its own inner adapter,
     * reached through bestSellersDelegate.
     */
    private val adapter = MultiTypeAdapter()
    /**
     * Holds at most one selection. Its position indexes either the presenter's item list (custom
     * type) or the best-sellers inner list (default type), depending on the recorded type.
     */
    private val selectionTracker = DressUpSelection()
    private val itemDecoration = DressUpItemDecoration(5)
    /**
     * The failure dialog's recharge action launches the wallet through this launcher. An OK result
     * reopens the purchase dialog for the product the presenter remembered. Any other result, or
     * no remembered product, does nothing.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                getMvpPresenter().product?.let { product ->
                    showDressPurchaseDialog(product)
                }
            }
        }
    /**
     * Passed on unchanged to the user dress-up page and the second-level page. Nothing on this
     * screen refreshes it.
     */
    private lateinit var balanceFormatted: String
    /**
     * Kept so selection changes can notify the inner best-sellers adapter by position.
     */
    private lateinit var bestSellersDelegate: ProductListDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The balance is read before any click handler can reach openUserDressUp or
        // onTypeSelected.
        balanceFormatted = intent.getStringExtra(KEY_BALANCE) ?: ""
        // Must run before setupToolbar and setupRecyclerView, because both read views through
        // binding.
        setContentView(R.layout.activity_dress_up_mall_home)
        setupToolbar()
        setupRecyclerView()
        // Starts loading only after the adapter and layout manager are in place, so showItems
        // always finds them ready.
        getMvpPresenter().loadDressUpMallHome()
    }

    private fun setupRecyclerView() {
        bestSellersDelegate = ProductListDelegate(this)
        adapter.register(BannerSection::class.java, BannerDelegate())
        adapter.register(Placeholder::class.java, HomeColumnAdapter(this))
        adapter.register(BestSellers::class.java, bestSellersDelegate)
        adapter.register(Title::class.java, LabelAdapter())
        adapter.register(Product::class.java, ProductDelegate(this))

        // The lookup indexes the presenter's list by adapter position, so both lists must hold the
        // same items in the same order.
        val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // 如果是 Product 类型，占用 1 个 span（三等分）
                // 其他类型占用 3 个 span（全屏宽度）
                return if (getMvpPresenter().items[position] is Product) 1 else 3
            }
        }
        // Three spans per row. For example, a list of Title followed by four Products gives one
        // full-width row, one row of three products, and the fourth product starting a new row.
        val layoutManager = GridLayoutManager(this, 3)
        layoutManager.spanSizeLookup = spanSizeLookup
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(itemDecoration)
        binding.recyclerView.adapter = adapter
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbar
        toolbar.setTitle(StringUtils.getString(R.string.mine_dress_up_mall_title))
        toolbar.setTitleColor(ColorUtils.getColor(R.color.black))

        toolbar.setRightBtnTitle(StringUtils.getString(R.string.mine_dress_up_mall_mine))
        toolbar.setRightBtnTitleSize(14f)
        toolbar.setRightBtnTitleColor(ColorUtils.getColor(R.color.white))
        // The right title view is asserted non-null, so the toolbar must have created it by now.
        toolbar.tvRightTitle!!.apply {
            setDrawableRight(R.drawable.ic_dress_up_mall_mine)
            setBackgroundResource(R.drawable.button_circle_selector)
            // An unattached view may have no layout params yet. In that case this throws instead
            // of going on.
            val layoutParams = this.layoutParams
                ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
            layoutParams.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // The params are set again so the height change is applied to the view.
            this.layoutParams = layoutParams
        }
        toolbar.setOnRightBtnClickListener { openUserDressUp(it) }

        back(toolbar)
    }
    /**
     * 点击我的装扮
     */
    private fun openUserDressUp(v: View) {
        UserDressUpActivity.start(this, balanceFormatted)
    }

    /**
     * Deselects the previously recorded product before a new one is selected. It returns early
     * when nothing is recorded or the recorded product is empty. The tracker itself is not reset
     * here; the caller overwrites it.
     */
    private fun clearSelection() {
        if (!selectionTracker.hasPosition())
            return
        // A custom-type position is an index into the main list, so the main adapter is notified.
        if (selectionTracker.isCustomType()) {
            (getMvpPresenter().items[selectionTracker.position] as? Product)?.let {
                if (it.isEmpty())
                    return
                it.selected = false
                adapter.notifyItemChanged(selectionTracker.position)
            }
        } else {
            // Index 3 is tried first, as the usual slot of the best-sellers section. If no
            // BestSellers object is there, the first BestSellers anywhere in the list is used. If
            // there is none, nothing is deselected.
            var bestSellers = getMvpPresenter().items[3] as? BestSellers
            if (bestSellers == null) {
                bestSellers = getMvpPresenter().items.filterIsInstance<BestSellers>().firstOrNull()
            }
            if (bestSellers != null) {
                (bestSellers.items[selectionTracker.position] as Product).let {
                    if (it.isEmpty())
                        return
                    it.selected = false
                    bestSellersDelegate.adapter.notifyItemChanged(selectionTracker.position)
                }
            }
        }
    }

    /**
     * 点击装扮商品
     */
    override fun onTypeClick(type: DressUpType, position: Int) {
        // A default-type click passes a position inside the best-sellers inner list. Empty
        // products are ignored: the selection stays as it was and no dialog opens.
        if (type == DefaultDressUpType) {
            val bestSellers = getMvpPresenter().items.find { it is BestSellers } as? BestSellers
            if (bestSellers != null) {
                (bestSellers.items[position] as Product).let {
                    if (it.isEmpty())
                        return
                    // 清空选择
                    clearSelection()
                    // clearSelection runs before the flag is set. Clicking the already selected
                    // item clears it and then sets it again, so it stays selected.
                    it.selected = true
                    bestSellersDelegate.adapter.notifyItemChanged(position)
                    // 弹窗
                    showDressPreviewDialog(it)
                    // 记录
                    selectionTracker.type = DefaultDressUpType
                    // Recorded after the dialog is shown, so the next click's clearSelection finds
                    // this item.
                    selectionTracker.position = position
                }
            }
        } else if (type == CustomDressUpType) {
            (getMvpPresenter().items[position] as? Product)?.let {
                // A custom-type click passes a position in the main list. A non-Product or empty
                // item there leaves everything unchanged.
                if (it.isEmpty())
                    return
                // 清空选择
                clearSelection()
                it.selected = true
                adapter.notifyItemChanged(position)
                // 弹窗
                showDressPreviewDialog(it)
                // 记录
                selectionTracker.type = CustomDressUpType
                selectionTracker.position = position
            }
        }
    }

    private fun showDressPreviewDialog(products: Product) {
        // Without a logged-in user the preview is skipped, but the caller still marks the item
        // selected and records it.
        val user = getMvpPresenter().loginUserInfo
        if (user == null) {
            return
        }
        val dialog = DressPreviewDialog.newInstance(
            products,
            user.avatar,
            user.nick,
            user.charmLevel,
            user.experLevel
        )
        // The dialog hands back its listener for configuration. Purchase opens the purchase dialog
        // for the same product. Send checks for friends first.
        dialog.setOnDressPreviewListener {
            onPurchaseListener = {
                // 购买
                showDressPurchaseDialog(products)
            }
            // With no friends only a centred toast appears. Otherwise the friend list opens with
            // the product to send.
            onSendListener = {
                // 赠送
                if (!getMvpPresenter().hasFriends)
                    ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0)
                        .setBgColor(ColorUtils.getColor(R.color.black_alpha_50))
                        .setTextColor(Color.WHITE)
                        .setTextSize(16)
                        .show(R.string.s_1500_you_have_no_friends_to_send)
                else
                    DressUpFriendListActivity.start(this@DressUpMallHomeActivity, products)
            }
        }
        dialog.show(supportFragmentManager, "DressPreviewDialog")
    }

    private fun showDressPurchaseDialog(products: Product) {
        val user = getMvpPresenter().loginUserInfo
        if (user == null) {
            return
        }
        // Mode 2 is used when the product has days left and mode 3 otherwise. The products
        // fragment maps these values to renew and purchase button text.
        val mode = if (products.days > 0) 2 else 3
        val dialog = DressPurchaseDialog.newInstance(
            user.uid,
            getMvpPresenter().avatar,
            user.nick,
            mode = mode,
            products = products
        )
        // The product is stored on the presenter before purchasing, so hideLoading and
        // resultLauncher can reuse it. The value the dialog reports is passed straight through.
        dialog.setOnProductsPurchaseListener {
            getMvpPresenter().product = products
            getMvpPresenter().productsPurchase(user.uid, it, products, mode)
        }
        dialog.show(supportFragmentManager, "DressPurchaseDialog")
    }

    /**
     * The home page has no use for wallet, friend, owned dress-up or paged data, so these
     * UserAssetsView callbacks do nothing.
     */
    override fun showWallet(info: WalletInfo) {}

    override fun showFriends(items: List<FriendUser>) {}

    override fun showDressUps(items: List<UserDressUp>, selectedPosition: Int) {}

    /**
     * 点击二级分类
     */
    override fun onTypeSelected(type: Int) {
        // Opens the second-level page for the chosen category and passes the current balance text
        // along.
        DressUpMallSecondActivity.start(this, type, balanceFormatted)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun showItems(items: List<Any>) {
        // The adapter gets the list the presenter delivers. The span lookup reads presenter.items,
        // so this list is expected to be that same list.
        adapter.items = items
        // The start position depends on whether a BannerSection leads the list. items[0] throws on an
        // empty list, so showItems expects at least one item.
        itemDecoration.setStartPosition(if (items[0] is BannerSection) 5 else 4)
        // The whole section list is replaced at once, so a full refresh is used instead of
        // item-level notifications.
        adapter.notifyDataSetChanged()
    }

    override fun showPurchasedGoods(purchasedGoods: PurchasedGoods) {
        // Confirming the success dialog opens the user's dress-up page with the current balance
        // text.
        val dialog = DressPurchaseSuccessDialog.newInstance(purchasedGoods)
        dialog.setOnPurchaseSuccessListener {
            UserDressUpActivity.start(this, balanceFormatted)
        }
        dialog.show(supportFragmentManager, "DressPurchaseSuccessDialog")
    }

    override fun showPagedItems(items: PagingData<SecondProduct>) {}

    /**
     * Does nothing until a purchase has stored a product on the presenter. After that, every call
     * shows the failure dialog for that product.
     */
    override fun hideLoading() {
        val dressUpVO = getMvpPresenter().product
        if (dressUpVO == null) {
            return
        }
        // Type 2 is used when the product is already purchased, and type 3 otherwise.
        val operationType =
            if (dressUpVO.isPurchased())
                2
            else
                3
        val dialog = DressPurchaseFailDialog.newInstance(operationType)
        dialog.setOnDressUpFailListener {
            // The wallet is started from the top activity, and its result returns through
            // resultLauncher.
            onRechargeListener = {
                resultLauncher.launch(Intent(ActivityUtils.getTopActivity(), WalletActivity::class.java).putExtras(
                    bundleOf()
                ))
            }
            // Reopens the purchase dialog for the same product, with the user read again at that
            // moment.
            onReselectListener = {
                showDressPurchaseDialog(dressUpVO)
            }
        }
        dialog.show(supportFragmentManager, "DressPurchaseFailDialog")
    }
}
