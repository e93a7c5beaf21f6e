/*
 * Wraps the Play Billing client for one activity: it connects when built, reads owned purchases
 * once setup succeeds, and runs purchase, acknowledge and consume calls. Each outcome goes to a
 * BillingManagerDelegate or to a per-call LaunchBillingFlowListener. All methods share the
 * connection state, the feature flag chosen at setup and the purchase list. The flag decides
 * whether queries and launches use the ProductDetails calls or the older SkuDetails calls. Most
 * calls first read the activity from a weak reference, return if it is gone, and then run their
 * client work on the UI thread. A lifecycle observer tears the connection down, and a main-looper
 * handler retries connecting three seconds after each disconnect until then.
 */
package com.lanvovo.core.billing.manager

import android.os.Handler
import android.os.Looper
import android.os.Message

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams

import java.lang.ref.WeakReference

import delegate.PropertyDelegate
import logger.BillingLogger
import model.ProductInfo
import tags.LogTags

/**
 * The lifecycle is expected to belong to the activity held in context. The Int skuType picks which
 * product type is queried after setup and defaults to INAPP_TYPE. The manager is the client's
 * PurchasesUpdatedListener, so purchases finished in the billing flow arrive in
 * onPurchasesUpdated.
 */
class BillingManager(
    context: WeakReference<FragmentActivity>,
    lifecycle: Lifecycle,
    private val skuType: Int = INAPP_TYPE,
    billingUpdatesListener: BillingManagerDelegate
) : DefaultLifecycleObserver, PurchasesUpdatedListener {

    /**
     * Created before the client exists. It holds the manager only weakly, so a queued retry does
     * not keep the manager alive.
     */
    private val reconnectHandler = ReconnectHandler(this)

    /**
     * Held weakly so the manager does not keep a finished activity in memory. Each method reads it
     * again and returns early when it yields null.
     */
    private val activityRef = context

    private val billingClientDelegate = PropertyDelegate<BillingClient?>()
    /**
     * Stays null when the activity was already gone during init. Every client call goes through a
     * safe call, so with a null client the call does nothing or only logs a warning.
     */
    private var _billingClient: BillingClient? by billingClientDelegate

    private val listenerDelegate = PropertyDelegate<BillingManagerDelegate?>()
    /**
     * Receives setup, purchase, acknowledge and consume outcomes. It is bound in init before the
     * connection starts, so the first onSetupFinished already has a target.
     */
    private var _billingUpdatesListener: BillingManagerDelegate? by listenerDelegate

    /**
     * Set true only by a setup that returns OK and set false on disconnect.
     * querySkuDetailsAndLaunchFlow does nothing while it is false.
     */
    private var serviceConnected = false
    /**
     * Set on each OK setup. True routes queries and launches through queryProductDetailsAsync,
     * QueryPurchasesParams and ProductDetailsParams; false routes them through the SkuDetails and
     * string-type calls.
     */
    private var productDetailsSupported = false
    /**
     * Guards the feature check at setup: while it is true, each OK setup recomputes
     * productDetailsSupported.
     */
    private var reconnectAllowed = true

    /**
     * Purchases handed to the listener. A purchase query clears the list first, while purchases
     * from the billing flow are appended. For example, a query returning 2 purchases followed by
     * one flow purchase gives the listener 3.
     */
    private val purchases = ArrayList<Purchase>(0)
    /**
     * Tokens already sent for acknowledging or consuming. Both operations share this set, so after
     * a token is passed to either one, later calls to either one with that token return early.
     */
    private val pendingConsumeTokens = HashSet<String>()

    /**
     * Flow results always go through onPurchasesResult with checkOrderCache true, which appends to
     * purchases without clearing them.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        onPurchasesResult(billingResult, purchases, true)
    }

    /**
     * The order here matters. The observer and listener are set before the client is built, and
     * the connection starts last, so setup callbacks find both in place. If the activity is
     * already gone, the client stays null and startServiceConnection returns early, leaving the
     * manager disconnected.
     */
    init {
        BillingLogger.debug(LogTags.tag(), message = "Creating Billing client.")
        // A separate object is registered with the lifecycle. The manager's own
        // DefaultLifecycleObserver methods are not the ones added here.
        val lifecycleObserver = object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                // A plain pause keeps the connection. Only a pause while the activity is finishing
                // or destroyed tears it down. An activity that was already collected yields false
                // for both checks, so no teardown happens then.
                if ((activityRef.get()?.isDestroyed ?: false) || (activityRef.get()?.isFinishing ?: false)) {
                    destroy()
                }
            }

            override fun onDestroy(owner: LifecycleOwner) {
                destroy()
            }
        }
        BillingLogger.verbose(LogTags.tag(), message = "Register lifecycle observer.")
        lifecycle.addObserver(lifecycleObserver)
        BillingLogger.verbose(LogTags.tag(), message = "Bind billing update listener.")
        _billingUpdatesListener = billingUpdatesListener
        BillingLogger.debug(LogTags.tag(), message = "Create billing client object.")
        val activity = activityRef.get()
        if (activity == null) {
            BillingLogger.warn(LogTags.tag(), message = "init func, current activity is recycled.")
        } else {
            BillingLogger.debug(LogTags.tag(), message = "init billingClient.")
            // setListener(this) routes purchase-flow results to onPurchasesUpdated.
            _billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build()
        }
        BillingLogger.debug(LogTags.tag(), message = "Starting setup.")
        BillingLogger.verbose(LogTags.tag(), message = "Start Service Connection and query purchases.")
        startServiceConnection()
    }

    /**
     * Only meaningful after a setup that returned OK; before that it reports false.
     */
    fun isProductDetailsSupported(): Boolean {
        return productDetailsSupported
    }

    /**
     * Maps the constructor's Int type to the string used by the setup query. The value 1
     * (INAPP_TYPE) gives "inapp", and any other value, such as 2, gives "subs".
     */
    private val skuTypeString: String
        get() = if (skuType == INAPP_TYPE) {
            "inapp"
        } else "subs"

    /**
     * Null or empty input leaves the list unchanged. Duplicates are not filtered, so the same
     * purchase reported twice appears twice.
     */
    private fun addPurchases(purchases: List<Purchase>?) {
        purchases ?: return
        if (purchases.isEmpty()) return
        this.purchases.addAll(purchases)
    }

    /**
     * Looks up one product and, if it is found, launches its purchase flow, reporting each outcome
     * to launchBillingFlowListener. Inside this method, skuType is the product type string
     * parameter and shadows the class's Int skuType. When the service is disconnected or the
     * activity is gone, the method only logs and the listener gets no call.
     */
    fun querySkuDetailsAndLaunchFlow(skuType: String, productId: String, orderId: String, launchBillingFlowListener: LaunchBillingFlowListener) {
        if (!serviceConnected) {
            BillingLogger.warn(LogTags.tag(), message = "querySkuDetailsAsyncAndLaunchBillingFlow : Google service is not connected.")
            return
        }
        BillingLogger.debug(LogTags.tag(), message = "Query skuDetails async and launch billing flow.")
        val activity = activityRef.get() ?: let { BillingLogger.warn(LogTags.tag(), message = "querySkuDetailsAsyncAndLaunchBillingFlow --> current activity is recycled."); return }
        activity.runOnUiThread {
            // The flag chosen at setup picks the API. Both branches map result codes to the same
            // listener callbacks.
            if (productDetailsSupported) {
                val productList: List<QueryProductDetailsParams.Product> = listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(skuType)
                        .build()
                )
                val query = QueryProductDetailsParams.newBuilder()
                    .setProductList(productList)
                    .build()
                _billingClient?.queryProductDetailsAsync(query) { billingResult, productDetailsList ->
                    when (billingResult.responseCode) {
                        BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> {
                            launchBillingFlowListener.onFeatureNotSupported()
                        }

                        BillingClient.BillingResponseCode.OK -> {
                            // Only one product id was requested, so OK with an empty list counts
                            // as a failure and is reported with the OK code. Otherwise only the
                            // first entry is launched.
                            if (productDetailsList.isEmpty()) {
                                launchBillingFlowListener.onLaunchFailed(billingResult.responseCode, message = "SkuDetails list is null or empty.")
                            } else {
                                launchProductDetailsFlow(productDetailsList[0], orderId, launchBillingFlowListener)
                            }
                        }

                        BillingClient.BillingResponseCode.USER_CANCELED -> {
                            launchBillingFlowListener.onUserCancelled(message = "User cancel current operator.")
                        }

                        BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                            launchBillingFlowListener.onItemAlreadyOwned()
                        }

                        BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {
                            launchBillingFlowListener.onItemNotOwned()
                        }

                        else -> {
                            launchBillingFlowListener.onLaunchFailed(billingResult.responseCode, billingResult.debugMessage)
                        }
                    }
                }
            } else {
                // Same single-product lookup, built with SkuDetailsParams for clients where the
                // feature check did not return OK.
                val skuList2 = ArrayList<String>(1)
                skuList2.add(productId)
                val params = SkuDetailsParams.newBuilder()
                    .setSkusList(skuList2)
                    .setType(skuType)
                    .build()
                _billingClient?.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
                    when (billingResult.responseCode) {
                        BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> {
                            launchBillingFlowListener.onFeatureNotSupported()
                        }

                        BillingClient.BillingResponseCode.OK -> {
                            // This callback's list is checked for null as well as empty before the
                            // first entry is used.
                            if (skuDetailsList.isNullOrEmpty()) {
                                launchBillingFlowListener.onLaunchFailed(billingResult.responseCode, message = "SkuDetails list is null or empty.")
                            } else {
                                launchSkuDetailsFlow(skuDetailsList[0], orderId, launchBillingFlowListener)
                            }
                        }

                        BillingClient.BillingResponseCode.USER_CANCELED -> {
                            launchBillingFlowListener.onUserCancelled(message = "User cancel current operator.")
                        }

                        BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                            launchBillingFlowListener.onItemAlreadyOwned()
                        }

                        BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {
                            launchBillingFlowListener.onItemNotOwned()
                        }

                        else -> {
                            launchBillingFlowListener.onLaunchFailed(billingResult.responseCode, billingResult.debugMessage)
                        }
                    }
                } ?: let { BillingLogger.warn(LogTags.tag(), message = "querySkuDetailsAsyncAndLaunchBillingFlow --> _billingClient purchasesResult is null.") }
            }
        }
    }

    private fun launchSkuDetailsFlow(skuDetails: SkuDetails, orderId: String, launchBillingFlowListener: LaunchBillingFlowListener) {
        BillingLogger.debug(
            LogTags.tag(), message = "initiate Purchase Flow."
        )
        BillingLogger.debug(
            LogTags.tag(), message = "Launching ${skuDetails.sku} purchase flow."
        )
        BillingLogger.verbose(
            LogTags.tag(), message = "launchBillingFlow."
        )
        val activity = activityRef.get() ?: let { BillingLogger.warn(LogTags.tag(), message = "initiatePurchaseFlow --> current activity is recycled."); return }
        val flowParams = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetails)
            .setObfuscatedAccountId(orderId)
            .build()
        activity.runOnUiThread {
            val purchasesResult = _billingClient?.launchBillingFlow(activity, flowParams)
            // purchasesResult is null only when the client is null, and then no listener callback
            // is made.
            purchasesResult ?: let { BillingLogger.warn(LogTags.tag(), message = "initiatePurchaseFlow --> _billingClient purchasesResult is null."); return@runOnUiThread }
            BillingLogger.debug(
                LogTags.tag(), message = "billingResult response code is ${purchasesResult.responseCode} ; error message is ${purchasesResult.debugMessage}."
            )
            when (purchasesResult.responseCode) {
                BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> {
                    launchBillingFlowListener.onFeatureNotSupported()
                }

                BillingClient.BillingResponseCode.OK -> {
                    // The listener gets the orderId it passed in, plus a ProductInfo built from
                    // the SkuDetails.
                    launchBillingFlowListener.onLaunchSuccess(orderId, ProductInfo.fromSkuDetails(skuDetails))
                }

                BillingClient.BillingResponseCode.USER_CANCELED -> {
                    launchBillingFlowListener.onUserCancelled(message = "User cancel current operator.")
                }

                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                    launchBillingFlowListener.onItemAlreadyOwned()
                }

                BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {
                    launchBillingFlowListener.onItemNotOwned()
                }

                else -> {
                    launchBillingFlowListener.onLaunchFailed(purchasesResult.responseCode, purchasesResult.debugMessage)
                }
            }
        }
    }

    /**
     * Mirrors launchSkuDetailsFlow with a single ProductDetailsParams entry, and maps result codes
     * the same way.
     */
    private fun launchProductDetailsFlow(productDetails: ProductDetails, orderId: String, launchBillingFlowListener: LaunchBillingFlowListener) {
        BillingLogger.debug(
            LogTags.tag(), message = "initiate Purchase Flow."
        )
        BillingLogger.debug(
            LogTags.tag(), message = "Launching ${productDetails.productId} purchase flow."
        )
        BillingLogger.verbose(
            LogTags.tag(), message = "launchBillingFlow."
        )
        val activity = activityRef.get() ?: let { BillingLogger.warn(LogTags.tag(), message = "initiatePurchaseFlow --> current activity is recycled."); return }
        val productDetailsParamsList: List<BillingFlowParams.ProductDetailsParams> = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .build()
        )
        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .setObfuscatedAccountId(orderId)
            .build()
        activity.runOnUiThread {
            val purchasesResult = _billingClient?.launchBillingFlow(activity, flowParams)
            purchasesResult ?: let { BillingLogger.warn(LogTags.tag(), message = "initiatePurchaseFlow --> _billingClient purchasesResult is null."); return@runOnUiThread }
            BillingLogger.debug(
                LogTags.tag(), message = "billingResult response code is ${purchasesResult.responseCode} ; error message is ${purchasesResult.debugMessage}."
            )
            when (purchasesResult.responseCode) {
                BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> {
                    launchBillingFlowListener.onFeatureNotSupported()
                }

                BillingClient.BillingResponseCode.OK -> {
                    // ProductInfo is built from the ProductDetails here instead of from
                    // SkuDetails.
                    launchBillingFlowListener.onLaunchSuccess(orderId, ProductInfo.fromProductDetails(productDetails))
                }

                BillingClient.BillingResponseCode.USER_CANCELED -> {
                    launchBillingFlowListener.onUserCancelled(message = "User cancel current operator.")
                }

                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                    launchBillingFlowListener.onItemAlreadyOwned()
                }

                BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {
                    launchBillingFlowListener.onItemNotOwned()
                }

                else -> {
                    launchBillingFlowListener.onLaunchFailed(purchasesResult.responseCode, purchasesResult.debugMessage)
                }
            }
        }
    }

    /**
     * Shared path for flow results and query results. OK appends the given purchases and hands the
     * whole stored list to the listener. USER_CANCELED calls onPurchaseCancelled, and any other
     * code becomes onPurchaseError with the code in its message.
     */
    private fun onPurchasesResult(billingResult: BillingResult, purchases: List<Purchase>?, checkOrderCache: Boolean) {
        val activity = activityRef.get() ?: let { BillingLogger.warn(LogTags.tag(), message = "onPurchasesUpdated --> current activity is recycled."); return }
        BillingLogger.debug(LogTags.tag(), message = "onPurchasesUpdated --> runOnUiThread.")
        activity.runOnUiThread {
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    addPurchases(purchases)
                    // The listener receives the manager's own list object, which later results
                    // keep changing.
                    _billingUpdatesListener?.onPurchasesUpdated(this.purchases, checkOrderCache)
                }

                BillingClient.BillingResponseCode.USER_CANCELED -> {
                    BillingLogger.debug(LogTags.tag(), message = "onPurchasesUpdated() - user cancelled the purchase flow - skipping")
                    _billingUpdatesListener?.onPurchaseCancelled()
                }

                else -> {
                    val message = "onPurchasesUpdated() got unknown resultCode: ${billingResult.responseCode}."
                    BillingLogger.debug(LogTags.tag(), message = message)
                    _billingUpdatesListener?.onPurchaseError(message)
                }
            }
        }
    }

    /**
     * Acknowledges asynchronously and reports the result together with the original purchase. The
     * token is recorded before the activity check and before any client call.
     */
    fun acknowledgePurchase(purchase: Purchase) {
        BillingLogger.debug(LogTags.tag(), message = "Acknowledge purchase.")
        if (pendingConsumeTokens.contains(purchase.purchaseToken)) {
            BillingLogger.debug(LogTags.tag(), message = "Token was already scheduled to be consumed - skipping...")
            return
        }
        pendingConsumeTokens.add(purchase.purchaseToken)
        val activity = activityRef.get() ?: let { BillingLogger.warn(LogTags.tag(), message = "acknowledgePurchase --> current activity is recycled."); return }
        activity.runOnUiThread {
            // The callback gives only a BillingResult, so the token and purchase come from the
            // method's arguments.
            val acknowledgePurchaseResponseListener = AcknowledgePurchaseResponseListener { billingResult ->
                _billingUpdatesListener?.onPurchaseAcknowledged(purchase.purchaseToken, billingResult, purchase)
            }
            val acknowledgePurchaseResponseParams = AcknowledgePurchaseParams
                .newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            _billingClient?.acknowledgePurchase(acknowledgePurchaseResponseParams, acknowledgePurchaseResponseListener) ?: let { BillingLogger.warn(LogTags.tag(), message = "acknowledgePurchase --> _billingClient purchasesResult is null.") }
        }
    }

    /**
     * Consumes a purchase asynchronously and reports the token from the callback, the result and
     * the original purchase. It uses the same duplicate guard as acknowledgePurchase.
     */
    fun consume(purchase: Purchase) {
        BillingLogger.debug(LogTags.tag(), message = "consume Async.")
        if (pendingConsumeTokens.contains(purchase.purchaseToken)) {
            BillingLogger.debug(LogTags.tag(), message = "Token was already scheduled to be consumed - skipping...")
            return
        }
        pendingConsumeTokens.add(purchase.purchaseToken)
        val activity = activityRef.get() ?: let { BillingLogger.warn(LogTags.tag(), message = "consumeAsync --> current activity is recycled."); return }
        activity.runOnUiThread {
            val purchaseConsumptionResponseListener = ConsumeResponseListener { billingResult, purchaseToken ->
                _billingUpdatesListener?.onPurchaseConsumed(purchaseToken, billingResult, purchase)
            }
            val purchaseConsumptionResponseParams = ConsumeParams
                .newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            _billingClient?.consumeAsync(purchaseConsumptionResponseParams, purchaseConsumptionResponseListener) ?: let { BillingLogger.warn(LogTags.tag(), message = "consumeAsync --> _billingClient purchasesResult is null.") }
        }
    }

    /**
     * A result that is not OK is logged and dropped, and the listener is not told.
     */
    private fun handleQueryPurchases(billingResult: BillingResult, purchases: MutableList<Purchase>?, checkOrderCache: Boolean) {
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            BillingLogger.warn(LogTags.tag(), message = "Billing client was null or result code (${billingResult.responseCode}) was bad - quitting")
            return
        }
        BillingLogger.debug(LogTags.tag(), message = "Query inventory was successful.")
        // Clearing before onPurchasesResult appends the result means the listener sees exactly the
        // purchases from this query. Flow purchases added earlier are dropped.
        this.purchases.clear()
        BillingLogger.verbose(LogTags.tag(), message = "Updated purchases state.")
        onPurchasesResult(billingResult, purchases, checkOrderCache)
    }

    /**
     * Asks the client for owned purchases of the given string type, which shadows the class
     * property. It uses QueryPurchasesParams or the older string overload, depending on the setup
     * flag. Results go through handleQueryPurchases, and checkOrderCache reaches the listener
     * unchanged.
     */
    fun queryPurchases2(skuType: String, checkOrderCache: Boolean) {
        val activity = activityRef.get() ?: let { BillingLogger.warn(LogTags.tag(), message = "queryPurchases --> current activity is recycled."); return }
        activity.runOnUiThread {
            // Captured on the UI thread so the callback can log how long the query took.
            val startTime = System.currentTimeMillis()

            if (productDetailsSupported) {
                _billingClient?.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                    .setProductType(skuType)
                    .build()
                ) { billingResult, purchases ->
                    BillingLogger.verbose(
                        LogTags.tag(), message = "Querying purchases elapsed time: ${System.currentTimeMillis() - startTime}ms"
                    )
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        BillingLogger.debug(LogTags.tag(), message = "Skipped subscription purchases query since they are not supported")
                    } else {
                        BillingLogger.warn(LogTags.tag(), message = "queryPurchases() got an error response code: ${billingResult.responseCode}.")
                    }
                    BillingLogger.debug(LogTags.tag(), message = "Start query purchases finished.")
                    handleQueryPurchases(billingResult, purchases, checkOrderCache)
                } ?: let { BillingLogger.warn(LogTags.tag(), message = "queryPurchases --> _billingClient purchasesResult is null.") }
            } else {
                _billingClient?.queryPurchasesAsync(skuType) { billingResult, purchases ->
                    BillingLogger.verbose(
                        LogTags.tag(), message = "Querying purchases elapsed time: ${System.currentTimeMillis() - startTime}ms"
                    )
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        BillingLogger.debug(LogTags.tag(), message = "Skipped subscription purchases query since they are not supported")
                    } else {
                        BillingLogger.warn(LogTags.tag(), message = "queryPurchases() got an error response code: ${billingResult.responseCode}.")
                    }
                    BillingLogger.debug(LogTags.tag(), message = "Start query purchases finished.")
                    handleQueryPurchases(billingResult, purchases, checkOrderCache)
                } ?: let { BillingLogger.warn(LogTags.tag(), message = "queryPurchases --> _billingClient purchasesResult is null.") }
            }
        }
    }

    /**
     * Uses the type given at construction, so each OK setup, including one after a reconnect,
     * reads again only that product type.
     */
    private fun onSetupSuccessful() {
        BillingLogger.debug(LogTags.tag(), message = "Setup successful. Querying inventory.")
        queryPurchases2(skuTypeString, checkOrderCache = true)
    }

    /**
     * Pending reconnect messages are removed first so that no queued retry starts a new connection
     * after teardown. The connection is ended only when its state is CONNECTED, and the client
     * reference is kept.
     */
    private fun destroy() {
        reconnectHandler.removeCallbacksAndMessages(null)
        BillingLogger.debug(LogTags.tag(), message = "Destroying the manager.")
        _billingClient?.run {
            if (connectionState == BillingClient.ConnectionState.CONNECTED) {
                _billingClient?.endConnection()
            }
        }
    }

    /**
     * An OK setup marks the service connected, recomputes the feature flag and queries purchases.
     * onSetupFinished is then called for every response code. A failed setup schedules no retry;
     * only onBillingServiceDisconnected does.
     */
    fun startServiceConnection() {
        val activity = activityRef.get() ?: let { BillingLogger.warn(LogTags.tag(), message = "startServiceConnection --> current activity is recycled."); return }
        activity.runOnUiThread {
            _billingClient?.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    val responseCode = billingResult.responseCode
                    BillingLogger.debug(LogTags.tag(), message = "Setup finished. Response code: $responseCode")
                    if (responseCode == BillingClient.BillingResponseCode.OK) {
                        serviceConnected = true
                        if (reconnectAllowed) {
                            // The flag is true only when the feature check returns OK, and false
                            // when the client is null.
                            productDetailsSupported = _billingClient?.isFeatureSupported("fff")?.responseCode == BillingClient.BillingResponseCode.OK
                            BillingLogger.debug(LogTags.tag(), message = "isFeatureSupported PRODUCT_DETAILS: $productDetailsSupported")
                        }
                        // Runs before the listener's onSetupFinished, so the purchase query is
                        // already requested when the listener hears of setup.
                        onSetupSuccessful()
                    }
                    _billingUpdatesListener?.onSetupFinished(billingResult)
                }

                override fun onBillingServiceDisconnected() {
                    BillingLogger.debug(LogTags.tag(), message = "Setup service disconnected.")
                    serviceConnected = false
                    BillingLogger.debug(LogTags.tag(), message = "reconnect google pay service.")
                    // Retries after 3000 ms through the handler. Each retry that disconnects again
                    // schedules another, until destroy clears them or the activity is gone and
                    // startServiceConnection returns early.
                    reconnectHandler.scheduleReconnect()
                }
            }) ?: let { BillingLogger.warn(LogTags.tag(), message = "startServiceConnection --> _billingClient purchasesResult is null.") }
        }
    }

    // Retries the service connection on the main thread after a delay.
    private class ReconnectHandler(manager: BillingManager) : Handler(Looper.getMainLooper()) {

        /**
         * Weak, so a queued message neither keeps the manager alive nor fails once the manager is
         * collected.
         */
        private val manager: WeakReference<BillingManager>? = WeakReference(manager)

        /**
         * Message code 1 marks a reconnect. Each disconnect queues its own message, so repeated
         * disconnects can queue several.
         */
        fun scheduleReconnect() {
            sendEmptyMessageDelayed(1, 3000)
        }

        /**
         * Only code 1 triggers a reconnect. If the manager was collected, the message does
         * nothing.
         */
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                manager?.get()?.startServiceConnection()
            }
        }
    }

    /**
     * INAPP_TYPE is the constructor default. skuTypeString turns it into "inapp" and any other
     * value into "subs".
     */
    companion object {
        private const val INAPP_TYPE = 1
        private const val SUBS_TYPE = 2
    }
}
