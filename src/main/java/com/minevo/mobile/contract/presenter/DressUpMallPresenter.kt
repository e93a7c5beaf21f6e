/*
 * Backs the dress-up mall screens by loading home, entrance, ride, head-wear and owned dress-up
 * lists, friends and the wallet, and by handling purchases. Every result goes to the attached
 * UserAssetsView. The logged-in user's uid, nick, avatar and friend flag are read once when the
 * presenter is built, so later account changes are not seen. A purchase where mode is not 1 goes
 * on to request a dress-up state change. sendDressUpMessage sends a custom NIM P2P message. Only
 * some requests are added to compositeDisposable; the rest run until their callbacks fire.
 */
package com.minevo.mobile.contract.presenter

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.pelridor.xchat_core.bean.FriendUser
import com.pelridor.xchat_core.bean.WalletInfo
import com.pelridor.xchat_core.net.OkHttpManager
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack
import com.pelridor.xchat_core.nim_attachment.DressUpAttachment
import com.pelridor.xchat_core.repository.DressUpModel
import com.pelridor.xchat_core.repository.MsgModel
import com.pelridor.xchat_core.repository.UserMvpModel
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.minevo.mobile.contract.ProductPurchaseContract
import com.minevo.mobile.contract.UserAssetsView
import com.minevo.mobile.feature.dressupmall.DressUpMallRepository
import io.reactivex.rxkotlin.addTo
import app.dressup.Product
import app.dressup.PurchasedGoods

class DressUpMallPresenter : BasePresenter<UserAssetsView>(),
  ProductPurchaseContract {

  private val dressUpMallRepository = DressUpMallRepository()
  private val msgModel = MsgModel()
  private val dressUpModel = DressUpModel()
  private val userMvpModel = UserMvpModel()

  val hasFriends: Boolean
  val avatar = getLoginUserInfo()?.avatar.orEmpty()
  var product: Product? = null

  private val uid = getLoginUserInfo()?.uid ?: 0L
  private val nick = getLoginUserInfo()?.ellipsizeNick ?: ""

  /**
   * Holds the last home data and is set only by loadDressUpMallHome.
   */
  var items: List<Any> = emptyList()
    private set
  var styleType = 1
  var productsType = 1

  override fun productsPurchase(
    targetUid: Long, day: Int,
    products: Product, mode: Int,
    userName: String
  ) {
    // The logged-in uid is sent as buyer and targetUid as receiver. On failure only the loading
    // indicator is hidden.
    dressUpMallRepository.productsPurchase(
      uid,
      targetUid,
      products.productId,
      products.productType,
      day,
      success = {
        mMvpView?.run {
          // The name shown is userName when mode is 1. Otherwise it is the current user's nick,
          // read when the callback runs.
          showPurchasedGoods(
            PurchasedGoods(
              products.productId,
              products.picUrl,
              if (mode == 1) userName else getLoginUserInfo()?.nick.orEmpty(),
              products.productName,
              day, it, mode
            )
          )
        }
        if (mode != 1) {
          // productType is shifted down by one, so productType 2 is sent as 1.
          changeDressUpState(products.productType - 1, products.productId)
        }
      },
      failed = {
        mMvpView?.hideLoading()
      }
    ).addTo(compositeDisposable)
  }

  /**
   * Both callbacks are empty, so the outcome never reaches the view.
   */
  fun changeDressUpState(productsType: Int, productsId: Int) {
    dressUpModel.onChangeDressUpState(
      productsType, productsId,
      object : HttpRequestCallBack<Any>() {
        override fun onSuccess(message: String, response: Any?) {}

        override fun onFailure(code: Int, msg: String) {}
      }
    )
  }

  /**
   * Runs after the property initializers above. It is true only when friendNum is above 0, and
   * false when there is no logged-in user.
   */
  init {
    hasFriends = (getLoginUserInfo()?.friendNum ?: 0) > 0
  }

  fun loadDressUpMallHome() {
    // Assigns items before notifying the view, so anything reading items during showItems sees the
    // same list.
    dressUpMallRepository.getDressUpMallHomeData(getCurrentUid()) {
      items = it
      mMvpView?.showItems(it)
    }.addTo(
      compositeDisposable
    )
  }

  fun loadUserDressUpList(queryUid: Long, productsType: Int) {
    // The logged-in uid fills both uid arguments; list and total count go to showDressUps
    // together.
    dressUpMallRepository.getUserDressUpListData(uid, uid, productsType) { list, count ->
      mMvpView?.showDressUps(list, count)
    }
  }

  /**
   * The styleType parameter shadows the property, which this call leaves unchanged. The ride and
   * head-wear loaders below follow the same pattern.
   */
  fun loadMallEntranceList(styleType: Int) {
    dressUpMallRepository.getMallEntranceListData(uid, styleType) {
      mMvpView?.showPagedItems(it)
    }.addTo(compositeDisposable)
  }

  fun loadMallRideList(styleType: Int) {
    dressUpMallRepository.getMallRideListData(uid, styleType) {
      mMvpView?.showPagedItems(it)
    }.addTo(compositeDisposable)
  }

  fun loadMallHeadWearList(styleType: Int) {
    dressUpMallRepository.getMallHeadWearListData(uid, styleType) {
      mMvpView?.showPagedItems(it)
    }.addTo(compositeDisposable)
  }

  /**
   * Failures are dropped without telling the view.
   */
  fun searchFriends(pageNum: Int, targetErbanNo: String) {
    msgModel.searchFriendUser(pageNum, targetErbanNo, object : HttpRequestCallBack<List<FriendUser>>() {
      override fun onSuccess(message: String, response: List<FriendUser>) {
        mMvpView?.showFriends(response)
      }

      override fun onFailure(code: Int, msg: String?) {
      }
    })
  }

  fun loadFriendUserList(pageNum: Int) {
    msgModel.getFriendUserList(pageNum, object : HttpRequestCallBack<List<FriendUser>>() {
      override fun onSuccess(message: String, response: List<FriendUser>) {
        mMvpView?.showFriends(response)
      }

      override fun onFailure(code: Int, msg: String?) {
      }
    })
  }

  fun sendDressUpMessage(id: String, dressUpUrl: String) {
    // The dress-up URL and recipient id travel in the attachment, and the same id is the P2P
    // session target.
    val attachment = DressUpAttachment(DressUpAttachment.CUSTOM_MSG_DRESS_UP_FIRST, DressUpAttachment.CUSTOM_MSG_DRESS_UP_SECOND)
    attachment.dressUpUrl = dressUpUrl
    attachment.uid = id
    val message = MessageBuilder.createCustomMessage(
      id,
      SessionTypeEnum.P2P, "syviNex", attachment
    )
    NIMClient.getService(MsgService::class.java)
      .sendMessage(message, true)
  }

  fun loadWalletInfo() {
    userMvpModel.requestWalletInfo(object :
      OkHttpManager.MyCallBack<ServiceResult<WalletInfo>>() {
      override fun onResponse(response: ServiceResult<WalletInfo>?) {
        // The wallet is shown only for a non-null, successful response with data; errors are
        // ignored.
        if (response != null && response.isSuccess && response.data != null) {
          mMvpView?.showWallet(response.data!!)
        }
      }

      override fun onError(e: Exception?) {
      }
    })
  }

}
