/*
 * Lists the user's friends so a mall product can be sent to one of them as a gift. start nests the
 * product in a bundle, and initPage unwraps it before loading the first page of friends. Tapping
 * an item's child view stores that friend and opens DressPurchaseDialog in send mode. The chosen
 * term goes to the presenter's productsPurchase. On success, a dialog leads to a chat message and
 * the chat screen. hideLoading shows a failure dialog whenever the presenter holds a product. Its
 * recharge button opens the wallet, and a RESULT_OK reopens the purchase dialog for the same
 * friend.
 */
package com.minevo.mobile.feature.dressupmall.friend

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.paging.PagingData
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.RegexUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.netease.nim.uikit.session.activity.P2PMessageActivity
import com.pelridor.erban.databinding.ActivityDressUpFriendListBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.bean.FriendUser
import com.pelridor.xchat_core.bean.WalletInfo
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpListActivity
import com.minevo.mobile.contract.UserAssetsView
import com.minevo.mobile.contract.presenter.DressUpMallPresenter
import com.minevo.mobile.feature.dressupmall.DressUpMallUtil
import com.minevo.mobile.feature.dressupmall.dialog.DressPurchaseDialog
import com.minevo.mobile.feature.dressupmall.dialog.DressPurchaseFailDialog
import com.minevo.mobile.feature.dressupmall.dialog.DressPurchaseSuccessDialog
import com.minevo.mobile.feature.dressupmall.module.UserDressUp
import com.minevo.mobile.feature.me.wallet.activity.WalletActivity
import app.crash.bugly.CrashReporter
import app.dressup.Product
import app.dressup.PurchasedGoods
import app.dressup.SecondProduct

@CreatePresenter(DressUpMallPresenter::class)
class DressUpFriendListActivity : BaseMvpListActivity<DressUpFriendListAdapter, UserAssetsView, DressUpMallPresenter>(), UserAssetsView {

    private val binding: ActivityDressUpFriendListBinding by viewBinding(ActivityDressUpFriendListBinding::bind)

    /**
     * The uid, userName, erbanNo and avatar fields below remember the last friend tapped, so the
     * purchase dialog can be reopened after a recharge or a reselect.
     */
    private lateinit var products: Product

    private var uid: Long = 0L

    private lateinit var userName: String

    private var erbanNo: Long = 0L

    private lateinit var avatar: String

    private var searchKeyword: String = ""

    companion object {

        @JvmStatic
        fun start(context: Context, item: Product) {
            val intent = Intent(context, DressUpFriendListActivity::class.java)
            // The product sits in a Bundle under "products", and that bundle is itself the extra
            // named "products". initPage unwraps both levels.
            intent.putExtra("products", bundleOf("products" to item))
            context.startActivity(intent)
        }

    }

    override fun initPage() {
        super.initPage()
        // A missing product is reported and finish is called, but the rest of initPage still runs.
        try {
            products = intent?.getBundleExtra("products")?.getParcelable("products")
                    ?: DressUpMallUtil.failSerialization(DressUpFriendListActivity::class.java.simpleName)
        } catch (e: NullPointerException) {
            CrashReporter.reportException(e)
            finish()
        }
        binding.toolbar.setTitle(R.string.s_friend)
        back(binding.toolbar)
        mvpPresenter.loadFriendUserList(currentPage)
    }

    override fun createAdapter(): DressUpFriendListAdapter = DressUpFriendListAdapter()

    override fun getLayoutId(): Int = R.layout.activity_dress_up_friend_list

    override fun setOnListener() {
        super.setOnListener()
        adapter.onItemChildClickListener = this
        binding.etSearch.setOnTextChangedListener(::onSearchTextChanged)
    }

    private fun onSearchTextChanged(keyword: String) {
        // The page is reset before the keyword check. For example, "123" searches, "" goes back to
        // the plain list, and "ab" is ignored while the previous keyword is kept.
        currentPage = startPage
        // only purely numeric keywords are searched
        if (keyword.isNotEmpty() && !RegexUtils.isMatch("[0-9]*", keyword)) {
            return
        }
        searchKeyword = keyword
        requestData()
    }

