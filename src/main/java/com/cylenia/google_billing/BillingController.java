/*
 * Wraps the Google Play Billing client for one subscription product. It can query that product's
 * details, query the user's subscription purchases, and launch the purchase or replacement flow.
 * Each operation first calls ensureClientReady, then gives the client to a BillingSetupController,
 * and the real request runs in that controller's onSuccess. Results and errors reach the caller on
 * the main looper through notifier runnables. The type code in each runnable picks the target: 0
 * for product details, 1 for purchases, 2 for the flow start. Store purchase updates come back to
 * the app as an Intent sent only to this package.
 */
package com.cylenia.google_billing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.common.collect.ImmutableList;
import com.cylenia.vpn.MainActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class BillingController {
    /**
     * Action of the purchase-update broadcast, set once in the static initializer below; if
     * decoding throws, it keeps the fallback value assigned before the try.
     */
    public static final String purchaseAction;
    @SuppressLint({"StaticFieldLeak"})
    public static BillingController instance = null;
    public final Context context;
    public final String tag = getClass().getName();

    static {
        // Starting from a fallback lets the final field be assigned exactly once even when
        // decoding fails and only a stack trace is printed.
        String str = "";
        try {
            str = new String(Base64.decode("", 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
        purchaseAction = str;
    }

    /**
     * Shared by all three operations and replaced by ensureClientReady whenever it is null or
     * neither connected nor connecting.
     */
    public BillingClient billingClient = null;
    /**
     * Registered on every client that ensureClientReady builds. Each update becomes one broadcast
     * with the response code as "status" and the debug message as "message". Only the first
     * purchase's original JSON goes out as "data"; later purchases in the same update are not
     * sent.
     */
    public final PurchasesUpdatedListener purchaseUpdateListener = new PurchasesUpdatedListener() {
        @Override
        public final void onPurchasesUpdated(BillingResult billingResult, List list) {
            Intent intent = new Intent(purchaseAction)
                    .setPackage(context.getPackageName());
            intent.putExtra("status", billingResult.getResponseCode());
            intent.putExtra("message", billingResult.getDebugMessage());
            // For a null or empty list, receivers get only status and message.
            if (list != null && list.size() > 0) {
                intent.putExtra("data", ((Purchase) list.get(0)).getOriginalJson());
            }
            context.sendBroadcast(intent);
        }
    };
    public BillingController(Context context) {
        this.context = context;
    }

    /**
     * The context argument is used only when no instance exists yet; later calls return the first
     * instance unchanged.
     */
    public static BillingController getInstance(Context context) {
        if (instance == null) {
            instance = new BillingController(context);
        }
        return instance;
    }
    /**
     * Callback for queryProductDetails: ProductDetails on success or a response code on failure,
     * delivered on the main thread.
     */
    public interface PurchasesListener {
        void onPurchasesReceived(List<ProductDetails> purchases);
        void onError(int responseCode);
    }
    /**
     * The listener is held weakly so a closed screen can be collected; the notifiers check the
     * referent on the main thread and skip the call if it has been cleared.
     */
    public final void queryProductDetails(WeakReference listener) {
        ensureClientReady();
        new BillingSetupController(billingClient, new BillingSetupController.BillingSetupListener() {
            @Override
            public void onSuccess() {
                // If decoding throws, productId keeps its initial value and the query is still
                // sent.
                String productId = "";
                try {
                    productId = new String(Base64.decode("", 0));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                QueryProductDetailsParams.Builder paramsBuilder = QueryProductDetailsParams.newBuilder();
                // The request always names exactly one product, typed as a subscription.
                List<QueryProductDetailsParams.Product> products = new LinkedList<>();
                QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
                productBuilder.setProductId(productId);
                productBuilder.setProductType(BillingClient.ProductType.SUBS);
                products.add(productBuilder.build());
                paramsBuilder.setProductList(products);
                QueryProductDetailsParams queryProductDetailsParams = paramsBuilder.build();

                billingClient.queryProductDetailsAsync(
                        queryProductDetailsParams,
                        new ProductDetailsResponseListener() {
                            @Override
                            public void onProductDetailsResponse(BillingResult billingResult, List list) {
                                // Only OK counts as success; any other code is passed through
                                // unchanged to the listener's onError.
                                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                    // This checks only the WeakReference object; whether its
                                    // referent is still alive is checked later by the notifier.
                                    if (listener != null) {
                                        new Handler(Looper.getMainLooper()).post(new ResultNotifier(0, listener, list));
                                    }
                                } else {
                                    if (listener != null) {
                                        new Handler(Looper.getMainLooper()).post(new ResultErrorNotifier(listener, billingResult, 0));
                                    }
                                }
                            }
                        });
            }

            @Override
            public void onError(int responseCode) {
                if (listener != null) {
                    new Handler(Looper.getMainLooper()).post(new ErrorNotifier(responseCode, 0, listener));
                }
            }
        });
    }

    /**
     * Callback for queryPurchases (type 1): the purchase list or a response code.
     */
    public interface PurchaseListListener {
        void onPurchaseListReceived(List<Purchase> purchases);

        void onError(int responseCode);
    }

    public final void queryPurchases(WeakReference listener) {
        ensureClientReady();
        new BillingSetupController(billingClient, new BillingSetupController.BillingSetupListener() {
            @Override
            public void onSuccess() {
                QueryPurchasesParams.Builder paramsBuilder = QueryPurchasesParams.newBuilder();
                paramsBuilder.setProductType(BillingClient.ProductType.SUBS);
                billingClient.queryPurchasesAsync(
                        paramsBuilder.build(),
                        (billingResult, purchases) -> {
                            // Skips posting when the referent is already gone; the notifier checks
                            // again on the main thread because the referent can be cleared between
                            // the two checks.
                            if (listener == null || listener.get() == null) {
                                return;
                            }
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                Handler mainHandler = new Handler(Looper.getMainLooper());
                                mainHandler.post(new ResultNotifier(1, listener, purchases));
                            } else {
                                Handler mainHandler = new Handler(Looper.getMainLooper());
                                mainHandler.post(new ResultErrorNotifier(listener, billingResult, 1));
                            }
                        });
            }

            @Override
            public void onError(int responseCode) {
                if (listener != null) {
                    new Handler(Looper.getMainLooper()).post(new ErrorNotifier(responseCode, 1, listener));
                }
            }
        });
    }

    /**
     * Callback for launchPurchaseFlow (type 2), held strongly rather than through a WeakReference.
     */
    public interface PurchaseFlowStartListener {

        void onPurchaseFlowStarted();

        void onError(int responseCode);
    }

    /**
     * Reuses a client that is connected or connecting and builds a new one otherwise. The old
     * client is replaced without being ended. This method does not connect; BillingSetupController
     * does.
     */
    public final void ensureClientReady() {
        if (billingClient == null || (billingClient.getConnectionState() != BillingClient.ConnectionState.CONNECTED && billingClient.getConnectionState() != BillingClient.ConnectionState.CONNECTING)) {
            BillingClient.Builder builder = BillingClient.newBuilder(context);
            builder.setListener(purchaseUpdateListener);
            // pending purchases enabled
            builder.enablePendingPurchases();
            billingClient = builder.build();
        }
    }

    public final void launchPurchaseFlow(MainActivity mainActivity,
                                   ProductDetails productDetails,
                                   String planId,
                                   String oldProductId,
                                   String profileName,
                                   String obfuscatedProfileId,
                                   PurchaseFlowStartListener billingFlowStartListener) {
        ensureClientReady();
        new BillingSetupController(billingClient, new BillingSetupController.BillingSetupListener() {
            @Override
            public void onSuccess() {
                BillingFlowParams.ProductDetailsParams.Builder detailsParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                detailsParamsBuilder.setProductDetails(productDetails);
                detailsParamsBuilder.setOfferToken(planId);
                ImmutableList productDetailsParamsList = ImmutableList.of(
                        detailsParamsBuilder.build());

                BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();
                flowBuilder.setProductDetailsParamsList(new ArrayList<>(productDetailsParamsList));
                flowBuilder.setObfuscatedAccountId(profileName);
                flowBuilder.setObfuscatedProfileId(obfuscatedProfileId);
                if (!oldProductId.isEmpty()) {
                    BillingFlowParams.SubscriptionUpdateParams.Builder updateBuilder = BillingFlowParams.SubscriptionUpdateParams.newBuilder();
                    updateBuilder.setOldPurchaseToken(oldProductId);
                    // deferred replacement
                    updateBuilder.setReplaceProrationMode(4);
                    flowBuilder.setSubscriptionUpdateParams(updateBuilder.build());
                }

                BillingFlowParams billingFlowParams = flowBuilder.build();

                // The returned result says only whether the purchase screen opened; the outcome of
                // the purchase arrives later through purchaseUpdateListener as a broadcast.
                BillingResult billingResult = billingClient.launchBillingFlow(mainActivity, billingFlowParams);
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    if (billingFlowStartListener != null) {
                        new Handler(Looper.getMainLooper()).post(new BillingTaskRunnable(billingFlowStartListener, 5));
                    }
                } else {
                    if (billingFlowStartListener != null) {
                        // ResultNotifier type 2 takes the response code out of billingResult and
                        // passes it to onError.
                        new Handler(Looper.getMainLooper()).post(new ResultNotifier(2, billingFlowStartListener, billingResult));
                    }
                }
            }

            @Override
            public void onError(int responseCode) {
                if (billingFlowStartListener != null) {
                    new Handler(Looper.getMainLooper()).post(new ErrorNotifier(responseCode, 2, billingFlowStartListener));
                }
            }
        });
    }
}
