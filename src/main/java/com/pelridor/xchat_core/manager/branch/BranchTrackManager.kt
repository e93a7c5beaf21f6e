/*
 * Reports app events to the Branch SDK and manages its session and user identity. initiate creates
 * the Branch instance, init and reInit start or restart a session from an activity, and
 * setIdentity and logout attach or clear the signed-in user's id. init and reInit share one
 * listener that only logs the outcome. Each event method builds a BranchEvent of a standard type,
 * tags it with the current uid from the auth core and a formatted timestamp, and logs it. Purchase
 * and registration events also carry a BranchUniversalObject whose ContentMetadata holds the
 * details.
 */
package com.pelridor.xchat_core.manager.branch

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import billing.ProductInfo
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.bean.ChargeBean
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_core.utils.TimeUtils
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.config.BasicConfig
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.branch.referral.util.BranchContentSchema
import io.branch.referral.util.BranchEvent
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.CurrencyType
import json.GsonUtils
import org.json.JSONObject

object BranchTrackManager {
    private const val TAG = "BranchTrackManager"

    // Logs the result of the Branch session initialisation.
    private val branchReferralInitListener: Branch.BranchReferralInitListener by lazy(LazyThreadSafetyMode.NONE) {
        // Created once, on first use. NONE skips lazy's locking, so it relies on the first access
        // coming from one thread. init and reInit both pass this same instance, so both outcomes
        // are logged the same way, and null params or a null error are printed as the text null.
        Branch.BranchReferralInitListener { referringParams: JSONObject?, error: BranchError? ->
            LogUtil.d(TAG, "referringParams : ${referringParams?.toString() ?: "null"}")
            LogUtil.d(TAG, "error : ${error?.toString() ?: "null"}")
        }
    }

    /**
     * Call this once before the other methods, because getAutoInstance creates the Branch
     * singleton that sessionBuilder and getInstance later use. Test mode is switched off first,
     * and SDK logging is turned on.
     */
    @JvmStatic
    fun initiate(context: Context) {
        Branch.disableTestMode()
        Branch.enableLogging()
        Branch.getAutoInstance(context)
    }

    /**
     * Takes a context but does nothing with it, so calling it has no effect.
     */
    @JvmStatic
    fun validate(context: Context) {
        // Nothing to validate.
    }

    /**
     * Starts a Branch session for the activity. The intent's data URI, when present, is passed as
     * the link to process, and a null intent passes null data.
     */
    @JvmStatic
    fun init(activity: FragmentActivity, intent: Intent?) {
        Branch.sessionBuilder(activity).withCallback(branchReferralInitListener)
            .withData(intent?.data)
            .init()
    }

    /**
     * Restarts the session for an activity that is already running, using the same logging
     * listener. Unlike init, it passes no intent data.
     */
    @JvmStatic
    fun reInit(activity: FragmentActivity) {
        Branch.sessionBuilder(activity).withCallback(branchReferralInitListener).reInit()
    }

