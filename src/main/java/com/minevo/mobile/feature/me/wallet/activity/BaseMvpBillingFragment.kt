/*
 * Runs a Google Play purchase for a fragment: it checks Play services, asks the billing manager
 * for purchases, gets a merchant order number from the presenter, launches the purchase flow, and
 * has each purchase verified by the server before it is consumed or acknowledged. Purchases
 * reported with checkOrderCache set go onto orderStack and are handled one at a time: each is
 * popped, matched to a cached merchant order number (or one is requested and the purchase parked
 * in pendingOrders), verified, and after consume or acknowledge the next is popped. Pending
 * purchases are retried after a delay, and failed checks go back on the stack until checkCount
 * runs out. _isRecharging blocks a second order request until the presenter answers. setChargeBean
 * must come before startGooglePay, and _billingManager exists only after onCreate, which needs
 * mActivity from onAttach.
 */
package com.minevo.mobile.feature.me.wallet.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import app.billing.BillingManager
import app.billing.PayListener
import app.billing.PurchaseListener
import order.OrderInfo
import app.order.SkuDetails2
import app.storage.NetworkUtils
import app.wallet.ChargeView
import app.wallet.WalletBaseView
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.ActivityUtils
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.DemoCache
import com.pelridor.xchat_core.bean.ChargeBean
import com.pelridor.xchat_core.components.BranchTrackManager
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseMvpFragment
import com.minevo.mobile.feature.me.wallet.presenter.PayPresenter
import java.lang.ref.WeakReference
import java.util.Stack
import kotlinx.coroutines.CoroutineExceptionHandler

