// Stand-in for Play Billing's BillingClient (the served library binds to the Play Store, absent here): connects at once, describes any product asked for, and ends every purchase flow as cancelled by the user unless a test has handed in a purchase (TestPurchases); purchases delivered that way are owned until consumed.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class BillingClient {

    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
        int NETWORK_ERROR = 12;
    }

    public @interface ConnectionState {
        int DISCONNECTED = 0;
        int CONNECTING = 1;
        int CONNECTED = 2;
        int CLOSED = 3;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface FeatureType {
        String SUBSCRIPTIONS = "subscriptions";
        String PRODUCT_DETAILS = "fff";
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public abstract boolean isReady();

    public abstract int getConnectionState();

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void endConnection();

    public abstract BillingResult isFeatureSupported(String feature);

    public abstract void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener);

    public abstract void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener);

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    public abstract void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener);

    public abstract void consumeAsync(ConsumeParams params, ConsumeResponseListener listener);

    public abstract void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener);

    public abstract void queryPurchasesAsync(String productType, PurchasesResponseListener listener);

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * This builder ignores enablePendingPurchases and build does not require it, unlike the
         * library, which throws when pending purchases were not enabled.
         */
        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new LocalBillingClient(listener);
        }
    }

    private static final class LocalBillingClient extends BillingClient {

        /**
         * The owned purchases are static, so every client in the process shares them and they
         * survive endConnection. In the library, owned purchases come from the user's Google Play
         * account.
         */
        private static final Map<String, Purchase> owned = new LinkedHashMap<>();

        private final PurchasesUpdatedListener purchasesListener;
        private final Handler main = new Handler(Looper.getMainLooper());
        private int state = ConnectionState.DISCONNECTED;

        LocalBillingClient(PurchasesUpdatedListener purchasesListener) {
            this.purchasesListener = purchasesListener;
        }

        private static BillingResult result(int code, String message) {
            return new BillingResult(code, message);
        }

        private BillingResult notConnected() {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
        }

        @Override
        public synchronized boolean isReady() {
            return state == ConnectionState.CONNECTED;
        }

        @Override
        public synchronized int getConnectionState() {
            return state;
        }

        /**
         * Setup here always succeeds at once unless the client is closed, and
         * onBillingServiceDisconnected is never called. The library binds to the Play Store
         * service, so setup can fail and the connection can later drop.
         */
        @Override
        public synchronized void startConnection(BillingClientStateListener listener) {
            if (state == ConnectionState.CLOSED) {
                main.post(() -> listener.onBillingSetupFinished(
                        result(BillingResponseCode.DEVELOPER_ERROR, "Client is already closed and can't be reused.")));
                return;
            }
            state = ConnectionState.CONNECTED;
            main.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
        }

        @Override
        public synchronized void endConnection() {
            state = ConnectionState.CLOSED;
        }

        @Override
        public BillingResult isFeatureSupported(String feature) {
            if (!isReady()) {
                return notConnected();
            }
            if (FeatureType.PRODUCT_DETAILS.equals(feature) || FeatureType.SUBSCRIPTIONS.equals(feature)) {
                return result(BillingResponseCode.OK, "");
            }
            return result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Unknown feature: " + feature);
        }

        @Override
        public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
            if (!isReady()) {
                main.post(() -> listener.onProductDetailsResponse(notConnected(), new ArrayList<>()));
                return;
            }
            // Any product id is described as existing, with its id as title and name, an empty
            // description and no price or offer data. The library returns only products configured
            // in Play and leaves unknown ones out.
            List<ProductDetails> list = new ArrayList<>();
            for (QueryProductDetailsParams.Product product : params.productList) {
                try {
                    list.add(new ProductDetails(describe(product.productId, product.productType)));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
            main.post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), list));
        }

        @Override
        public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
            if (!isReady()) {
                main.post(() -> listener.onSkuDetailsResponse(notConnected(), null));
                return;
            }
            List<SkuDetails> list = new ArrayList<>();
            for (String sku : params.skusList) {
                try {
                    list.add(new SkuDetails(describe(sku, params.skuType)));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
            main.post(() -> listener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), list));
        }

        private static String describe(String productId, String type) throws JSONException {
            return new JSONObject()
                    .put("productId", productId)
                    .put("type", type)
                    .put("title", productId)
                    .put("name", productId)
                    .put("description", "")
                    .toString();
        }

        /**
         * The activity is ignored and no purchase screen is shown. The outcome reaches the
         * purchases listener only through a posted callback.
         */
        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            if (!isReady()) {
                return notConnected();
            }
            String productId = params.productId();
            synchronized (owned) {
                for (Purchase purchase : owned.values()) {
                    if (purchase.getProducts().contains(productId)) {
                        return result(BillingResponseCode.ITEM_ALREADY_OWNED, "Item is already owned.");
                    }
                }
            }
            Purchase purchase = TestPurchases.take(productId);
            if (purchase == null) {
                main.post(() -> purchasesListener.onPurchasesUpdated(
                        result(BillingResponseCode.USER_CANCELED, "User canceled the purchase flow."), null));
            } else {
                synchronized (owned) {
                    owned.put(purchase.getPurchaseToken(), purchase);
                }
                main.post(() -> purchasesListener.onPurchasesUpdated(result(BillingResponseCode.OK, ""),
                        Collections.singletonList(purchase)));
            }
            return result(BillingResponseCode.OK, "");
        }

        @Override
        public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
            BillingResult outcome;
            if (!isReady()) {
                outcome = notConnected();
            } else {
                synchronized (owned) {
                    Purchase purchase = owned.get(params.purchaseToken);
                    if (purchase == null) {
                        outcome = result(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned by the user.");
                    } else {
                        owned.put(params.purchaseToken, purchase.acknowledged());
                        outcome = result(BillingResponseCode.OK, "");
                    }
                }
            }
            main.post(() -> listener.onAcknowledgePurchaseResponse(outcome));
        }

        @Override
        public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
            BillingResult outcome;
            if (!isReady()) {
                outcome = notConnected();
            } else {
                synchronized (owned) {
                    outcome = owned.remove(params.purchaseToken) != null
                            ? result(BillingResponseCode.OK, "")
                            : result(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned by the user.");
                }
            }
            main.post(() -> listener.onConsumeResponse(outcome, params.purchaseToken));
        }

        @Override
        public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
            queryPurchasesAsync(params.productType, listener);
        }

        @Override
        public void queryPurchasesAsync(String productType, PurchasesResponseListener listener) {
            if (!isReady()) {
                main.post(() -> listener.onQueryPurchasesResponse(notConnected(), new ArrayList<>()));
                return;
            }
            List<Purchase> list;
            synchronized (owned) {
                // All owned purchases are returned whatever product type was asked for, while the
                // library returns only purchases of that type.
                list = new ArrayList<>(owned.values());
            }
            main.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), list));
        }
    }
}
