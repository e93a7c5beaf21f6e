// Stand-in for Play Billing's ConsumeResponseListener (the served library binds to the Play Store, absent here): told how a consumption ended.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
