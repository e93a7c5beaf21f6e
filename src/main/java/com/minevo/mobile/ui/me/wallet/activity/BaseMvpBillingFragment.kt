/*
 * Runs Google Play purchases for a fragment: it asks the backend for an order number, launches the
 * billing flow, and then finishes each purchase by verifying it and consuming or acknowledging it.
 * startGooglePay queries purchases. When onPurchasesUpdated gets checkOrderCache false, it calls
 * generateOrder, and onGenerateOrderSuccess then launches the flow. When checkOrderCache is true,
 * purchases are pushed onto orderContainer and handled one at a time: processNextOrder pops one,
 * handleCachedOrder finds or requests its order number, and verifyOrder passes it to the
 * presenter. Each finish, failure or retry pops the next order. billingManager is created in
 * onCreate and must exist before any of this runs.
 */
package com.minevo.mobile.ui.me.wallet.activity

import android.os.Bundle
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.ActivityUtils
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.lanvovo.core.billing.manager.BillingManager
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.DemoCache
import com.pelridor.xchat_core.manager.branch.BranchTrackManager
import com.pelridor.xchat_core.bean.ChargeBean
import com.pelridor.xchat_framework.util.util.NetworkUtils
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseMvpFragment
import com.minevo.mobile.ui.me.wallet.presenter.PayPresenter
import java.lang.ref.WeakReference
import java.util.Stack
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import order.OrderInfo
import l7.ProductInfo
import o7.BillingManagerDelegate
import o7.LaunchBillingFlowListener
import vf.MvpView
import vf.RechargeView

/**
 * Subclasses set the item with setChargeBean, then call startGooglePay. They override getSkuType
 * to switch to subscriptions, and receive outcomes through onPayResult and onPayCompleted.
 */
