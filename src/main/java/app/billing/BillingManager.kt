package app.billing

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.DefaultLifecycleObserver
import app.delegate.SetOnce
import app.logger.LoggerHelper
import app.logging.LoggerHolder
import app.order.SkuDetails2
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import java.lang.ref.WeakReference
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams

private val logger: LoggerHelper get() = LoggerHolder.getLogger()

/**
 * Handles all the interactions with Play Store (via Billing library), maintains connection to it through BillingClient
 * and caches the purchases.
 *
 * Funnel
 * * BillingManager initialize；Start ServiceConnection and query purchases
 * * startPurchaseFlow : query the product and launch the purchase flow
 * * onPurchasesUpdated:returns purchases for further processing
 * * acknowledgePurchase / consumePurchase: return
 * */
class BillingManager : DefaultLifecycleObserver, PurchasesUpdatedListener {
    private val activityRef: WeakReference<FragmentActivity>

    /** Listener notified of purchase and setup updates.  */
    private var _billingUpdatesListener: PurchaseListener? by SetOnce()
    /**
     * Null when no activity was available at construction. Every use goes through ?. and logs when
     * it is null.
     */
    private var _billingClient: BillingClient? by SetOnce()
    private val handler: ManagerHandler

    /**
     * Purchases will be cached here.<br></br>
     * 去重用了pendingTokens，这里不去重
     */
    private val purchases = ArrayList<Purchase>(0)

    /**
     * Tokens already passed to acknowledgePurchase or consumePurchase. The set is shared by both, and
     * nothing in this class removes entries, so each token is handled at most once per manager: a
     * token that was acknowledged is skipped if it is later passed to consumePurchase.
     */
    private val pendingTokens = HashSet<String>()

    /** True if billing service is connected now.  */
    private var serviceConnected = false
    var productDetailsSupported = false
        private set
    /** if this flag is false, support for product details is not checked */
    private val enabled: Boolean = true

    /**
     * Only read by skuTypeName, which picks the purchase type queried after setup.
     */
    private val skuType: Int

    /**
     * Schedules reconnection to the billing service.
     */
    private class ManagerHandler(manager: BillingManager) : Handler(Looper.getMainLooper()) {
        /**
         * The manager is held weakly, so a queued reconnect message does not keep the manager
         * alive. If the manager has been collected when the message runs, it does nothing.
         */
        private var managerRef: WeakReference<BillingManager>?

        fun scheduleReconnect() {
            // reconnect to google pay service
            sendEmptyMessageDelayed(1, 3_000L)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                managerRef?.get()?.startServiceConnection()
            }
        }

