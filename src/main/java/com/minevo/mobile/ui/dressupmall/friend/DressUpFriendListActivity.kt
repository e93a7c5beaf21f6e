/*
 * Lists the user's friends so one can be picked as the recipient of the dress-up product that
 * arrives in the launch intent. Tapping a row stores that friend's uid, name, avatar and number in
 * fields and opens the purchase dialog. The dialog's callback records the product as the
 * presenter's selectedProduct and asks the presenter to buy it. The presenter answers through
 * onProductsPurchaseSuccess, which offers to send a message and open the chat, or through
 * onProductsPurchaseFailed, which offers recharge or retry. Returning from the wallet with
 * RESULT_OK reopens the purchase dialog from the stored friend fields and selectedProduct.
 */
package com.minevo.mobile.ui.dressupmall.friend

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.core.os.bundleOf
import androidx.paging.PagingData
import by.kirich1409.viewbindingdelegate.viewBinding
import loading.LoadingHelper
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.RegexUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.netease.nim.uikit.session.activity.P2PMessageActivity
import com.tencent.bugly.crashreport.CrashReport
import com.pelridor.erban.databinding.ActivityDressUpFriendListBinding
import com.pelridor.erban.libcommon.base.RoomDialogHelper
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.home.FriendUser
import com.pelridor.xchat_core.bean.WalletInfo
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpListActivity
import com.minevo.mobile.extend.registerForResult
import com.minevo.mobile.ui.dressupmall.DressUpMallPresenter
import com.minevo.mobile.ui.dressupmall.DressUpMallView
import com.minevo.mobile.ui.dressupmall.dialog.DressPurchaseDialog
import com.minevo.mobile.ui.dressupmall.dialog.DressPurchaseFailDialog
import com.minevo.mobile.ui.dressupmall.dialog.DressPurchaseSuccessDialog
import com.minevo.mobile.feature.dressupmall.DressUpMallUtil as DressMallUtils
import com.minevo.mobile.ui.dressupmall.module.UserDressUp
import com.minevo.mobile.ui.me.wallet.activity.WalletActivity
import dressup.DressUpProduct
import dressup.PurchaseInfo
import dressup.DressUpProductItem

