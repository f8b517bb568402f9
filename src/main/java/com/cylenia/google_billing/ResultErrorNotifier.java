/*
 * Delivers a failed query's response code on the main thread. Type 0 goes to a PurchasesListener,
 * and every other type goes to a PurchaseListListener. Both are held weakly, which is why
 * listenerRef is typed WeakReference.
 */
package com.cylenia.google_billing;

import com.android.billingclient.api.BillingResult;

import java.lang.ref.WeakReference;

public final class ResultErrorNotifier implements Runnable {
    public final int type;
    public final WeakReference listenerRef;
    public final BillingResult result;

    public ResultErrorNotifier(WeakReference listenerRef, BillingResult result, int type) {
        this.type = type;
        this.listenerRef = listenerRef;
        this.result = result;
    }

    @Override
    public final void run() {
        int type = this.type;
        BillingResult billingResult = this.result;
        WeakReference listenerRef = this.listenerRef;
        switch (type) {
            case 0:
                // A cleared reference means the caller has been collected, so the error is dropped
                // without a call.
                if (listenerRef.get() != null) {
                    ((BillingController.PurchasesListener) listenerRef.get()).onError(billingResult.getResponseCode());
                    return;
                }
                return;
            default:
                if (listenerRef.get() != null) {
                    ((BillingController.PurchaseListListener) listenerRef.get()).onError(billingResult.getResponseCode());
                    return;
                }
                return;
        }
    }
}
