/*
 * Delivers a result on the main thread, with the target chosen by type. Type 0 passes a
 * ProductDetails list to PurchasesListener, and type 1 passes a Purchase list to
 * PurchaseListListener. Any other type reads payload as a BillingResult and reports its response
 * code to PurchaseFlowStartListener.onError.
 */
package com.cylenia.google_billing;

import com.android.billingclient.api.BillingResult;

import java.lang.ref.WeakReference;
import java.util.List;

public final class ResultNotifier implements Runnable {
    public final int type;
    public final Object listener;
    /**
     * A List for types 0 and 1, a BillingResult otherwise; a mismatch makes the cast in run fail.
     */
    public final Object payload;

    public ResultNotifier(int type, Object listener, Object payload) {
        this.type = type;
        this.listener = listener;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object payload = this.payload;
        Object listener = this.listener;
        switch (type) {
            case 0:
                WeakReference purchasesRef = (WeakReference) listener;
                List details = (List) payload;
                // Delivery is skipped when the weak referent has been cleared; the same holds for
                // type 1 below.
                if (purchasesRef.get() != null) {
                    ((BillingController.PurchasesListener) purchasesRef.get()).onPurchasesReceived(details);
                    return;
                }
                return;
            case 1:
                WeakReference purchaseListRef = (WeakReference) listener;
                List purchases = (List) payload;
                if (purchaseListRef.get() != null) {
                    ((BillingController.PurchaseListListener) purchaseListRef.get()).onPurchaseListReceived(purchases);
                    return;
                }
                return;
            // launchPurchaseFlow uses this branch for a failed launch, so this path reports an
            // error rather than a result.
            default:
                ((BillingController.PurchaseFlowStartListener) listener).onError(((BillingResult) payload).getResponseCode());
                return;
        }
    }
}