@CreatePresenter(value = DressUpMallPresenter::class)
class DressUpFriendListActivity :
    BaseMvpListActivity<DressUpFriendListAdapter, DressUpMallView, DressUpMallPresenter>(),
    DressUpMallView {
    override val layoutId: Int
        get() = R.layout.activity_dress_up_friend_list

    private val binding by viewBinding(ActivityDressUpFriendListBinding::bind)

    /**
     * Results from the wallet screen go to handleActivityResult.
     */
    private val resultLauncher = registerForResult(::handleActivityResult)

    private lateinit var products: DressUpProduct

    /**
     * These fields hold the last tapped friend. userName and avatar are only set in
     * onItemChildClick, so the retry and wallet-return paths rely on a row having been tapped
     * first.
     */
    private lateinit var userName: String
    private var uid: Long = 0
    private var userNum: Long = 0
    private lateinit var avatar: String

    /**
     * Does nothing unless the result is RESULT_OK and the presenter still holds a selected
     * product.
     */
    private fun handleActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // 从外部界面返回后再次显示dialog
            val products = mvpPresenter.selectedProduct
            if (products != null) {
                showDressPurchaseDialog(uid, userName, avatar, userNum, products)
            }
        }
    }

    /**
     * Empty text reloads the full friend list. Digits only, such as "123", start a search. Any
     * other text, such as "12a", is ignored and sends no request.
     */
    private fun onSearchTextChanged(s: String) {
        // The pattern also matches the empty string, which is handled below as a full reload.
        if (s.isNotEmpty() && !RegexUtils.isMatch("[0-9]*", s)) {
            return
        }
        showLoadingView(mRecyclerView)
        if (s.isEmpty()) {
            mvpPresenter.loadFriendList(page)
            return
        }
        mvpPresenter.searchFriends(page, s)
    }

    private fun showDressPurchaseDialog(
        uid: Long,
        userName: String,
        avatarUrl: String,
        userNum: Long,
        products: DressUpProduct
    ) {
        // The recipient's details and the product go into the dialog, with 1 passed as its mode
        // value.
        val dressPurchaseDialog = DressPurchaseDialog.FACTORY.create(
            uid,
            avatarUrl,
            userName,
            userNum,
            1,
            products
        )
        // Storing selectedProduct before the request lets the failure dialog and the wallet return
        // reopen the dialog for the same product.
        dressPurchaseDialog.setOnPurchaseListener { purchaseMethod ->
            mvpPresenter.selectedProduct = products
            mvpPresenter.purchaseProduct(
                uid,
                purchaseMethod,
                products,
                1,
                userName
            )
        }
        dressPurchaseDialog.show(supportFragmentManager, "DressPurchaseDialog")
    }

    override fun showFriendList(friends: MutableList<FriendUser>) {
        setListData(friends, getString(R.string.no_friend_text), R.mipmap.ic_message_holder_no_data)
    }

    override fun onProductsLoaded(products: List<Any>) {
    }

    override fun showUserDressUps(userDressUps: MutableList<UserDressUp>, position: Int) {
    }

    override fun reloadList() {
        mvpPresenter.loadFriendList(page)
    }

    override fun showPagingData(pagingData: PagingData<DressUpProductItem>) {
    }

    /**
     * The confirm action sends a dress-up message carrying the purchased item's picture URL to the
     * stored friend uid, then opens the one-to-one chat with that uid; the dialog dismisses itself
     * afterwards.
     */
    override fun onProductsPurchaseSuccess(purchasedGoods: PurchaseInfo) {
        val dressPurchaseSuccessDialog =
            DressPurchaseSuccessDialog.create(purchasedGoods)
        dressPurchaseSuccessDialog.setOnPurchaseSuccessListener {
            mvpPresenter.sendDressUpMessage(uid.toString(), purchasedGoods.url)
            P2PMessageActivity.start(this, uid.toString(), null, null)
        }
        dressPurchaseSuccessDialog.show(supportFragmentManager, "DressPurchaseSuccessDialog")
    }

    override fun onProductsPurchaseFailed() {
        val products = mvpPresenter.selectedProduct
        // Without a selected product there is nothing to retry, so no failure dialog is shown.
        if (products == null) {
            return
        }
        val dressPurchaseFailDialog = DressPurchaseFailDialog.create(1)
        dressPurchaseFailDialog.configListener {
            // Recharge opens the wallet through resultLauncher, so a RESULT_OK return reopens the
            // purchase dialog. Retry reopens it at once with the same friend and product.
            onRechargeClick {
                val topActivity = ActivityUtils.getTopActivity()
                val intent = Intent(topActivity, WalletActivity::class.java).putExtras(bundleOf())
                resultLauncher.launch(intent)
            }
            onRetryClick {
                showDressPurchaseDialog(uid, userName, avatar, userNum, products)
            }
        }
        dressPurchaseFailDialog.show(supportFragmentManager, "DressPurchaseFailDialog")
    }

    override fun createAdapter(): DressUpFriendListAdapter = DressUpFriendListAdapter()

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemChildClick(adapter, view, position)
        val friendUser = listAdapter.getItem(position)
        if (friendUser == null) {
            return
        }
        // Missing fields fall back to 0 or an empty string, so the dialog still opens.
        uid = friendUser.uid?.toLong() ?: 0
        userName = friendUser.nick ?: ""
        avatar = friendUser.avatar ?: ""
        userNum = friendUser.erbanNo
        // Uses the product read in initData.
        showDressPurchaseDialog(uid, userName, avatar, userNum, products)
    }

    override fun showWalletInfo(walletInfo: WalletInfo) {
    }

    /**
     * Row child clicks reach onItemChildClick, and each search text change reaches
     * onSearchTextChanged.
     */
    override fun setOnListener() {
        super.setOnListener()
        listAdapter.setOnItemChildClickListener(this)
        binding.searchView.setOnTextChangedListener { s -> onSearchTextChanged(s) }
    }

    override fun showLoading(loadingContainer: View) {
        LoadingHelper.showLoading(this, loadingContainer)
    }

    override fun showSwitchRoomDialog(roomUid: Long, uid: Int) {
        RoomDialogHelper.showSwitchRoomDialog(this, roomUid, uid)
    }

    override fun initData() {
        super.initData()
        try {
            // Unwraps the two levels written by start: the extra bundle named products and the
            // product stored inside it under the same key.
            val products =
                intent?.getBundleExtra("products")?.getParcelable<DressUpProduct>("products")
            // A null product is reported through failSerialization. A NullPointerException in this
            // block is reported to Bugly and finishes the activity.
            if (products == null) {
                // 上报空
                val simpleName = DressUpFriendListActivity::class.java.simpleName
                DressMallUtils.failSerialization(simpleName)
            }
            this.products = products
        } catch (e: NullPointerException) {
            CrashReport.postCatchedException(e)
            finish()
        }
        binding.titleBar.setTitle(R.string.s_friend)
        back(binding.titleBar)

        // The first load requests the whole friend list; the results arrive in showFriendList.
        mvpPresenter.loadFriendList(page)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, item: DressUpProduct) {
            val intent = Intent(context, DressUpFriendListActivity::class.java).apply {
                putExtra("products", bundleOf("products" to item))
            }
            context.startActivity(intent)
        }
    }
}
