// Stand-in for Play Billing's ProductDetailsResponseListener (the served library binds to the Play Store, absent here): receives the product details asked for.
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
