// Stand-in for Play Billing's SkuDetailsResponseListener (the served library binds to the Play Store, absent here): receives the SKU details asked for.
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
