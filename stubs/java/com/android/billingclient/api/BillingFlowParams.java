// Stand-in for Google Play Billing (com.android.billingclient.api): only the members the app calls,
// under the library's public names. It answers unpaid: it connects, lists no purchases, lists
// product details, and the purchase flow never completes a purchase (the user cancels it).
// Its state is kept in plain fields.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class BillingFlowParams {
    final List<ProductDetailsParams> productDetailsParamsList;
    final String obfuscatedAccountId;
    final String obfuscatedProfileId;
    final SubscriptionUpdateParams subscriptionUpdateParams;

    BillingFlowParams(Builder builder) {
        this.productDetailsParamsList = builder.productDetailsParamsList;
        this.obfuscatedAccountId = builder.obfuscatedAccountId;
        this.obfuscatedProfileId = builder.obfuscatedProfileId;
        this.subscriptionUpdateParams = builder.subscriptionUpdateParams;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private List<ProductDetailsParams> productDetailsParamsList;
        private String obfuscatedAccountId;
        private String obfuscatedProfileId;
        private SubscriptionUpdateParams subscriptionUpdateParams;

        public Builder setProductDetailsParamsList(List<ProductDetailsParams> list) {
            this.productDetailsParamsList = new ArrayList<>(list);
            return this;
        }

        public Builder setObfuscatedAccountId(String id) {
            this.obfuscatedAccountId = id;
            return this;
        }

        public Builder setObfuscatedProfileId(String id) {
            this.obfuscatedProfileId = id;
            return this;
        }

        public Builder setSubscriptionUpdateParams(SubscriptionUpdateParams params) {
            this.subscriptionUpdateParams = params;
            return this;
        }

        public BillingFlowParams build() {
            if (productDetailsParamsList == null || productDetailsParamsList.isEmpty()) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            String type = productDetailsParamsList.get(0).productDetails.getProductType();
            for (ProductDetailsParams params : productDetailsParamsList) {
                if (params == null) {
                    throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                }
                String t = params.productDetails.getProductType();
                if (!t.equals(type) && !t.equals("play_pass_subs")) {
                    throw new IllegalArgumentException("All products should have same ProductType.");
                }
            }
            return new BillingFlowParams(this);
        }
    }

    public static final class ProductDetailsParams {
        final ProductDetails productDetails;
        final String offerToken;

        ProductDetailsParams(Builder builder) {
            this.productDetails = builder.productDetails;
            this.offerToken = builder.offerToken;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static class Builder {
            private ProductDetails productDetails;
            private String offerToken;

            public Builder setProductDetails(ProductDetails productDetails) {
                this.productDetails = productDetails;
                return this;
            }

            public Builder setOfferToken(String offerToken) {
                this.offerToken = offerToken;
                return this;
            }

            public ProductDetailsParams build() {
                if (productDetails == null) {
                    throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                }
                // This stub requires an offer token for every product. Play Billing requires one
                // only for products with subscription offers.
                if (offerToken == null) {
                    throw new NullPointerException("offerToken is required for constructing ProductDetailsParams.");
                }
                return new ProductDetailsParams(this);
            }
        }
    }

    public static class SubscriptionUpdateParams {
        final String oldPurchaseToken;
        final int replaceProrationMode;

        SubscriptionUpdateParams(Builder builder) {
            this.oldPurchaseToken = builder.oldPurchaseToken;
            this.replaceProrationMode = builder.replaceProrationMode;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static class Builder {
            private String oldPurchaseToken;
            private int replaceProrationMode;

            public Builder setOldPurchaseToken(String token) {
                this.oldPurchaseToken = token;
                return this;
            }

            public Builder setReplaceProrationMode(int mode) {
                this.replaceProrationMode = mode;
                return this;
            }

            public SubscriptionUpdateParams build() {
                if (oldPurchaseToken == null || oldPurchaseToken.isEmpty()) {
                    throw new IllegalArgumentException("Old SKU purchase token must be provided.");
                }
                return new SubscriptionUpdateParams(this);
            }
        }
    }
}