        init {
            managerRef = WeakReference(manager)
        }
    }


    /**
     * @param context Required for Creating Billing client.
     * @param delegate PurchaseListener to follow update/error events.
     * @param lifecycle Will listening to life cycle method on activity instance to destroy the manager
     */
    constructor(
        context: WeakReference<FragmentActivity>,
        lifecycle: Lifecycle,
        skuType: Int = SKU_TYPE_INAPP,
        delegate: PurchaseListener
    ) {
        activityRef = context
        this.skuType = skuType
        // The handler runs on the main looper, so reconnects start from the main thread whichever
        // thread saw the disconnect.
        handler = ManagerHandler(this)
        logger.debug(msg = "Creating Billing client.")
        logger.debug(msg = "Register lifecycle observer.")
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // Drops pending reconnects and ends the connection when the activity is destroyed.
                destroyManager()
            }

            override fun onPause(owner: LifecycleOwner) {
                // Tears the manager down early when the activity is already finishing or
                // destroyed, not only in onDestroy.
                if ((activityRef.get()?.isDestroyed == true)
                    || (activityRef.get()?.isFinishing == true)
                ) {
                    destroyManager()
                }
            }
        })

        logger.debug(msg = "Bind billing update listener.")
        this._billingUpdatesListener = delegate

        /* Create billing client object */
        logger.debug(msg = "Create billing client object.")
        // If the activity is already gone here, the client stays null. Every later call then only
        // logs, and startServiceConnection below does nothing.
        activityRef.get()?.also {
            logger.debug(msg = "init billingClient.")
            _billingClient = BillingClient.newBuilder(it)
                .setListener(this)
                .enablePendingPurchases()
                .build()
        } ?: logger.warn(msg = "init func, current activity is recycled.")


        // Start setup.
        logger.debug(msg = "Starting setup.")
        // Start Service Connection and query purchases
        logger.debug(msg = "Start Service Connection and query purchases.")
        startServiceConnection()
    }

    /**
     * Handle a callback that purchases were updated from the Billing library
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchaseList: List<Purchase>?) {
        // Updates pushed by the client always pass checkOrderCache = true. Queried purchases pass
        // the caller's value.
        onPurchasesUpdatedInternal(billingResult, purchaseList, true)
    }

    /**
     * Query purchases of the given type.
     */
    fun queryPurchases2(skuType: String, checkOrderCache: Boolean) {
        // All client calls are posted to the activity's UI thread. When the activity has been
        // collected, the request is dropped with only a log and no listener callback.
        activityRef.get()?.runOnUiThread {
            queryPurchasesAsync(skuType, checkOrderCache)
        } ?: logger.warn(msg = "queryPurchases --> current activity is recycled.")
    }

    /**
     * 1 (SKU_TYPE_INAPP) maps to "inapp". Any other value, such as 2, maps to "subs".
     */
    private val skuTypeName: String get() = if (this.skuType == SKU_TYPE_INAPP) "inapp" else "subs"

    /**
     * Query the product and launch the billing flow for it.
     */
    fun startPurchaseFlow(
        skuType: String,
        productId: String,
        orderId: String,
        launchBillingFlowListener: PayListener
    ) {
        // Returns with only a log, so the listener gets no callback while the service is
        // disconnected. queryPurchases2 has no such check.
        if (!serviceConnected) {
            logger.warn(msg = "querySkuDetailsAsyncAndLaunchBillingFlow : Google service is not connected."
            )
            return
        }
        logger.debug(msg = "Query skuDetails async and launch billing flow.")
        // The skuType argument is used for this query, not the constructor's skuType.
        activityRef.get()?.also { activity ->
            activity.runOnUiThread {
                querySkuDetailsAndLaunch(productId, skuType, launchBillingFlowListener, orderId)
            }
        } ?: logger.warn(msg = "querySkuDetailsAsyncAndLaunchBillingFlow --> current activity is recycled."
        )
    }


    /**
     * Queries product details when they are supported, SKU details otherwise, then launches the purchase flow.
     */
    private fun querySkuDetailsAndLaunch(
        productId: String,
        skuType: String,
        launchBillingFlowListener: PayListener,
        orderId: String
    ) {
        if (productDetailsSupported) {
            queryProductDetailsAndLaunch(
                productId,
                skuType,
                launchBillingFlowListener,
                orderId
            )
        } else {
            val productList: MutableList<String> = ArrayList(1)
            productList.add(productId)
            val params = SkuDetailsParams.newBuilder()
                .setSkusList(productList).setType(skuType).build()
            _billingClient?.querySkuDetailsAsync(params) { billingResult: BillingResult, list: List<SkuDetails>? ->
                when (billingResult.responseCode) {
                    -2 -> launchBillingFlowListener.onPayStart() // Google service is not support this feature
                    0 -> {
                        // This branch runs only for a success result, so onPayError gets a
                        // code of 0 here, not an error code. Only the first entry is used.
                        if (list.isNullOrEmpty()) {
                            launchBillingFlowListener.onPayError(
                                billingResult.responseCode,
                                "SkuDetails list is null or empty."
                            )
                        } else {
                            launchPurchaseFlow(
                                list[0],
                                orderId,
                                launchBillingFlowListener
                            )
                        }
                    }
                    7 -> launchBillingFlowListener.onPayFinished()
                    8 -> launchBillingFlowListener.onPayCancelled()
                    1 -> launchBillingFlowListener.onPayError(
                        errorMsg = "User cancel current operator."
                    )
                    else -> launchBillingFlowListener.onPayError(
                        billingResult.responseCode,
                        billingResult.debugMessage
                    )
                }
            } ?: logger.warn(msg = "querySkuDetailsAsyncAndLaunchBillingFlow --> _billingClient purchasesResult is null."
            )
        }
    }

    /**
     * Queries the product details and launches the purchase flow for the first result.
     */
    private fun queryProductDetailsAndLaunch(
        productId: String,
        skuType: String,
        launchBillingFlowListener: PayListener,
        orderId: String
    ) {
        val productList: MutableList<QueryProductDetailsParams.Product> = ArrayList(1)
        productList.add(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(skuType)
                .build()
        )
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(productList).build()
        _billingClient?.queryProductDetailsAsync(params) { billingResult: BillingResult, list: List<ProductDetails> ->
            when (billingResult.responseCode) {
                -2 -> launchBillingFlowListener.onPayStart() // Google service is not support this feature
                0 -> {
                    // Same as the SKU path: an empty list gives onPayError with code 0, and
                    // only the first product is launched.
                    if (list.isEmpty()) {
                        launchBillingFlowListener.onPayError(
                            billingResult.responseCode,
                            "SkuDetails list is null or empty."
                        )
                    } else {
                        querySkuDetailsAsyncAndLaunchBillingFlow(
                            list[0],
                            orderId,
                            launchBillingFlowListener
                        )
                    }
                }
                7 -> launchBillingFlowListener.onPayFinished()
                8 -> launchBillingFlowListener.onPayCancelled()
                1 -> launchBillingFlowListener.onPayError(
                    errorMsg = "User cancel current operator."
                )
                else -> launchBillingFlowListener.onPayError(
                    billingResult.responseCode,
                    billingResult.debugMessage
                )
            }
        }
    }

    /**
     * Launches the purchase flow for the given SKU details.
     */
    private fun launchPurchaseFlow(
        skuDetails: SkuDetails,
        orderId: String,
        launchBillingFlowListener: PayListener
    ) {
        logger.debug(msg = "initiate Purchase Flow.")
        logger.debug(msg = "Launching " + skuDetails.sku + " purchase flow.")
        logger.debug(msg = "launchBillingFlow.")

        val activity = activityRef.get()
        if (activity == null) {
            logger.warn(msg = "initiatePurchaseFlow --> current activity is recycled."
            )
            return
        }
        // orderId goes into the flow parameters and is passed back unchanged in onPaySuccess,
        // so the caller can match the result.
        val purchaseParams = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetails)
            .setObfuscatedAccountId(orderId)
            .build()

        activity.runOnUiThread {
            val purchasesResult = _billingClient?.launchBillingFlow(activity, purchaseParams)
            if (purchasesResult == null) {
                logger.warn(msg = "initiatePurchaseFlow --> _billingClient purchasesResult is null."
                )
            } else {
                logger.debug(msg = "billingResult response code is " + purchasesResult.responseCode + " ; error message is " + purchasesResult.debugMessage + "."
                )
                when (purchasesResult.responseCode) {
                    -2 -> launchBillingFlowListener.onPayStart()
                    // This only reports that the flow was launched. Purchase results arrive later
                    // through onPurchasesUpdatedInternal.
                    0 -> launchBillingFlowListener.onPaySuccess(
                        orderId,
                        SkuDetails2.fromSkuDetails(skuDetails)
                    )
                    7 -> launchBillingFlowListener.onPayFinished()
                    8 -> launchBillingFlowListener.onPayCancelled()
                    1 -> launchBillingFlowListener.onPayError(
                        errorMsg = "User cancel current operator."
                    )
                    else -> launchBillingFlowListener.onPayError(
                        purchasesResult.responseCode,
                        purchasesResult.debugMessage
                    )
                }
            }
        }
    }

    /**
     * Launches the purchase flow for the given product details.
     */
    private fun querySkuDetailsAsyncAndLaunchBillingFlow(
        productDetails: ProductDetails,
        orderId: String,
        launchBillingFlowListener: PayListener
    ) {
        logger.debug(msg = "initiate Purchase Flow.")
        logger.debug(msg = "Launching " + productDetails.productId + " purchase flow.")
        logger.debug(msg = "launchBillingFlow.")

        val activity = activityRef.get()
        if (activity == null) {
            logger.warn(msg = "initiatePurchaseFlow --> current activity is recycled."
            )
            return
        }
        // A single product per flow. Only the details given are sent, with no other per-product
        // parameters.
        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .build())
        val purchaseParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .setObfuscatedAccountId(orderId)
            .build()
        activity.runOnUiThread {
            val purchasesResult = _billingClient?.launchBillingFlow(activity, purchaseParams)
            if (purchasesResult == null) {
                logger.warn(msg = "initiatePurchaseFlow --> _billingClient purchasesResult is null."
                )
            } else {
                logger.debug(msg = "billingResult response code is " + purchasesResult.responseCode + " ; error message is " + purchasesResult.debugMessage + "."
                )
                when (purchasesResult.responseCode) {
                    -2 -> launchBillingFlowListener.onPayStart()
                    // Same as in launchPurchaseFlow, but SkuDetails2 is built from ProductDetails,
                    // not SkuDetails.
                    0 -> launchBillingFlowListener.onPaySuccess(
                        orderId,
                        SkuDetails2.fromProductDetails(productDetails)
                    )
                    7 -> launchBillingFlowListener.onPayFinished()
                    8 -> launchBillingFlowListener.onPayCancelled()
                    1 -> launchBillingFlowListener.onPayError(
                        errorMsg = "User cancel current operator."
                    )
                    else -> launchBillingFlowListener.onPayError(
                        purchasesResult.responseCode,
                        purchasesResult.debugMessage
                    )
                }
            }
        }
    }


    fun acknowledgePurchase(purchase: Purchase) {
        logger.debug(msg = "Acknowledge purchase.")
        // The token is added before the async call, so a second call with the same token is
        // dropped even while the first is still in flight or has failed.
        if (pendingTokens.contains(purchase.purchaseToken)) {
            logger.debug(msg = "Token was already scheduled to be consumed - skipping...")
            return
        } else {
            pendingTokens.add(purchase.purchaseToken)
        }
        activityRef.get()?.also { activity ->
            activity.runOnUiThread {
                val acknowledgePurchaseParams =
                    com.android.billingclient.api.AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                // The listener gets purchase.purchaseToken as the token, whatever the result code is.
                _billingClient?.acknowledgePurchase(
                    acknowledgePurchaseParams
                ) { billingResult: BillingResult ->
                    _billingUpdatesListener?.onPurchaseRestored(
                        purchase.purchaseToken,
                        billingResult,
                        purchase
                    )
                } ?: logger.warn(msg = "acknowledgePurchase --> _billingClient purchasesResult is null."
                )
            }
        } ?: logger.warn(msg = "acknowledgePurchase --> current activity is recycled."
        );
    }


    fun consumePurchase(purchase: Purchase) {
        logger.debug(msg = "consume Async.")
        // If we've already scheduled to consume this token - no action is needed
        if (pendingTokens.contains(purchase.purchaseToken)) {
            logger.debug(msg = "Token was already scheduled to be consumed - skipping...")
            return
        } else {
            pendingTokens.add(purchase.purchaseToken)
        }

        activityRef.get()?.also { activity ->
            activity.runOnUiThread {
                // Generating Consume Response listener
                val consumeResponseListener =
                    ConsumeResponseListener { billingResult: BillingResult, purchaseToken: String ->
                        _billingUpdatesListener?.onPurchaseSuccess(
                            purchaseToken, billingResult, purchase
                        )
                    }

                // Creating a consume event with purchase token
                val consumeParams =
                    com.android.billingclient.api.ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()

                // Calling consumeAsync and listen for response
                _billingClient?.consumeAsync(
                    consumeParams, consumeResponseListener
                ) ?: logger.warn(msg = "consumeAsync --> _billingClient purchasesResult is null."
                )
            }
        } ?: logger.warn(msg = "consumeAsync --> current activity is recycled."
        )
    }

    /**
     * Stays false until the first successful setup, and can change after a reconnect.
     */
    fun productDetailsSupportedState(): Boolean {
        return productDetailsSupported
    }

    fun startServiceConnection() {
        activityRef.get()?.also { activity ->
            activity.runOnUiThread {
                _billingClient?.startConnection(object : BillingClientStateListener {
                    override fun onBillingServiceDisconnected() {
                        logger.debug(msg = "Setup service disconnected.")
                        // Cleared here so that startPurchaseFlow refuses new flows until the
                        // reconnected setup reports success.
                        serviceConnected = false
                        // reconnect google pay service
                        logger.debug(msg = "reconnect google pay service.")
                        handler.scheduleReconnect()
                    }

                    // Only response code 0 marks the service as connected and starts the purchase
                    // query.
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        val responseCode = billingResult.responseCode
                        logger.debug(msg = "Setup finished. Response code: $responseCode")
                        if (responseCode == 0) {
                            serviceConnected = true
                            if (enabled) {
                                // Check whether product details are supported
                                val res = _billingClient?.isFeatureSupported("fff")
                                val isSupported =
                                    res != null &&
                                            res.responseCode == 0
                                // This must be set before queryPurchasesAfterSetup, because
                                // queryPurchasesAsync and querySkuDetailsAndLaunch pick their path
                                // from this flag. Until setup succeeds it stays false, so the SKU
                                // path is used.
                                productDetailsSupported = isSupported
                                logger.debug(msg = "isFeatureSupported PRODUCT_DETAILS: $productDetailsSupported"
                                )
                                // Start querying purchases after connection established.
                                queryPurchasesAfterSetup()
                            } else {
                                queryPurchasesAfterSetup()
                            }

                        }
                        // The listener is told about every setup result, failures included. On
                        // success the purchase query has already been started above.
                        _billingUpdatesListener?.onBillingResult(billingResult)
                    }
                }) ?: logger.warn(msg = "startServiceConnection --> _billingClient purchasesResult is null."
                )
            }
        } ?: logger.warn(msg = "startServiceConnection --> current activity is recycled."
        )
    }

    /**
     * Query Purchases when started up.
     */
    private fun queryPurchasesAfterSetup() {
        logger.debug(msg = "Setup successful. Querying inventory.")
        // Uses the constructor's skuType, not a per-call type, so a manager built with the default
        // only queries "inapp" purchases after setup.
        queryPurchases2(skuTypeName, true)
    }

    /**
     * Handles the purchase result from BillingClient.
     *
     * @param billingResult Response of the purchase flow.
     * @param purchases Result of the purchase.
     */
    private fun onPurchasesUpdatedInternal(
        billingResult: BillingResult, purchases: List<Purchase>?, checkOrderCache: Boolean
    ) {
        activityRef.get()?.also { activity ->
            logger.debug(msg = "onPurchasesUpdated --> runOnUiThread.")
            activity.runOnUiThread {
                // Code 1 goes to onBillingDisconnected. Every other non-zero code goes to
                // onBillingError, with a message that holds the code.
                when (billingResult.responseCode) {
                    0 -> {
                        // Updates are appended to the cache, not swapped in. Two updates of one
                        // purchase each leave a copy, and the listener gets the whole live list,
                        // including earlier entries, not only this batch.
                        this.addPurchases(purchases)
                        _billingUpdatesListener?.onPurchasesUpdated(
                            this@BillingManager.purchases,
                            checkOrderCache
                        )
                    }
                    1 -> {
                        // Handle an error caused by a user cancelling the purchase flow.
                        logger.debug(msg = "onPurchasesUpdated() - user cancelled the purchase flow - skipping")
                        _billingUpdatesListener?.onBillingDisconnected()
                    }
                    else -> {
                        // Handle any other error codes.
                        val msg =
                            "onPurchasesUpdated() got unknown resultCode: " + billingResult.responseCode + "."
                        logger.debug(msg = msg
                        )
                        _billingUpdatesListener?.onBillingError(msg)
                    }
                }
            }
        } ?: logger.warn(msg = "onPurchasesUpdated --> current activity is recycled."
        )
    }

    private fun addPurchases(purchases: List<Purchase>?) {
        // A null or empty list leaves the cache as it is. The listener is still notified with the
        // current cache.
        if (!purchases.isNullOrEmpty()) {
            this.purchases.addAll(purchases)
        }
    }

    /**
     * Queries purchases of the given type through the product details API when it is supported,
     * through the SKU type otherwise.
     */
    private fun queryPurchasesAsync(skuType: String, checkOrderCache: Boolean) {
        // Start time for the elapsed-time log in onQueryPurchasesResult.
        val time = System.currentTimeMillis()
        if (productDetailsSupported) {
            val queryProductDetailsParams: QueryPurchasesParams =
                QueryPurchasesParams.newBuilder()
                    .setProductType(skuType)
                    .build()

            // Both paths send their results to onQueryPurchasesResult, so later handling does not
            // depend on which API was used.
            _billingClient?.queryPurchasesAsync(
                queryProductDetailsParams
            ) { billingResult: BillingResult, list: List<Purchase> ->
                onQueryPurchasesResult(time, checkOrderCache, billingResult, list)
            } ?: logger.warn(msg = "queryPurchases --> _billingClient purchasesResult is null."
            )
        } else {
            _billingClient?.queryPurchasesAsync(
                skuType
            ) { billingResult: BillingResult, purchaseList: List<Purchase> ->
                onQueryPurchasesResult(time, checkOrderCache, billingResult, purchaseList)
            } ?: logger.warn(msg = "queryPurchases --> _billingClient purchasesResult is null."
            )
        }
    }

    private fun onQueryPurchasesResult(
        time: Long,
        checkOrderCache: Boolean,
        billingResult: BillingResult,
        purchaseList: List<Purchase>?
    ) {
        logger.debug(msg = "Querying purchases elapsed time: " + (System.currentTimeMillis() - time) + "ms"
        )
        if (billingResult.responseCode == 0) {
            logger.debug(msg = "Skipped subscription purchases query since they are not supported")
        } else {
            logger.warn(msg = "queryPurchases() got an error response code: " + billingResult.responseCode
                        + "."
            )
        }
        logger.debug(msg = "Start query purchases finished.")
        handleQueryResult(billingResult, purchaseList, checkOrderCache)
    }

    private fun handleQueryResult(
        billingResult: BillingResult,
        purchases: List<Purchase>?,
        checkOrderCache: Boolean
    ) {
        // Any non-zero code stops here, before the cache is cleared.
        if (billingResult.responseCode != 0) {
            logger.warn(msg = "Billing client was null or result code (" + billingResult.responseCode
                        + ") was bad - quitting"
            )
            return
        }
        logger.debug(msg = "Query inventory was successful.")
        // The cache is cleared only after a successful query, so the listener next receives
        // exactly the queried purchases. A failed query leaves the cache as it was and sends no
        // callback.
        this.purchases.clear()
        logger.debug(msg = "Updated purchases state.")
        // The queried purchases go through the same flow as updates from PurchasesUpdatedListener
        onPurchasesUpdatedInternal(billingResult, purchases, checkOrderCache)
    }

    /**
     * Clean up the internal state. After this, the manager should not be used anymore.
     */
    private fun destroyManager() {
        // Pending reconnect messages are dropped first, so a delayed reconnect cannot start a new
        // connection after teardown.
        handler.removeCallbacksAndMessages(null)
        logger.debug(msg = "Destroying the manager.")
        // 2: the client is connected
        if (_billingClient?.connectionState == 2) {
            _billingClient?.endConnection()
        }
    }

    companion object {
        private const val SKU_TYPE_INAPP = 1
        private const val SKU_TYPE_SUBS = 2
    }
}
