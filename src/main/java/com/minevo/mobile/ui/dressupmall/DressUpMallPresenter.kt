/*
 * Connects the dress-up mall screen to its data sources. Each load, purchase or message request
 * goes to a repository, the message model, the user model or the IM service, and any result comes
 * back to the attached view through mMvpView, which may be null. Rx subscriptions returned by the
 * repository are added to compositeDisposable so they end with the presenter, while callback-based
 * requests report straight back. The avatar, uid and friend flag are read once at construction, so
 * later changes to the current user info are not picked up by this instance.
 */
package com.minevo.mobile.ui.dressupmall

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.pelridor.xchat_core.UserMvpModel
import com.pelridor.xchat_core.home.FriendUser
import com.pelridor.xchat_core.im.attachment.nim.DressUpAttachment
import com.pelridor.xchat_core.net.OkHttpManager
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack
import com.pelridor.xchat_core.msg.MsgModel
import com.pelridor.xchat_core.bean.WalletInfo
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.minevo.mobile.contract.presenter.BasePresenter
import dressupapi.PurchaseRepository
import dressupbean.DressUpProduct
import dressupbean.PurchaseInfo
import io.reactivex.rxkotlin.addTo

class DressUpMallPresenter : BasePresenter<DressUpMallView?>(), DressUpMallContract {
    private val repository: DressUpMallRepository = DressUpMallRepository()
    private val msgModel: MsgModel = MsgModel()
    private val purchaseRepository: PurchaseRepository = PurchaseRepository()

    //基本信息
    val avatar: String //头像
    /**
     * Falls back to 0 when there is no current user info at construction, and purchase and list
     * requests then send 0.
     */
    private val uid: Long //用户ID
    var selectedProduct: DressUpProduct? = null
    /**
     * Holds the last home list delivered by loadDressUpMallHome and stays empty until that call
     * succeeds. Only this class can replace it.
     */
    var dressUpList: List<Any?>
        private set

    // 当前页码
    private var page: Int

    /**
     * False both when there is no current user and when the friend count is zero.
     */
    val hasFriends: Boolean
    private val userModel: UserMvpModel = UserMvpModel()

    /**
     * Each field calls getCurrentUserInfo() again. The null checks let a missing user produce an
     * empty avatar, uid 0 and hasFriends false instead of throwing.
     */
    init {
        this.avatar = getCurrentUserInfo()?.getAvatar() ?: ""
        this.uid = if (getCurrentUserInfo() != null) getCurrentUserInfo().getUid() else 0
        this.dressUpList = emptyList()
        this.page = 1
        //是否有好友
        this.hasFriends = getCurrentUserInfo() != null && getCurrentUserInfo().getFriendNum() > 0
    }

    /**
     * Only stores the value and sends no request.
     */
    fun setPage(page: Int) {
        this.page = page
    }

    /**
     * 装扮商城首页信息
     */
    override fun loadDressUpMallHome() {
        // The list is stored in dressUpList before the view is told, so code that reads
        // dressUpList from inside showDressUpMallHome already sees the new data.
        val d = repository.loadDressUpMallHomeData(currentUserId,
            onSuccess = { dressList ->
                dressUpList = dressList
                mMvpView?.showDressUpMallHome(dressList)
            }
        )
        d.addTo(compositeDisposable)
    }

    /**
     * The DressUpCallback handlers are empty, so the result of the report never reaches the view.
     */
    override fun reportPurchase(productsType: Int, productsId: Int) {
        purchaseRepository.reportPurchase(productsType, productsId, DressUpCallback())
    }

    /**
     * Mode 1 is the send-to-another-user case: the success info names userName and no report
     * follows. Any other mode names the current user's nick, or an empty string if there is none,
     * and reports the purchase. A failure only calls showPurchaseFailed.
     */
    override fun purchaseProduct(targetUid: Long, day: Int, products: DressUpProduct, mode: Int, userName: String) {
        // 调用购买接口，成功后通知界面，失败时也通知界面
        val d = repository.purchaseProducts(
            uid,
            targetUid,
            products.getProductId(),
            products.getProductType(),
            day,
            onSuccess = { totalPrice ->
                mMvpView?.showPurchaseSuccess(
                    PurchaseInfo(
                        products.getProductId(),
                        products.getPicUrl(),
                        if (mode == 1) userName else (getCurrentUserInfo()?.getNick() ?: ""),
                        products.getProductName(),
                        day,
                        totalPrice,
                        mode
                    )
                )
                // 购买成功后，判断购买模式
                if (mode != 1) { // 为自己购买时进行上报
                    // The reported type is one less than the product type, so product type 1 is
                    // reported as 0.
                    reportPurchase(products.getProductType() - 1, products.getProductId())
                }
            },
            onError = {
                mMvpView?.showPurchaseFailed()
            }
        )
        d.addTo(compositeDisposable)
    }

