/*
 * Wraps the Branch SDK for app-wide setup, per-activity sessions, user identity and logging of
 * standard events: purchase, login, registration, item views, credit spending and subscription.
 * initiate sets test mode and logging and creates the auto instance. setIdentity and logout then
 * reach that instance through Branch.getInstance(). Every event gets a uid from IAuthCore and a
 * timestamp formatted as "yyyy-MM-dd HH:mm:ss" at the moment it is built. The events are sent with
 * either the caller's context or the application context from BasicConfig.
 */
package com.pelridor.xchat_core.components

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import billing.SkuDetails
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.bean.ChargeBean
import com.pelridor.xchat_core.bean.UserInfo
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_core.utils.TimeUtils
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.config.BasicConfig
import app.json.JsonUtils
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.Branch
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.branch.referral.util.BranchContentSchema
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.CurrencyType
import io.branch.referral.util.BranchEvent
import kotlin.LazyThreadSafetyMode

object BranchTrackManager {
    private const val TAG = "BranchTrackManager"

    @JvmStatic
    fun initiate(context: Context) {
        // Test mode and logging are configured before getAutoInstance creates the shared instance
        // that later getInstance() calls return.
        Branch.disableTestMode()
        Branch.enableLogging()
        Branch.getAutoInstance(context)
    }

    @JvmStatic
    fun validate(context: Context) {
    }

    @JvmStatic
    fun setIdentity(uid: Long) {
        // Branch takes the identity as a string, so a uid of 12345 is sent as "12345".
        Branch.getInstance().setIdentity(uid.toString())
    }

    @JvmStatic
    fun init(activity: FragmentActivity, intent: Intent?) {
        // Starts a session for this activity with the launching intent's URI as link data; a null
        // intent passes null data. The result only reaches the logging listener below.
        Branch.sessionBuilder(activity)
                .withCallback(branchReferralInitListener)
                .withData(intent?.data)
                .init()
    }

    @JvmStatic
    fun reInit(activity: FragmentActivity) {
        // Re-initialises the session for the activity with the same logging listener, passing no
        // intent data.
        Branch.sessionBuilder(activity)
                .withCallback(branchReferralInitListener)
                .reInit()
    }

    @JvmStatic
    fun logout() {
        Branch.getInstance().logout()
    }

