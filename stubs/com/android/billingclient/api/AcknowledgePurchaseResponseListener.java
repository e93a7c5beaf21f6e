// Stand-in for Play Billing's AcknowledgePurchaseResponseListener (the served library binds to the Play Store, absent here): told how an acknowledgement ended.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