    /**
     * 加载商城头饰列表
     */
    override fun loadHeadWearList(styleType: Int) {
        // Uses the uid stored at construction. Like loadRideList, it hands whatever list arrives
        // to the same showMallProductList view method.
        repository.loadMallHeadWearList(uid, styleType,
            onSuccess = { headWearList ->
                mMvpView?.showMallProductList(headWearList)
            }
        ).addTo(compositeDisposable)
    }

    /**
     * 加载商城座驾列表
     */
    override fun loadRideList(styleType: Int) {
        repository.loadMallRideList(uid, styleType,
            onSuccess = { rideList ->
                mMvpView?.showMallProductList(rideList)
            }
        ).addTo(compositeDisposable)
    }

    /**
     * 加载好友列表
     */
    override fun loadFriendList(page: Int) {
        // A failure is dropped without a callback, so the view keeps whatever friend list it
        // already shows.
        msgModel.getFriendUserList(page, object : HttpRequestCallBack<List<FriendUser>>() {
            override fun onSuccess(message: String, response: List<FriendUser>) {
                mMvpView?.showFriendList(response)
            }

            override fun onFailure(code: Int, msg: String?) {}
        })
    }

    override fun loadWalletInfo() {
        // Errors, unsuccessful results and results without data are all ignored. Only a successful
        // response that carries data reaches showWalletInfo.
        userModel.requestWalletInfo(object : OkHttpManager.MyCallBack<ServiceResult<WalletInfo>?>() {
            override fun onError(call: Exception?) {}
            override fun onResponse(response: ServiceResult<WalletInfo>?) {
                if (response == null || !response.isSuccess || response.data == null) return
                mMvpView?.showWalletInfo(response.data!!)
            }
        })
    }

    /**
     * 搜索好友
     */
    override fun searchFriends(page: Int, targetErbanNo: String) {
        // Search results arrive through the same showFriendList call as a normal friend page.
        msgModel.searchFriendUser(page, targetErbanNo, object : HttpRequestCallBack<List<FriendUser>>() {
            override fun onSuccess(message: String, response: List<FriendUser>) {
                mMvpView?.showFriendList(response)
            }

            override fun onFailure(code: Int, msg: String?) {}
        })
    }

    /**
     * Passes the list, together with the index the repository callback supplies, straight to
     * showUserDressUpList.
     */
    override fun loadUserDressUps(queryUid: Long, productsType: Int) {
        repository.loadUserDressUpList(this.uid, this.uid, productsType,
            onSuccess = { dressUpList, page ->
                mMvpView?.showUserDressUpList(dressUpList, page)
            }
        )
    }

    /**
     * 上报装扮信息
     */
    private class DressUpCallback : HttpRequestCallBack<Any?>() {
        /**
         * Both handlers are empty, so a purchase report gets no follow-up on success or on
         * failure.
         */
        override fun onSuccess(message: String, response: Any?) {
        }

        override fun onFailure(code: Int, msg: String) {
        }
    }

    /**
     * The id names the receiving P2P session and is also stored as the uid inside the attachment,
     * next to the dress-up URL.
     */
    override fun sendDressUpMessage(id: String, dressUpUrl: String) {
        val attachment = DressUpAttachment(
            DressUpAttachment.CUSTOM_MSG_DRESS_UP_FIRST,
            DressUpAttachment.CUSTOM_MSG_DRESS_UP_SECOND
        ).apply {
            setDressUpUrl(dressUpUrl)
            setUid(id)
        }

        val imMessage = MessageBuilder.createCustomMessage(
            id, SessionTypeEnum.P2P, "syviNex", attachment
        )
        NIMClient.getService(MsgService::class.java).sendMessage(imMessage, true)
    }
}
