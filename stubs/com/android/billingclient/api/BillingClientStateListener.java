// Stand-in for Play Billing's BillingClientStateListener (the served library binds to the Play Store, absent here): told when the connection is set up or lost.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
