/*
 * Runnable posted to the main looper to deliver a setup failure code. Types 0 and 1 unwrap a
 * WeakReference and skip the call if it has been cleared. Any other type treats the listener as a
 * strongly held PurchaseFlowStartListener.
 */
package com.cylenia.google_billing;

import java.lang.ref.WeakReference;

public final class ErrorNotifier implements Runnable {
    public final int code;
    /**
     * A WeakReference for types 0 and 1, the listener itself otherwise; a mismatch makes run throw
     * ClassCastException.
     */
    public final Object listener;
    public final int type;

    public ErrorNotifier(int code, int type, Object listener) {
        this.type = type;
        this.listener = listener;
        this.code = code;
    }

    @Override
    public final void run() {
        int type = this.type;
        int code = this.code;
        Object listener = this.listener;
        switch (type) {
            case 0:
                WeakReference purchasesRef = (WeakReference) listener;
                if (purchasesRef.get() != null) {
                    ((BillingController.PurchasesListener) purchasesRef.get()).onError(code);
                    return;
                }
                return;
            case 1:
                WeakReference purchaseListRef = (WeakReference) listener;
                if (purchaseListRef.get() != null) {
                    ((BillingController.PurchaseListListener) purchaseListRef.get()).onError(code);
                    return;
                }
                return;
            default:
                ((BillingController.PurchaseFlowStartListener) listener).onError(code);
                return;
        }
    }
}
