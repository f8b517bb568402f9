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
import com.google.android.gms.internal.play_billing.zzu;
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect.ImmutableList;
import com.cylenia.vpn.MainActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class BillingController {
    public static final String purchaseAction;
    @SuppressLint({"StaticFieldLeak"})
    public static BillingController instance = null;
    public final Context context;
    public final String tag = getClass().getName();

    static {
        String str = "";
        try {
            str = new String(Base64.decode("", 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
        purchaseAction = str;
    }

    public BillingClient billingClient = null;
    public final PurchasesUpdatedListener purchaseUpdateListener = new PurchasesUpdatedListener() {
        @Override
        public final void b(BillingResult billingResult, List list) {
            Intent intent = new Intent(purchaseAction)
                    .setPackage(context.getPackageName());
            intent.putExtra("status", billingResult.a);
            intent.putExtra("message", billingResult.b);
            if (list != null && list.size() > 0) {
                intent.putExtra("data", ((Purchase) list.get(0)).a);
            }
            context.sendBroadcast(intent);
        }
    };
    public BillingController(Context context) {
        this.context = context;
    }

    public static BillingController getInstance(Context context) {
        if (instance == null) {
            instance = new BillingController(context);
        }
        return instance;
    }
    public interface PurchasesListener {
        void onPurchesesReceived(List<ProductDetails> purchases);
        void onError(int responseCode);
    }
    public final void queryProductDetails(WeakReference listener) {
        ensureClientReady();
        new BillingSetupController(billingClient, new BillingSetupController.BillingSetupListener() {
            @Override
            public void onSuccess() {
                String productId = "";
                try {
                    productId = new String(Base64.decode("", 0));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                QueryProductDetailsParams.Builder paramsBuilder = new QueryProductDetailsParams.Builder();
                List<QueryProductDetailsParams.Product> products = new LinkedList<>();
                QueryProductDetailsParams.Product.Builder productBuilder = new QueryProductDetailsParams.Product.Builder();
                productBuilder.a = productId;
                productBuilder.b = BillingClient.ProductType.SUBS;
                products.add(new QueryProductDetailsParams.Product(productBuilder));
                if (products.isEmpty()) {
                    throw new IllegalArgumentException("Product list cannot be empty.");
                }
                boolean hasInApp = false;
                boolean hasSubs = false;
                for (QueryProductDetailsParams.Product product : products) {
                    hasInApp |= product.b.equals("inapp");
                    hasSubs |= product.b.equals("subs");
                }
                if (hasInApp && hasSubs) {
                    throw new IllegalArgumentException("All products should be of the same product type.");
                }
                paramsBuilder.a = zzu.t(products);
                QueryProductDetailsParams queryProductDetailsParams = new QueryProductDetailsParams(paramsBuilder);

                billingClient.c(
                        queryProductDetailsParams,
                        new ProductDetailsResponseListener() {
                            @Override
                            public void a(BillingResult billingResult, ArrayList list) {
                                if (billingResult.a == BillingClient.BillingResponseCode.OK) {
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

    public interface PurchaseListListener {
        void onPurchaseListReceived(List<Purchase> purchases);

        void onError(int responseCode);
    }

    public final void queryPurchases(WeakReference listener) {
        ensureClientReady();
        new BillingSetupController(billingClient, new BillingSetupController.BillingSetupListener() {
            @Override
            public void onSuccess() {
                QueryPurchasesParams.Builder paramsBuilder = new QueryPurchasesParams.Builder();
                paramsBuilder.a = BillingClient.ProductType.SUBS;
                billingClient.d(
                        new QueryPurchasesParams(paramsBuilder),
                        (billingResult, purchases) -> {
                            if (listener == null || listener.get() == null) {
                                return;
                            }
                            if (billingResult.a == BillingClient.BillingResponseCode.OK) {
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

    public interface PurchaseFlowStartListener {

        void onFlowStarted();

        void onError(int responseCode);
    }

    public final void ensureClientReady() {
        if (billingClient == null || (billingClient.a() != BillingClient.ConnectionState.CONNECTED && billingClient.a() != BillingClient.ConnectionState.CONNECTING)) {
            BillingClient.Builder builder = new BillingClient.Builder(context);
            builder.c = purchaseUpdateListener;
            // pending purchases enabled
            builder.a = true;
            billingClient = builder.a();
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
                BillingFlowParams.ProductDetailsParams.Builder detailsParamsBuilder = new BillingFlowParams.ProductDetailsParams.Builder();
                detailsParamsBuilder.a = productDetails;
                if (productDetails.a() != null) {
                    detailsParamsBuilder.b = productDetails.a().a;
                }
                detailsParamsBuilder.b = planId;
                if (detailsParamsBuilder.a == null) {
                    throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                }
                if (planId == null) {
                    throw new NullPointerException("offerToken is required for constructing ProductDetailsParams.");
                }
                ImmutableList productDetailsParamsList = ImmutableList.y(
                        new BillingFlowParams.ProductDetailsParams(detailsParamsBuilder));

                BillingFlowParams.Builder flowBuilder = new BillingFlowParams.Builder();
                flowBuilder.c = new ArrayList<>(productDetailsParamsList);
                flowBuilder.a = profileName;
                flowBuilder.b = obfuscatedProfileId;
                if (!oldProductId.isEmpty()) {
                    BillingFlowParams.SubscriptionUpdateParams.Builder updateBuilder = new BillingFlowParams.SubscriptionUpdateParams.Builder();
                    updateBuilder.a = oldProductId;
                    // deferred replacement
                    updateBuilder.c = 4;
                    BillingFlowParams.SubscriptionUpdateParams updateParams = updateBuilder.a();
                    BillingFlowParams.SubscriptionUpdateParams.Builder updateCopy = new BillingFlowParams.SubscriptionUpdateParams.Builder();
                    updateCopy.a = updateParams.a;
                    updateCopy.c = updateParams.b;
                    flowBuilder.d = updateCopy;
                }

                ArrayList detailsList = flowBuilder.c;
                boolean hasDetails = detailsList != null && !detailsList.isEmpty();
                if (!hasDetails) {
                    throw new IllegalArgumentException("Details of the products must be provided.");
                }
                BillingFlowParams.ProductDetailsParams firstParams = (BillingFlowParams.ProductDetailsParams) flowBuilder.c.get(0);
                for (int index = 0; index < flowBuilder.c.size(); index++) {
                    BillingFlowParams.ProductDetailsParams params = (BillingFlowParams.ProductDetailsParams) flowBuilder.c.get(index);
                    if (params == null) {
                        throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                    }
                    if (index != 0) {
                        ProductDetails details = params.a;
                        if (!details.d.equals(firstParams.a.d) && !details.d.equals("play_pass_subs")) {
                            throw new IllegalArgumentException("All products should have same ProductType.");
                        }
                    }
                }
                String packageName = firstParams.a.b.optString("packageName");
                for (Object item : flowBuilder.c) {
                    BillingFlowParams.ProductDetailsParams params = (BillingFlowParams.ProductDetailsParams) item;
                    if (!firstParams.a.d.equals("play_pass_subs") && !params.a.d.equals("play_pass_subs")
                            && !packageName.equals(params.a.b.optString("packageName"))) {
                        throw new IllegalArgumentException("All products must have the same package name.");
                    }
                }

                BillingFlowParams billingFlowParams = new BillingFlowParams();
                billingFlowParams.a = hasDetails
                        && !((BillingFlowParams.ProductDetailsParams) flowBuilder.c.get(0)).a.b.optString("packageName").isEmpty();
                billingFlowParams.b = flowBuilder.a;
                billingFlowParams.c = flowBuilder.b;
                billingFlowParams.d = flowBuilder.d.a();
                billingFlowParams.f = new ArrayList<>();
                billingFlowParams.g = false;
                ArrayList paramsList = flowBuilder.c;
                billingFlowParams.e = paramsList != null ? zzu.t(paramsList) : zzu.u();

                BillingResult billingResult = billingClient.b(mainActivity, billingFlowParams);
                if (billingResult.a == BillingClient.BillingResponseCode.OK) {
                    if (billingFlowStartListener != null) {
                        new Handler(Looper.getMainLooper()).post(new BillingTaskRunnable(billingFlowStartListener, 5));
                    }
                } else {
                    if (billingFlowStartListener != null) {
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
