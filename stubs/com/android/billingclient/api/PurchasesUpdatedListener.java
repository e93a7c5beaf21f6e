// Stand-in for Play Billing's PurchasesUpdatedListener (the served library binds to the Play Store, absent here): told how a purchase flow ended.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
