// Stand-in for Play Billing's PurchasesResponseListener (the served library binds to the Play Store, absent here): receives the purchases still owned.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