    override fun requestData() {
        // Paging and refresh continue the last searched keyword, or the plain friend list when
        // there is none.
        if (searchKeyword.isEmpty()) {
            mvpPresenter.loadFriendUserList(currentPage)
        } else {
            mvpPresenter.searchFriends(currentPage, searchKeyword)
        }
    }

    /**
     * The empty state uses the no-friend text and placeholder image.
     */
    override fun showFriends(items: List<FriendUser>) = handleListResult(items, getString(R.string.no_friend_text), R.mipmap.ic_message_holder_no_data)

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemChildClick(adapter, view, position)
        val item = this.adapter.getItem(position)
        if (item != null) {
            // A null uid becomes 0, and null nick or avatar become empty strings.
            uid = item.uid?.toLong() ?: 0
            userName = item.nick ?: ""
            avatar = item.avatar ?: ""
            erbanNo = item.erbanNo
            showPurchaseDialog(uid, userName, avatar, erbanNo, products)
        }
    }

    private fun showPurchaseDialog(uid: Long, userName: String, avatar: String, erbanNo: Long, products: Product) {
        // Mode 1 is send. erbanNo is passed as the user number shown in the dialog's recipient
        // line.
        val dressPurchaseDialog = DressPurchaseDialog.newInstance(uid, avatar, userName, erbanNo, 1, products)
        dressPurchaseDialog.setOnProductsPurchaseListener {
            // The product is stored on the presenter before purchasing, so hideLoading and
            // onPurchaseResult can find it later.
            mvpPresenter.product = products
            mvpPresenter.productsPurchase(uid, it, products, 1, userName)
        }
        dressPurchaseDialog.show(supportFragmentManager, "DressPurchaseDialog")
    }

    override fun showDressUps(items: List<UserDressUp>, selectedPosition: Int) {
    }

    override fun showItems(items: List<Any>) {
    }

    override fun showPagedItems(items: PagingData<SecondProduct>) {
    }

    override fun showWallet(info: WalletInfo) {
    }

    /**
     * Registered in a property initializer, so it happens while the activity is being constructed.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
    ) { onPurchaseResult(it) }

    private fun onPurchaseResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // Reopens the dialog with the friend fields kept from the last tap.
            var products = mvpPresenter.product
            products?.run { showPurchaseDialog(uid, userName, avatar, erbanNo, products) }
        }
    }

    override fun showPurchasedGoods(purchasedGoods: PurchasedGoods) {
        DressPurchaseSuccessDialog.newInstance(purchasedGoods).apply {
            setOnPurchaseSuccessListener {
                // The gift message goes to the friend's uid with the goods url, and then the chat
                // with that friend opens.
                mvpPresenter.sendDressUpMessage(uid.toString(), purchasedGoods.url)
                P2PMessageActivity.start(this@DressUpFriendListActivity, uid.toString(), null, null)
            }
        }.show(supportFragmentManager, "DressPurchaseSuccessDialog")
    }

    override fun hideLoading() {
        // Nothing is shown while the presenter holds no product. Otherwise a send-mode (1) failure
        // dialog appears.
        val products = mvpPresenter.product ?: return
        DressPurchaseFailDialog.newInstance(1).apply {
            setOnDressUpFailListener {
                onRechargeListener = {
                    val bundle = bundleOf()
                    val intent = Intent(ActivityUtils.getTopActivity(), WalletActivity::class.java).putExtras(bundle)
                    resultLauncher.launch(intent)
                }
                // Reselect reopens the purchase dialog for the same friend and product.
                onReselectListener = { showPurchaseDialog(uid, userName, avatar, erbanNo, products) }
            }
        }.show(supportFragmentManager, "DressPurchaseFailDialog")
    }

}