abstract class BaseMvpBillingFragment<V : MvpView, P : PayPresenter<V>> :
    BaseMvpFragment<V, P>(), RechargeView, BillingManagerDelegate,
    LaunchBillingFlowListener {
    /**
     * Assigned in onCreate; any call that reaches it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var billingManager: BillingManager
    private var chargeBean: ChargeBean? = null // 充值的产品信息
    private var rechargeType = 0
    /**
     * Set in generateOrder and cleared by onGenerateOrderSuccess or onRechargeError, so only one
     * backend order request is outstanding at a time.
     */
    private var isRecharging = false //是否正在下单
    /**
     * Null until onPayResultReceived stores it; passed as is to the purchase tracking call on
     * success.
     */
    private var skuDetails: ProductInfo? = null

    private val exceptionHandler: CoroutineExceptionHandler = GooglePayExceptionHandler(CoroutineExceptionHandler.Key)
    /**
     * A Stack, so pop returns the most recently added order; an order requeued by
     * addCheckErrorOrder is therefore handled again before older ones.
     */
    private val orderContainer = Stack<OrderInfo>()
    /**
     * Keyed by product id, so a second purchase of the same product replaces the first entry;
     * entries are removed in onConsumeOrAcknowledgeFinished.
     */
    private val pendingOrders = HashMap<String, OrderInfo>()
    /**
     * When false, handleCachedOrder verifies with whatever cached order number exists, even an
     * empty one, instead of requesting a new one.
     */
    private var allowOrderGenerate = true

    class GooglePayExceptionHandler : AbstractCoroutineContextElement, CoroutineExceptionHandler {
        constructor(key: CoroutineContext.Key<*>) : super(key)

        /**
         * Only logs and prints the stack trace; the exception is not rethrown.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            LogUtil.d("google pay", "coroutineContext $context, error msg : ${exception.message}")
            exception.printStackTrace()
        }
    }

    /**
     * Default no-op; called only after a consume or acknowledge that returned a non-empty token.
     */
    open fun onPayCompleted() {}

    /**
     * Receives a JSON-like string holding a success flag and an error text; default no-op.
     */
    open fun onPayResult(result: String) {}

    /**
     * 设置充值项
     */
    protected fun setChargeBean(bean: ChargeBean?) {
        // Must be called before startGooglePay, which returns early while this is null;
        // chargeProdId is the product that gets ordered.
        chargeBean = bean
    }

    /**
     * This value picks the update branch in onPurchasesUpdated and the subscription filter in
     * addOrderCache. It is stored on each OrderInfo, where it decides consume versus acknowledge.
     */
    protected open fun getSkuType(): String {
        return BillingClient.SkuType.INAPP
    }

    /**
     * Purchases whose orderId equals one already queued are skipped, so replaying the same list twice
     * does not queue duplicates.
     */
    private fun addOrderCache(purchase: Purchase) {
        LogUtil.i("google pay", "add order cache.")
        var isAdd = false
        // return@forEach only ends the current lambda call, so the scan goes on, but once isAdd is
        // set it stays true.
        orderContainer.forEach {
            if (it.purchase.orderId == purchase.orderId) {
                isAdd = true
                return@forEach
            }
        }
        if (isAdd) {
            LogUtil.i("google pay", "addOrderCache --> isAdd state is true.")
            return
        }
        val orderInfo = OrderInfo(purchase)
        val skuType = getSkuType()
        // A subscription purchase is queued only when an order number is cached for this user and
        // product; otherwise it is dropped.
        if (BillingClient.SkuType.SUBS == skuType) {
            // Reads the first product id; an empty list would throw IndexOutOfBoundsException.
            val productId = if (billingManager.isProductDetailsSupported()) {
                orderInfo.purchase.skus[0]
            } else {
                orderInfo.purchase.products[0]
            }
            val cacheOrderNum = DemoCache.getCacheOrderNum(mvpPresenter.currentUserId, productId)
            if (cacheOrderNum.isEmpty()) {
                return
            }
        }
        orderInfo.skuType = skuType
        orderContainer.add(orderInfo)
    }

    /**
     * 加入到补单队列
     */
    private fun addCheckErrorOrder(orderInfo: OrderInfo) {
        LogUtil.i("google pay", "addCheckErrorOrder --> orderId : ${orderInfo.purchase.orderId} ; checkCount : ${orderInfo.checkCount}.")
        // checkCount is a retry budget, decremented before the test: 3 becomes 2 and is requeued,
        // 2 becomes 1 and is requeued, and 1 becomes 0 and is dropped.
        orderInfo.checkCount = orderInfo.checkCount - 1
        if (orderInfo.checkCount > 0) {
            LogUtil.i("google pay", "addCheckErrorOrder --> changed orderId : ${orderInfo.purchase.orderId} ; checkCount : ${orderInfo.checkCount}.")
            orderContainer.add(orderInfo)
        } else {
            LogUtil.i("google pay", "addCheckErrorOrder --> order check error, orderID : ${orderInfo.purchase.orderId}.")
        }
    }

    private fun verifyOrder(orderNum: String?, orderInfo: OrderInfo) {
        // A null order number reaches the presenter as an empty string.
        val orderNumber = orderNum ?: ""
        val purchaseState = orderInfo.purchase.purchaseState
        if (ActivityUtils.isActivityAlive(activity)) {
            // The progress dialog is shown only when none is showing, so repeated checks do not
            // stack dialogs.
            dialogManager.takeIf { !it.isDialogShowing() }?.showProgressDialog(getString(R.string.order_check), false)
        }
        LogUtil.i(
            "google pay", "订单校验 " +
                    "rechargeType = $rechargeType orderNum = $orderNum googleOrderId = ${orderInfo.purchase.orderId} purchaseState : $purchaseState."
        )
        // PURCHASED goes to backend verification. PENDING and UNSPECIFIED_STATE are rechecked
        // after a delay. Any other state starts no further step.
        when (purchaseState) {
            Purchase.PurchaseState.PURCHASED -> {
                LogUtil.i("google pay", "verifyOrder --> PURCHASED.")
                LogUtil.d("google pay", "googleOrderId : ${orderInfo.purchase.orderId}")
                mvpPresenter.payOrder(orderNumber, orderInfo)
            }
            Purchase.PurchaseState.PENDING, Purchase.PurchaseState.UNSPECIFIED_STATE -> {
                LogUtil.i(
                    "google pay",
                    "verifyOrder --> ${if (purchaseState == Purchase.PurchaseState.UNSPECIFIED_STATE) "UNSPECIFIED_STATE" else "PENDING"}."
                )
                // 开启一个2000ms的延时任务
                scheduleOrderRetry(orderInfo)
            }
            else -> {
            }
        }
    }

    /**
     * Presenter answer to prepareOrderWithType. The flag is cleared first so either branch allows
     * a new attempt; the backend order number travels with the launch so it can be matched to the
     * purchase later.
     */
    override fun onGenerateOrderSuccess(message: String?, orderNum: String?, productId: String, skuType: String) {
        isRecharging = false
        // 后台下单成功,取到订单号后发起谷歌支付
        LogUtil.e("google pay", "generateOrderResultSuccess --> 后台下单成功 订单 = $orderNum rechargeType = $rechargeType")
        if (orderNum.isNullOrEmpty()) {
            onPayResult("{success:false, error:'generator order error, orderNum is empty'}")
            LogUtil.i("google pay", "generateOrderResultSuccess --> orderNum is null or empty.")
            toast(getString(R.string.pay_exception))
        } else {
            billingManager.querySkuDetailsAndLaunchFlow(skuType, productId, orderNum, this)
        }
    }

    /**
     * Clearing the flag lets the user start another order after a backend failure.
     */
    override fun onRechargeError(message: String?) {
        isRecharging = false
        ToastUtils.showShort(message)
    }

    override fun onConsumeFail() {
        toast(R.string.consume_fail)
    }

    /**
     * With a network connection the failure is final and only shown to the user; offline, the
     * order is requeued against its retry budget. In both cases the queue moves on.
     */
    override fun onVerifyOrderFailed(orderInfo: OrderInfo, msg: String?) {
        if (NetworkUtils.isNetworkAvailable(Utils.getApp())) {
            toast(msg)
        } else {
            addCheckErrorOrder(orderInfo)
        }
        processNextOrder()
    }

    /**
     * The backend order number is cached per user and product so a purchase seen later by
     * handleCachedOrder can be verified without a new order.
     */
    override fun onPayResultReceived(orderId: String?, skuDetails: ProductInfo) {
        this.skuDetails = skuDetails
        if (orderId.isNullOrEmpty()) {
            LogUtil.i("google pay", "paySuccess --> orderId is null or empty.")
        } else {
            LogUtil.i("google pay", "paySuccess --> orderId is valid, save order number.")
            DemoCache.saveOrderNumber(mvpPresenter.currentUserId, skuDetails.productId, orderId)
        }
    }

    /**
     * Answer to the prepareOrder call in handleCachedOrder. An unknown product id is ignored,
     * which also leaves the queue stalled. The entry stays in pendingOrders until the purchase
     * finishes.
     */
    override fun onPendingOrderResult(message: String?, orderNum: String?, productId: String?, skuType: String?) {
        val pendingOrder = pendingOrders[productId]
        if (pendingOrder == null) {
            return
        }
        verifyOrder(orderNum, pendingOrder)
    }

    /**
     * checkOrderCache true replays existing purchases through the queue; false starts a new order
     * for chargeBean. startGooglePay asks for purchases with false.
     */
    private fun onPurchasesInAppUpdated(purchases: List<Purchase>, checkOrderCache: Boolean) {
        LogUtil.i(
            "google pay",
            "onPurchasesInAppUpdated --> checkOrderCache : $checkOrderCache ; purchases : ${purchases.size}"
        )
        // Every purchase is queued before processing starts, and processing then runs one order at
        // a time.
        if (checkOrderCache) {
            purchases.forEach {
                addOrderCache(it)
            }
            processOrderCache()
        } else {
            val productId = chargeBean?.chargeProdId
            when {
                productId.isNullOrEmpty() -> {
                    // rechargeItem 异常,支付失败
                    onPayResult("{success:false, error:'purchases error, product info error!'}")
                    LogUtil.i("google pay", "onPurchasesInAppUpdated --> pay error.")
                    toast(R.string.pay_exception)
                }
                else -> {
                    generateOrder(productId)
                }
            }
        }
    }

    /**
     * 用户生成订单
     */
    private fun generateOrder(productId: String) {
        // A repeated tap while a backend order request is outstanding is ignored.
        if (isRecharging) {
            LogUtil.i("google pay", "generateOrder --> _isRecharging : true.")
            return
        }
        try {
            isRecharging = true

            if (ActivityUtils.isActivityAlive(activity)) {
                // The dialog can be dismissed by touching outside it.
                dialogManager.setCanceledOnTouchOutside(true)
                dialogManager.takeIf { !it.isDialogShowing() }?.showProgressDialog(getString(R.string.waiting_text), false)
            }
            // 通过productId 到后台获取订单
            mvpPresenter.prepareOrderWithType(productId, getSkuType())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same paths as the in-app case, without the entry log.
     */
    private fun onPurchasesSubsUpdated(purchases: List<Purchase>, checkOrderCache: Boolean) {
        if (checkOrderCache) {
            purchases.forEach {
                addOrderCache(it)
            }
            processOrderCache()
        } else {
            val productId = chargeBean?.chargeProdId
            when {
                productId.isNullOrEmpty() -> {
                    // rechargeItem异常,充值失败
                    onPayResult("{success:false, error:'purchases error, product info error!'}")
                    LogUtil.i("google pay", "onPurchasesSubsUpdated --> pay error.")
                    toast(R.string.pay_exception)
                }
                else -> {
                    generateOrder(productId)
                }
            }
        }
    }

    /**
     * The branch depends on this fragment's getSkuType, not on the purchases passed in.
     */
    override fun onPurchasesUpdated(purchases: List<Purchase>, checkOrderCache: Boolean) {
        LogUtil.i("google pay", "billingManagerDelegateOnPurchasesUpdated --> 购买成功后回调")
        if (BillingClient.SkuType.INAPP == getSkuType()) {
            onPurchasesInAppUpdated(purchases, checkOrderCache)
        } else {
            onPurchasesSubsUpdated(purchases, checkOrderCache)
        }
    }

    override fun onClientSetupFinished(billingResult: BillingResult) {
        LogUtil.i(
            "google pay",
            "billingManagerDelegateClientSetupFinishedState --> responseCode : ${billingResult.responseCode} ; error msg : ${billingResult.debugMessage}"
        )
    }

    override fun onPlayServiceUnavailable() {
        toast(R.string.google_play_service_not_available)
    }

    override fun onPayError(errorCode: Int, errorMsg: String?) {
        LogUtil.i("google pay", "payError --> errorCode : $errorCode ; errorMsg : $errorMsg.")
        toast(R.string.pay_exception)
    }

    /**
     * If an order number is cached, the order is verified at once. If none is cached and
     * generation is allowed, a new backend order is requested and the order is held in
     * pendingOrders until onPendingOrderResult.
     */
    private fun handleCachedOrder(orderInfo: OrderInfo) {
        // Reads the first product id, so an empty list would throw IndexOutOfBoundsException.
        val productId = if (billingManager.isProductDetailsSupported()) {
            orderInfo.purchase.skus[0]
        } else {
            orderInfo.purchase.products[0]
        }
        val orderCache = DemoCache.getCacheOrderNum(mvpPresenter.currentUserId, productId)
        if (orderCache.isNullOrEmpty() && allowOrderGenerate) {
            mvpPresenter.prepareOrder(productId, getSkuType())
            pendingOrders[productId] = orderInfo
        } else {
            verifyOrder(orderCache, orderInfo)
        }
    }

    /**
     * After 2000 ms on the main thread, the order is requeued with one less retry and the queue
     * continues. Since it goes on top, it is popped next, so a pending purchase is rechecked about
     * every two seconds until its budget ends.
     */
    private fun scheduleOrderRetry(orderInfo: OrderInfo) {
        ThreadUtils.runOnUiThreadDelayed(
            {
                LogUtil.i("google pay", "process Order Purchase add order Info.")
                addCheckErrorOrder(orderInfo)

                LogUtil.d("google pay", "processOrderPurchaseState")
                processNextOrder()
            }, 2000
        )
    }

    /**
     * With an empty queue only the progress dialog is closed; otherwise the serial chain starts.
     */
    private fun processOrderCache() {
        if (orderContainer.isEmpty()) {
            if (ActivityUtils.isActivityAlive(activity)) {
                dialogManager.dismissDialog()
            }
        } else {
            processNextOrder()
        }
    }

    /**
     * In-app items are consumed so they can be bought again, and other types are acknowledged;
     * results return through onConsumeFinished or onAcknowledgeFinished.
     */
    override fun consumeOrAcknowledgePurchase(orderInfo: OrderInfo, msg: String?) {
        val isInApp = BillingClient.SkuType.INAPP == orderInfo.skuType
        if (isInApp) {
            // 注意判空
            val purchase: Purchase = orderInfo.purchase
            billingManager.consumePurchase(purchase)
        } else {
            // 注意判空
            val purchase: Purchase = orderInfo.purchase
            billingManager.acknowledgePurchase(purchase)
        }
    }

    /**
     * The token is logged only as empty or masked.
     */
    override fun onConsumeFinished(token: String?, billingResult: BillingResult, purchase: Purchase) {
        LogUtil.i(
            "google pay",
            "billingManagerDelegateOnConsumeFinished >> ResponseCode : ${billingResult.responseCode} ; token : ${if (token.isNullOrEmpty()) "empty" else "***"} ; Purchase : ${purchase.orderId}."
        )
        onConsumeOrAcknowledgeFinished(token, purchase)
    }

    /**
     * Both finish callbacks end here. The cached order number is cleared and the pending entry
     * removed before the token is checked, so a failed result still clears them.
     */
    private fun onConsumeOrAcknowledgeFinished(token: String?, purchase: Purchase) {
        val productIds = if (billingManager.isProductDetailsSupported()) {
            purchase.products
        } else {
            purchase.skus
        }
        // The first product id keys both the cache and pendingOrders; an empty list would throw.
        val productId: String = productIds[0]
        val googleOrderId = purchase.orderId
        if (googleOrderId?.isNotEmpty() == true) {
            if (billingManager.isProductDetailsSupported()) {
                DemoCache.removeOrderNum(mvpPresenter.currentUserId, productId)
            } else {
                DemoCache.removeOrderNum(mvpPresenter.currentUserId, productId)
            }
        }
        val remove = pendingOrders.remove(productId)
        // The success toast shows only when no pending entry existed, that is, for flows that did
        // not request an order through handleCachedOrder.
        if (remove == null) {
            toast(getString(R.string.pay_success))
        }
        // The next order starts before this result is reported to the subclass.
        processNextOrder()
        if (token.isNullOrEmpty()) {
            onPayResult("{success:false, error:'purchases error, onAcknowledge token is empty'}")
            LogUtil.i("google pay", "onConsumeOrAcknowledgeFinished --> pay error.")
            toast(getString(R.string.pay_exception))
        } else {
            BranchTrackManager.completePurchase(mContext, skuDetails, chargeBean)
            LogUtil.i("google pay", "onConsumeOrAcknowledgeFinished --> SUCCESS.")
            onPayResult("{success:true,error:null}")
            onPayCompleted()
        }
    }

    override fun onAcknowledgeFinished(token: String?, billingResult: BillingResult, purchase: Purchase) {
        LogUtil.i(
            "google pay",
            "billingManagerDelegateOnAcknowledgeFinished >> ResponseCode : ${billingResult.responseCode} ; token : ${if (token.isNullOrEmpty()) "empty" else "***"} ; Purchase : ${purchase.orderId}."
        )
        onConsumeOrAcknowledgeFinished(token, purchase)
    }

    /**
     * SUCCESS queries purchases only when a charge item is set. SERVICE_INVALID shows a toast
     * without calling onPayResult. Any other code reports failure through onPayResult.
     */
    protected fun startGooglePay() {
        LogUtil.i("google pay", "开始调用谷歌充值")
        val servicesAvailable: Int = GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(mContext)
        if (servicesAvailable == ConnectionResult.SUCCESS) {
            // 启动谷歌服务,并开始充值
            if (chargeBean == null) {
                LogUtil.i("google pay", "startGooglePay --> launch google service, but current rechargeItem is null or empty.")
                return
            }
            billingManager.queryPurchases2(getSkuType(), false)
        } else if (servicesAvailable == ConnectionResult.SERVICE_INVALID) {
            toast(R.string.google_play_service_not_available)
        } else {
            onPayResult("{success:false, error:'start google play error, isGooglePlayServicesAvailable error'}")
            LogUtil.i("google pay", "startGooglePay --> servicesAvailable : $servicesAvailable.")
            toast(R.string.pay_exception)
        }
    }

    /**
     * Pops one order; the next pop comes from a verify failure, a delayed retry or a finished
     * purchase, never from a loop here.
     */
    private fun processNextOrder() {
        if (orderContainer.isEmpty()) {
            if (ActivityUtils.isActivityAlive(activity)) {
                dialogManager.dismissDialog()
            }
        } else {
            val orderInfo = orderContainer.pop()
            handleCachedOrder(orderInfo)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val requireActivity = requireActivity()
        // Built after super.onCreate with a weak reference to the activity and this fragment's
        // lifecycle; this fragment receives every billing callback as delegate.
        billingManager = BillingManager(WeakReference(requireActivity), lifecycle, delegate = this)
    }

    companion object
}