abstract class BaseMvpBillingFragment<V : WalletBaseView, P : PayPresenter<V>> : BaseMvpFragment<V, P>(), ChargeView,
    PurchaseListener, PayListener {

    companion object {
        /**
         * Runs when a delayed retry fires: the order spends one check attempt (and returns to the
         * stack if any remain), then the next queued order is processed.
         */
        private fun processOrderPurchase(fragment: BaseMvpBillingFragment<*, *>, order: OrderInfo) {
            LogUtil.i("google pay", "process Order Purchase add order Info.")
            fragment.addCheckErrorOrder(order)
            LogUtil.d("google pay", "processOrderPurchaseState")
            fragment.processNextOrder()
        }
    }

    /**
     * Created in onCreate; any billing call before then throws because the property is lateinit.
     */
    private lateinit var _billingManager: BillingManager
    /**
     * Set in onPaySuccess and passed to the purchase-tracking call after a successful consume or
     * acknowledge; null until then.
     */
    private var skuDetails: SkuDetails2? = null
    private val exceptionHandler = BillingExceptionHandler(CoroutineExceptionHandler.Key)
    private lateinit var mActivity: FragmentActivity
    private var chargeBean: ChargeBean? = null
    /**
     * LIFO queue of purchases awaiting server verification, so the most recently added one is
     * processed first.
     */
    private val orderStack = Stack<OrderInfo>() // 订单缓存池
    /**
     * Purchases keyed by product id that wait for onSubmitResult to supply a merchant order
     * number; one entry per product id, so a later purchase replaces an earlier one.
     */
    private val pendingOrders = HashMap<String, OrderInfo>()    //  待校验订单
    /**
     * True from generateOrder until onPayResult or onWalletError, so repeated taps do not request
     * a second merchant order.
     */
    private var _isRecharging = false
    /**
     * When false, queryOrderCache verifies with the cached number even if it is empty instead of
     * requesting a new order.
     */
    private var canQueryOrder = true
    private var rechargeType: Int = 0

    /**
     * Spends one verification attempt: checkCount 3 becomes 2 and the order goes back on the
     * stack, while checkCount 1 becomes 0 and the order is dropped with only a log line.
     */
    private fun addCheckErrorOrder(order: OrderInfo) {
        LogUtil.i("google pay", "addCheckErrorOrder --> orderId : ${order.purchase.orderId} ; checkCount : ${order.checkCount}.")
        val checkCount = order.checkCount - 1  //  失败重试要舍弃
        order.checkCount = checkCount
        if (checkCount > 0) {
            LogUtil.i("google pay", "addCheckErrorOrder --> changed orderId : ${order.purchase.orderId} ; checkCount : ${order.checkCount}.")
            orderStack.add(order)
        } else {
            LogUtil.i("google pay", "addCheckErrorOrder --> order check error, orderID : ${order.purchase.orderId}.")
        }
    }

    // 添加订单缓存
    private fun addOrderCache(purchase: Purchase) {
        LogUtil.i("google pay", "add order cache.")
        // Duplicate check by Google order id, so a purchase reported again while still queued is
        // not verified twice.
        var isAdd = false
        for (orderInfo in orderStack) {
            if (orderInfo.purchase.orderId == purchase.orderId) {
                LogUtil.i("google pay", "addOrderCache --> isAdd state is true.")
                isAdd = true
                break
            }
        }
        if (!isAdd) {
            val orderInfo = OrderInfo(purchase)
            val orderSkuType = getPurchaseType()
            orderInfo.skuType = orderSkuType
            // A subscription purchase is queued only if a merchant order number is cached for this
            // user and product; otherwise it is skipped without any message.
            if ("subs" == orderSkuType) {   //  是否订阅
                val productId = if (_billingManager.productDetailsSupported) {
                    orderInfo.purchase.skus[0]
                } else {
                    orderInfo.purchase.products[0]
                }
                val cacheOrderNum =
                    DemoCache.getCacheOrderNum(getMvpPresenter().getCurrentUid(), productId)
                if (cacheOrderNum.isEmpty()) {
                    return
                }
            }
            orderStack.add(orderInfo)
        }
    }


    protected fun getChargeBean(): ChargeBean? = chargeBean

    /**
     * Subclasses selling subscriptions override this; the value picks the update handler, the
     * order type sent to the presenter, and, through OrderInfo.skuType, whether a purchase is
     * consumed or acknowledged.
     */
    protected open fun getPurchaseType(): String = "inapp"

    /**
     * Hook called after a purchase with a non-empty token has been consumed or acknowledged; empty
     * by default.
     */
    open fun onPurchaseComplete() {
    }

    // 生成订单
    private fun generateOrder(productId: String) {
        // The flag set below is cleared only in onPayResult and onWalletError.
        if (_isRecharging) {
            LogUtil.i("google pay", "generateOrder --> _isRecharging : true.")
            return
        }
        try {
            _isRecharging = true
            // The dialog is touched only while the hosting activity is alive, so nothing is shown
            // on a finishing activity.
            if (ActivityUtils.isActivityAlive(getActivity())) {
                getDialogManager().setCancelable(true)
                if (!getDialogManager().isShowing) {
                    getDialogManager().showOkCancelDialog(getString(R.string.waiting_text), false)
                }
            }
            getMvpPresenter().requestPayOrderAlt(productId, getPurchaseType())
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Receives a JSON-like result string on each success or failure; does nothing unless
     * overridden.
     */
    open fun reportResult(result: String) {}

    // 下一个订单，如果不再有订单则等待弹窗消失
    private fun processNextOrder() {
        // An empty stack means every queued purchase has been handled, so the waiting dialog is
        // closed.
        if (orderStack.isEmpty()) {
            if (ActivityUtils.isActivityAlive(getActivity())) {
                getDialogManager().dismiss()
            }
        } else {
            val order = orderStack.pop()
            queryOrderCache(order)
        }
    }


    /*
     * 验证订单
     * @param orderNum 商户订单号
     * @param order 订单信息
     */
    private fun verifyOrder(orderNum: String?, order: OrderInfo) {
        // A null merchant order number is sent to the server as an empty string.
        val checkOrderNum = orderNum ?: ""
        val purchaseState = order.purchase.purchaseState
        if (ActivityUtils.isActivityAlive(getActivity())) {
            if (!getDialogManager().isShowing) {
                getDialogManager().showOkCancelDialog(getString(R.string.order_check), false)
            }
        }
        LogUtil.i(
            "google pay",
            "订单校验 rechargeType = $rechargeType orderNum = $orderNum googleOrderId = ${order.purchase.orderId} purchaseState : $purchaseState."
        )
        // Only UNSPECIFIED, PENDING and PURCHASED are handled; an unfinished purchase is
        // re-checked after a delay instead of being verified now.
        when (purchaseState) {
            Purchase.PurchaseState.UNSPECIFIED_STATE, Purchase.PurchaseState.PENDING -> {
                LogUtil.i(
                    "google pay",
                    "verifyOrder --> ${if (purchaseState == Purchase.PurchaseState.UNSPECIFIED_STATE) "UNSPECIFIED_STATE" else "PENDING"}."
                )
                postponeOrderProcess(order)
            }
            Purchase.PurchaseState.PURCHASED -> {
                LogUtil.i("google pay", "verifyOrder --> PURCHASED.")
                LogUtil.d("google pay", order.purchase.toString())
                // The whole OrderInfo goes to the presenter, the same type that onPayChannelResult
                // and onPayCallback later receive.
                getMvpPresenter().checkPayOrder(checkOrderNum, order)
            }
        }
    }

    /**
     * 延时处理订单
     * @param order
     */
    private fun postponeOrderProcess(order: OrderInfo) {
        // Waits 2000 ms on the main thread; each retry costs a check attempt, so a purchase that
        // stays pending is dropped once checkCount reaches zero.
        ThreadUtils.runOnUiThreadDelayed(Runnable { processOrderPurchase(this, order) }, 2000)
    }

    override fun onWalletError(errorMsg: String?) {
        // Clearing the flag lets the user start a new order after a failed order request.
        _isRecharging = false
        ToastUtils.showShort(errorMsg)
    }

    override fun onPayStart() {
        toast(R.string.google_play_service_not_available)
    }

    override fun onPurchaseSuccess(errorInfo: String?, result: BillingResult, purchase: Purchase) {
        LogUtil.i(
            "google pay",
            "billingManagerDelegateOnConsumeFinished >> ResponseCode : ${result.responseCode} ; token : $errorInfo ; Purchase : $purchase."
        )
        // Consume completions and acknowledge completions (onPurchaseRestored) end in the same
        // handler.
        onConsumeOrAcknowledgeFinished(errorInfo, purchase)
    }

    override fun onPayError(errorCode: Int, errorMsg: String?) {
        LogUtil.i("google pay", "payError --> errorCode : $errorCode ; errorMsg : $errorMsg.")
        toast(R.string.pay_exception)
    }

    /**
     * Drops the cached merchant order number, clears a parked pendingOrders entry, moves to the
     * next queued purchase, then reports success or failure by whether the token is empty.
     */
    private fun onConsumeOrAcknowledgeFinished(token: String?, mPurchase: Purchase?) {
        val productId = if (_billingManager.productDetailsSupported) {
            mPurchase?.products?.get(0)
        } else {
            mPurchase?.skus?.get(0)
        }
        val orderId = mPurchase?.orderId
        // The cached order number is removed only when the purchase carries a Google order id.
        if (!orderId.isNullOrEmpty()) {
            _billingManager.productDetailsSupported.let {
                if (it) {
                    productId?.let { pId ->
                        DemoCache.removeOrderNum(
                            getMvpPresenter().getCurrentUid(),
                            pId
                        )
                    }
                } else {
                    productId?.let { pId ->
                        DemoCache.removeOrderNum(
                            getMvpPresenter().getCurrentUid(),
                            pId
                        )
                    }
                }
            }
        }
        // A purchase parked in pendingOrders is removed without a toast; any other gets the
        // success toast.
        productId?.let { pId ->
            pendingOrders.get(pId)?.let {
                pendingOrders.remove(pId)
            } ?: run {
                toast(getString(R.string.pay_success))
            }
        }

        // The next order starts before the token check, so the queue keeps moving even when this
        // purchase reports an error.
        processNextOrder()

        if (token.isNullOrEmpty()) {
            reportResult("{success:false, error:'purchases error, onAcknowledge token is empty'}")
            LogUtil.i("google pay", "onConsumeOrAcknowledgeFinished --> pay error.")
            toast(getString(R.string.pay_exception))
        } else {
            BranchTrackManager.completePurchase(mContext, skuDetails, chargeBean)
            LogUtil.i("google pay", "onConsumeOrAcknowledgeFinished --> SUCCESS.")
            reportResult("{success:true,error:null}")
            onPurchaseComplete()
        }

    }

    /**
     * 购买成功后回调
     * @param purchases      订单列表
     * @param checkOrderCache 是否等订单检验
     */
    private fun onPurchasesInAppUpdated(purchases: List<Purchase>, checkOrderCache: Boolean) {
        // With checkOrderCache every returned purchase is queued for server verification; without
        // it a merchant order is requested for the chosen product.
        LogUtil.i(
            "google pay",
            "onPurchasesInAppUpdated --> checkOrderCache : $checkOrderCache ; purchases : ${purchases.size}."
        )
        if (checkOrderCache) {  //  购买成功，先经服务器验证。验证过后再返回商户接收结果
            for (purchase in purchases) {   //  订单列表可能有多个
                addOrderCache(purchase)
            }
            processPendingOrders()
        } else {    //  调起购买，生成订单
            // A null or empty chargeProdId falls into the run block and reports a failure instead
            // of requesting an order.
            chargeBean?.chargeProdId
                ?.takeIf { it.isNotEmpty() }
                ?.let { productId -> generateOrder(productId) }
                ?: run {
                    reportResult("{success:false, error:'purchases error, product info error!'}")
                    LogUtil.i("google pay", "onPurchasesInAppUpdated --> pay error.")
                    toast(R.string.pay_exception)
                }
        }
    }

    /**
     * 购买订阅商品成功后回调
     * @param purchases      订单列表
     * @param checkOrderCache 是否等订单检验
     */
    private fun onPurchasesSubsUpdated(purchases: List<Purchase>, checkOrderCache: Boolean) {
        // Same flow as the in-app handler, used whenever getPurchaseType is not "inapp".
        if (checkOrderCache) {  //  购买成功，先经服务器验证。验证过后再返回商户接收结果
            for (purchase in purchases) {   //  订单列表可能有多个
                addOrderCache(purchase)
            }
            processPendingOrders()
        } else {    //  调起购买，生成订单
            chargeBean?.chargeProdId
                ?.takeIf { it.isNotEmpty() }
                ?.let { productId -> generateOrder(productId) }
                ?: run {
                    reportResult("{success:false, error:'purchases error, product info error!'}")
                    LogUtil.i("google pay", "onPurchasesSubsUpdated --> pay error.")
                    toast(R.string.pay_exception)
                }
        }
    }

    /**
     * query订单校验后的缓存，通过order number  OR 通过 productId
     * order number 是支付过程中上一步存储的；productId 是选中的充值项id
     *
     * @param orderInfo 订单信息
     */
    private fun queryOrderCache(orderInfo: OrderInfo) {
        val productId =
            if (_billingManager.productDetailsSupported) {
                orderInfo.purchase.skus[0]
            } else {
                orderInfo.purchase.products[0]
            }

        //  获取缓存的订单号
        val cacheOrderNum = DemoCache.getCacheOrderNum(getMvpPresenter().getCurrentUid(), productId)
        // With no cached number a new merchant order is requested and the purchase parked in
        // pendingOrders, where onSubmitResult finds it by product id; otherwise it is verified
        // right away.
        if (TextUtils.isEmpty(cacheOrderNum) && canQueryOrder) {
            getMvpPresenter().requestPayOrder(productId, getPurchaseType())
            pendingOrders[productId] = orderInfo
        } else {
            verifyOrder(cacheOrderNum, orderInfo)
        }
    }

    /**
     * 获取订单成功
     *
     * @param errorInfo
     * @param orderNum  商户订单号
     * @param productId 商品ID
     * @param skuType   订单类型
     */
    override fun onSubmitResult(errorInfo: String?, orderNum: String?, productId: String?, skuType: String?) {
        // Replies for product ids with no parked purchase are ignored; the entry stays until the
        // consume or acknowledge completes.
        productId?.let {
            pendingOrders[it]?.let { order ->
                verifyOrder(orderNum, order)
            }
        }
    }

    /**
     * 生成商户订单成功
     *
     * @param errorMsg       错误信息
     * @param orderNum       商户订单号
     * @param chargeProdId   商品id
     * @param skuType        订单类型
     */
    override fun onPayResult(errorMsg: String?, orderNum: String?, chargeProdId: String, skuType: String) {
        // Clears the in-flight flag whether or not an order number came back.
        _isRecharging = false
        LogUtil.e(
            "google pay",
            "generateOrderResultSuccess --> 后台下单成功 订单 = $orderNum rechargeType = $rechargeType"
        )
        // An empty merchant order number stops the flow before the Play purchase sheet opens.
        if (orderNum.isNullOrEmpty()) {
            reportResult("{success:false, error:'generator order error, orderNum is empty'}")
            LogUtil.i("google pay", "generateOrderResultSuccess --> orderNum is null or empty.")
            toast(getString(R.string.pay_exception))
            return
        }
        // 在这里开始拉起 google 支付组件
        _billingManager.startPurchaseFlow(skuType, chargeProdId, orderNum, this)
    }

    /**
     * 调起google支付成功并且拿到google支付订单信息
     *
     * @param orderNum
     * @param skuDetails
     */
    override fun onPaySuccess(orderNum: String?, skuDetails: SkuDetails2) {
        // Kept even when orderNum is empty, for the later purchase-tracking call.
        this.skuDetails = skuDetails
        if (orderNum.isNullOrEmpty()) {
            LogUtil.i("google pay", "paySuccess --> orderId is null or empty.")
            return
        }
        //  缓存订单号
        LogUtil.i("google pay", "paySuccess --> orderId is valid, save order number.")
        // Saved under user id and product id; queryOrderCache reads it to verify without a new
        // order, and onConsumeOrAcknowledgeFinished removes it.
        DemoCache.saveOrderNumber(getMvpPresenter().getCurrentUid(), skuDetails.productId, orderNum)
    }

    /**
     * 订单处理失败：网络可用时提示错误，否则重新加入待校验订单
     *
     * @param orderInfo 订单信息
     * @param errorMsg  错误信息
     */
    override fun onPayCallback(orderInfo: OrderInfo, errorMsg: String?) {
        // Online, the error is shown and the order dropped; offline, the order is re-queued at the
        // cost of one check attempt.
        if (NetworkUtils.isNetworkAvailable(Utils.getApp())) {
            toast(errorMsg)
        } else {
            addCheckErrorOrder(orderInfo)
        }
        // A re-queued order sits on top of the stack, so it is popped next.
        processNextOrder()
    }

    /**
     * 内购商品消耗，订阅商品确认
     *
     * @param orderInfo 订单信息
     * @param msg
     */
    override fun onPayChannelResult(orderInfo: OrderInfo, msg: String?) {
        val skuType = orderInfo.skuType

        // Any type other than "inapp" is acknowledged; consuming lets an in-app product be bought
        // again.
        val isInApp = "inapp" == skuType
        if (isInApp) {
            _billingManager.consumePurchase(orderInfo.purchase)
        } else {
            _billingManager.acknowledgePurchase(orderInfo.purchase)
        }
    }

    override fun onPayCancelled() {
        toast(R.string.consume_fail)
    }

    /**
     * Closes the waiting dialog when the billing connection drops, so the user is not left
     * blocked.
     */
    override fun onBillingDisconnected() {
        super.onBillingDisconnected()
        dismissDialog()
    }


    /**
     * 处理订单缓存
     */
    private fun processPendingOrders() {
        //  处理完了订单缓存
        if (orderStack.isEmpty()) {
            if (ActivityUtils.isActivityAlive(getActivity())) {
                getDialogManager().dismiss()
            }
            return
        }
        // Only one order is popped here; the rest follow one by one through processNextOrder as
        // each finishes.
        val order = orderStack.pop()
        queryOrderCache(order)
    }

    /**
     * 设置订单信息
     *
     * @param chargeBean
     */
    protected fun setChargeBean(chargeBean: ChargeBean?) {
        // Must be set before startGooglePay, which only logs when it is null.
        this.chargeBean = chargeBean
    }

    /**
     * 调用了才进行gms核实
     * 开启google play支付流程
     */
    protected fun startGooglePay() {
        LogUtil.i("google pay", "开始调用谷歌充值")
        //  确认是否有GooglePlay服务
        val servicesAvailable =
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mContext)
        // SUCCESS queries purchases of the current type; SERVICE_INVALID only shows a toast; every
        // other status reports a failure.
        when (servicesAvailable) {
            ConnectionResult.SUCCESS -> {
                chargeBean?.let {
                    // chargeBean is only checked for null here; its product id is read later when
                    // an order is generated.
                    _billingManager.queryPurchases2(getPurchaseType(), false)
                } ?: run {
                    LogUtil.i("google pay", "startGooglePay --> launch google service, but current rechargeItem is null or empty.")
                }
            }
            ConnectionResult.SERVICE_INVALID -> {
                toast(R.string.google_play_service_not_available)
            }
            else -> {
                reportResult("{success:false, error:'start google play error, isGooglePlayServicesAvailable error'}")
                LogUtil.i("google pay", "startGooglePay --> servicesAvailable : $servicesAvailable.")
                toast(R.string.pay_exception)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the host is not a FragmentActivity; onCreate needs this reference to
        // build the billing manager.
        mActivity = context as FragmentActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The manager gets a weak activity reference and this fragment's lifecycle, and reports
        // back to this fragment as delegate.
        _billingManager = BillingManager(WeakReference(mActivity), lifecycle, delegate = this)
    }

    /**
     * The connection setup result is only logged.
     */
    override fun onBillingResult(result: BillingResult) {
        LogUtil.i(
            "google pay",
            "billingManagerDelegateClientSetupFinishedState --> responseCode : ${result.responseCode} ; error msg : ${result.debugMessage}"
        )
    }

    override fun onPurchasesUpdated(purchases: List<Purchase>, checkOrderCache: Boolean) {
        LogUtil.i("google pay", "billingManagerDelegateOnPurchasesUpdated --> 购买成功后回调")
        // Routing depends on the fragment's purchase type, not on the purchases received.
        if ("inapp" == getPurchaseType()) {
            onPurchasesInAppUpdated(purchases, checkOrderCache)
        } else {
            onPurchasesSubsUpdated(purchases, checkOrderCache)
        }
    }

    override fun onPurchaseRestored(token: String?, result: BillingResult, mPurchase: Purchase) {
        LogUtil.i(
            "google pay",
            "billingManagerDelegateOnAcknowledgeFinished >> ResponseCode : ${result.responseCode} ; token : $token ; Purchase : $mPurchase."
        )
        onConsumeOrAcknowledgeFinished(token, mPurchase)
    }

}
