// Stand-in for Google Play Billing (com.android.billingclient.api): only the members the app calls,
// under the library's public names. It answers unpaid: it connects, lists no purchases, lists
// product details, and the purchase flow never completes a purchase (the user cancels it).
// Its state is kept in plain fields.
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