    @JvmStatic
    fun completePurchase(context: Context, skuDetails: SkuDetails?, chargeBean: ChargeBean?) {
        // If either argument is null, the method returns without building or sending any event.
        skuDetails ?: return
        chargeBean ?: return

        // The SKU title becomes the content title, and the SKU id is stored both as custom
        // metadata and as the item SKU.
        val title = skuDetails.title

        val buo = BranchUniversalObject()
                .setTitle(title)
                .setContentMetadata(ContentMetadata()
                        .addCustomMetadata("uid", CoreManager.getCore<IAuthCore>(IAuthCore::class.java).currentUid.toString())
                        .addCustomMetadata("date", TimeUtils.getDateTimeString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"))
                        .addCustomMetadata("skuDetail", skuDetails.sku)
                        .setPrice(skuDetails.priceAmountMicros / 1000000.0,
                                CurrencyType.getValue(skuDetails.priceCurrencyCode) ?: CurrencyType.USD)
                        .setProductName(skuDetails.productName)
                        .setSku(skuDetails.sku)
                        .setContentSchema(BranchContentSchema.COMMERCE_PRODUCT))

        // The event repeats the same price as revenue and the same currency fallback, and attaches
        // buo as its only content item. The uid and date are read again here, so if a second
        // boundary passes between the two reads, the event's date can differ from the one in buo.
        BranchEvent(BRANCH_STANDARD_EVENT.PURCHASE)
                .setCurrency(CurrencyType.getValue(skuDetails.priceCurrencyCode) ?: CurrencyType.USD)
                .setDescription("Customer added item to purchase")
                .addCustomDataProperty("uid", CoreManager.getCore<IAuthCore>(IAuthCore::class.java).currentUid.toString())
                .addCustomDataProperty("date", TimeUtils.getDateTimeString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"))
                .setRevenue(skuDetails.priceAmountMicros / 1000000.0)
                .addContentItems(buo)
                .logEvent(context)
    }

    @JvmStatic
    fun createLoginEvent(context: Context) {
        // The login event carries only a description, uid and date: no content item, currency or
        // revenue.
        BranchEvent(BRANCH_STANDARD_EVENT.LOGIN)
                .setDescription("Customer added item to login.")
                .addCustomDataProperty("uid", CoreManager.getCore<IAuthCore>(IAuthCore::class.java).currentUid.toString())
                .addCustomDataProperty("date", TimeUtils.getDateTimeString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"))
                .logEvent(context)
    }

    @JvmStatic
    fun completeRegistration(context: Context, userInfo: UserInfo?) {
        // A null userInfo means no registration event is logged at all.
        if (userInfo == null) return

        val buo = BranchUniversalObject()
                .setTitle("Customer complete Registration")
                .setContentMetadata(ContentMetadata().apply {
                    // The uid comes from IAuthCore, not from userInfo, so it is whatever the auth
                    // core reports as current when this runs.
                    addCustomMetadata("uid", CoreManager.getCore<IAuthCore>(IAuthCore::class.java).currentUid.toString())
                    addCustomMetadata("date", TimeUtils.getDateTimeString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"))
                    // The whole UserInfo is serialized to a single JSON string and stored as the
                    // "profile" metadata value.
                    addCustomMetadata("profile", JsonUtils.toJson(userInfo))
                })

        BranchEvent(BRANCH_STANDARD_EVENT.COMPLETE_REGISTRATION)
                .setDescription("Customer complete Registration")
                .addContentItems(buo)
                .logEvent(context)
    }

    // Branch 初始化回调监听器
    private val branchReferralInitListener by lazy(LazyThreadSafetyMode.NONE) {
        // The listener only writes referringParams and error to the debug log, printing "null" for
        // either when absent. It is built lazily on first use by init or reInit, without
        // synchronization.
        Branch.BranchReferralInitListener { referringParams, error ->
            LogUtil.d(TAG, "referringParams : ${referringParams?.toString() ?: "null"}")
            LogUtil.d(TAG, "error : ${error?.toString() ?: "null"}")
        }
    }

    @JvmStatic
    fun createViewItemsEvent(context: Context) {
        // Has the same shape as the login event: description, uid and date, with no content item.
        BranchEvent(BRANCH_STANDARD_EVENT.VIEW_ITEMS)
                .setDescription("Customer added item to view items.")
                .addCustomDataProperty("uid", CoreManager.getCore<IAuthCore>(IAuthCore::class.java).currentUid.toString())
                .addCustomDataProperty("date", TimeUtils.getDateTimeString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"))
                .logEvent(context)
    }

    @JvmStatic
    fun createSpendCreditsEvent() {
        // Takes no context and logs through the application context from BasicConfig, so it can be
        // called from code that has no Context at hand.
        BranchEvent(BRANCH_STANDARD_EVENT.SPEND_CREDITS)
                .setDescription("Customer added item to spend credits")
                .addCustomDataProperty("uid", CoreManager.getCore<IAuthCore>(IAuthCore::class.java).currentUid.toString())
                .addCustomDataProperty("date", TimeUtils.getDateTimeString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"))
                .logEvent(BasicConfig.INSTANCE.appContext)
    }

    @JvmStatic
    fun createSubscribeEvent() {
        // Like createSpendCreditsEvent, it sends with the application context and carries only uid
        // and date.
        BranchEvent(BRANCH_STANDARD_EVENT.SUBSCRIBE)
                .setDescription("Customer added item to subscribe")
                .addCustomDataProperty("uid", CoreManager.getCore<IAuthCore>(IAuthCore::class.java).currentUid.toString())
                .addCustomDataProperty("date", TimeUtils.getDateTimeString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"))
                .logEvent(BasicConfig.INSTANCE.appContext)
    }
}