    @JvmStatic
    fun completePurchase(context: Context, skuDetails: ProductInfo?, chargeBean: ChargeBean?) {
        // Returns without logging anything if either argument is null.
        if (skuDetails == null || chargeBean == null) return
        val branchUniversalObject = BranchUniversalObject()
            .setTitle(skuDetails.title)

        val contentMetadata = ContentMetadata()
        // The uid and date are read here and again for the event below, so the two timestamps can
        // differ if the calls fall on either side of a second boundary.
        contentMetadata.addCustomMetadata("uid", CoreManager.getCore(IAuthCore::class.java).currentUid.toString())
        contentMetadata.addCustomMetadata(
            "date",
            TimeUtils.getDateTimeString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
        )
        contentMetadata.addCustomMetadata("skuDetail", skuDetails.sku)
        // Store prices are in micros, so dividing by one million gives the amount: 990000 micros
        // becomes 0.99. When getValue yields null for an unrecognised currency code, USD is used
        // instead, here and on the event.
        contentMetadata.setPrice(
            skuDetails.priceMicros / 1_000_000.0,
            CurrencyType.getValue(skuDetails.currencyCode) ?: CurrencyType.USD
        )
        contentMetadata.setProductName(skuDetails.productName)
        contentMetadata.setSku(skuDetails.sku)
        contentMetadata.setContentSchema(BranchContentSchema.COMMERCE_PRODUCT)
        branchUniversalObject.setContentMetadata(contentMetadata)

        // The revenue repeats the price computed above, and the product object is attached so that
        // its metadata travels with the event.
        val event = BranchEvent(BRANCH_STANDARD_EVENT.PURCHASE)
            .setCurrency(CurrencyType.getValue(skuDetails.currencyCode) ?: CurrencyType.USD)
            .setDescription("Customer added item to purchase")
            .addCustomDataProperty("uid", CoreManager.getCore(IAuthCore::class.java).currentUid.toString())
            .addCustomDataProperty("date", TimeUtils.getDateTimeString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"))
            .setRevenue(skuDetails.priceMicros / 1_000_000.0)
            .addContentItems(branchUniversalObject)
        event.logEvent(context)
    }

    /**
     * Takes no context and logs through the application context from BasicConfig, so it can be
     * called without an activity at hand.
     */
    @JvmStatic
    fun createSpendCreditsEvent() {
        BranchEvent(BRANCH_STANDARD_EVENT.SPEND_CREDITS)
            .setDescription("Customer added item to spend credits")
            .addCustomDataProperty("uid", CoreManager.getCore(IAuthCore::class.java).currentUid.toString())
            .addCustomDataProperty("date", TimeUtils.getDateTimeString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"))
            .logEvent(BasicConfig.INSTANCE.appContext)
    }

    /**
     * Like createSpendCreditsEvent, this logs through the application context with only uid and
     * date attached.
     */
    @JvmStatic
    fun createSubscribeEvent() {
        BranchEvent(BRANCH_STANDARD_EVENT.SUBSCRIBE)
            .setDescription("Customer added item to subscribe")
            .addCustomDataProperty("uid", CoreManager.getCore(IAuthCore::class.java).currentUid.toString())
            .addCustomDataProperty("date", TimeUtils.getDateTimeString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"))
            .logEvent(BasicConfig.INSTANCE.appContext)
    }

    /**
     * Returns without logging when userInfo is null. The uid comes from the auth core rather than
     * from userInfo, and the whole UserInfo is serialised to one JSON string under the key
     * profile.
     */
    @JvmStatic
    fun completeRegistration(context: Context, userInfo: UserInfo?) {
        if (userInfo == null) return
        val branchUniversalObject = BranchUniversalObject()
            .setTitle("Customer complete Registration")

        val contentMetadata = ContentMetadata()
        contentMetadata.addCustomMetadata("uid", CoreManager.getCore(IAuthCore::class.java).currentUid.toString())
        contentMetadata.addCustomMetadata(
            "date",
            TimeUtils.getDateTimeString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
        )
        contentMetadata.addCustomMetadata("profile", GsonUtils.toJson(userInfo))
        branchUniversalObject.setContentMetadata(contentMetadata)

        val event = BranchEvent(BRANCH_STANDARD_EVENT.COMPLETE_REGISTRATION)
            .setDescription("Customer complete Registration")
            .addContentItems(branchUniversalObject)
        event.logEvent(context)
    }

    /**
     * Logs with the caller's context and attaches no content items, only uid and date.
     */
    @JvmStatic
    fun createViewItemsEvent(context: Context) {
        val event = BranchEvent(BRANCH_STANDARD_EVENT.VIEW_ITEMS)
            .setDescription("Customer added item to view items.")
            .addCustomDataProperty("uid", CoreManager.getCore(IAuthCore::class.java).currentUid.toString())
            .addCustomDataProperty("date", TimeUtils.getDateTimeString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"))
        event.logEvent(context)
    }

    @JvmStatic
    fun createLoginEvent(context: Context) {
        val event = BranchEvent(BRANCH_STANDARD_EVENT.LOGIN)
            .setDescription("Customer added item to login.")
            .addCustomDataProperty("uid", CoreManager.getCore(IAuthCore::class.java).currentUid.toString())
            .addCustomDataProperty("date", TimeUtils.getDateTimeString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"))
        event.logEvent(context)
    }

    /**
     * Ties later Branch activity to this user id, sent as its decimal string. getInstance depends
     * on initiate having run.
     */
    @JvmStatic
    fun setIdentity(uid: Long) {
        Branch.getInstance().setIdentity(uid.toString())
    }

    /**
     * Clears the identity set by setIdentity.
     */
    @JvmStatic
    fun logout() {
        Branch.getInstance().logout()
    }
}
