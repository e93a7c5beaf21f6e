// Part of the Play Billing stand-in (the served library binds to the Play Store, absent here): the only way a purchase comes about is a test handing one in here; the next purchase flow for its product then delivers it.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TestPurchases {

    private static final List<Purchase> next = new ArrayList<>();

    private TestPurchases() {
    }

    public static synchronized void setNextPurchase(Purchase purchase) {
        next.add(purchase);
    }

    public static synchronized void clear() {
        next.clear();
    }

    static synchronized Purchase take(String productId) {
        for (Iterator<Purchase> it = next.iterator(); it.hasNext(); ) {
            Purchase purchase = it.next();
            if (purchase.getProducts().contains(productId)) {
                it.remove();
                return purchase;
            }
        }
        return null;
    }
}
