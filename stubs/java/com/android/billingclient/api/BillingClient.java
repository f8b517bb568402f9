// Stand-in for Google Play Billing (com.android.billingclient.api): only the members the app calls,
// under the library's public names. It answers unpaid: it connects, lists no purchases, lists
// product details, and the purchase flow never completes a purchase (the user cancels it).
// Its state is kept in plain fields.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    public static final class ConnectionState {
        public static final int DISCONNECTED = 0;
        public static final int CONNECTING = 1;
        public static final int CONNECTED = 2;
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
    }

    public static final class ProductType {
        public static final String SUBS = "subs";
    }

    /** The purchases the store holds for this user: none. */
    static final List<Purchase> purchases = new ArrayList<>();

    final Context context;
    final PurchasesUpdatedListener listener;
    final boolean pendingPurchases;
    int connectionState = ConnectionState.DISCONNECTED;

    BillingClient(Builder builder) {
        this.context = builder.context;
        this.listener = builder.listener;
        this.pendingPurchases = builder.pendingPurchases;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public int getConnectionState() {
        return connectionState;
    }

    public void startConnection(final BillingClientStateListener stateListener) {
        connectionState = ConnectionState.CONNECTING;
        // In this stub, setup always reports OK on the main looper and
        // onBillingServiceDisconnected is never called. Play Billing's result depends on the Play
        // Store service and can report a failure.
        post(() -> {
            connectionState = ConnectionState.CONNECTED;
            stateListener.onBillingSetupFinished(BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build());
        });
    }

    /**
     * Play Billing asks the Play Store for purchases. This stub answers from its static purchases
     * list instead.
     */
    public void queryPurchasesAsync(QueryPurchasesParams params, final PurchasesResponseListener responseListener) {
        final List<Purchase> result = new ArrayList<>();
        for (Purchase purchase : purchases) {
            if (params.productType.equals(purchase.parsedJson.optString("productType", params.productType))) {
                result.add(purchase);
            }
        }
        post(() -> responseListener.onQueryPurchasesResponse(
                BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build(), result));
    }

    /** Each asked-for product is listed with one placeholder monthly offer. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, final ProductDetailsResponseListener responseListener) {
        // Play Billing returns details only for products set up in the Play Console. This stub
        // builds an entry for every requested id, with a fixed price and offer token.
        final List<ProductDetails> result = new ArrayList<>();
        try {
            for (QueryProductDetailsParams.Product product : params.productList) {
                JSONObject phase = new JSONObject()
                        .put("formattedPrice", "4.99")
                        .put("priceAmountMicros", 4990000L)
                        .put("priceCurrencyCode", "USD")
                        .put("billingPeriod", "P1M")
                        .put("billingCycleCount", 0)
                        .put("recurrenceMode", ProductDetails.RecurrenceMode.INFINITE_RECURRING);
                JSONObject offer = new JSONObject()
                        .put("basePlanId", "monthly")
                        .put("offerIdToken", "offer-token-monthly")
                        .put("pricingPhases", new JSONArray().put(phase));
                JSONObject json = new JSONObject()
                        .put("productId", product.productId)
                        .put("type", product.productType)
                        .put("title", "Subscription")
                        .put("name", "Subscription")
                        .put("description", "")
                        .put("packageName", context.getPackageName())
                        .put("subscriptionOfferDetails", new JSONArray().put(offer));
                result.add(new ProductDetails(json.toString()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        post(() -> responseListener.onProductDetailsResponse(
                BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build(), result));
    }

    /** The flow opens, and the user leaves it without buying. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (connectionState != ConnectionState.CONNECTED) {
            return BillingResult.newBuilder().setResponseCode(BillingResponseCode.SERVICE_DISCONNECTED).build();
        }
        // Play Billing opens the Play purchase screen. This stub shows nothing and reports
        // USER_CANCELED to the listener on the main looper.
        post(() -> {
            if (listener != null) {
                listener.onPurchasesUpdated(BillingResult.newBuilder()
                        .setResponseCode(BillingResponseCode.USER_CANCELED)
                        .setDebugMessage("User canceled").build(), null);
            }
        });
        return BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build();
    }

    public static final class Builder {
        final Context context;
        PurchasesUpdatedListener listener;
        boolean pendingPurchases;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            this.pendingPurchases = true;
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            // Play Billing's build() also rejects a builder on which enablePendingPurchases() was
            // not called. This stub never checks pendingPurchases.
            return new BillingClient(this);
        }
    }
}
