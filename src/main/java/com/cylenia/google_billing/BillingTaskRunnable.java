/*
 * Runs one billing step, chosen by taskKind, against a BillingSetupController or a purchase-flow
 * listener. Kind 0 polls the controller's billing client while it reports connection state 1, for
 * at most 20 polls. It then posts a new instance of kind 1 to 4 to the main looper, so listener
 * and error callbacks run on the main thread. Kinds 1, 2 and 4 report an error code through
 * notifyError, kind 3 reports success, and any other kind starts the purchase-flow listener.
 */
package com.cylenia.google_billing;

import android.os.Handler;
import android.os.Looper;

public final class BillingTaskRunnable implements Runnable {
    public final int taskKind;
    public final Object target;
    public BillingTaskRunnable(Object target, int taskKind) {
        this.taskKind = taskKind;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.taskKind;
        Object obj = this.target;
        switch (i) {
            case 0:
                BillingSetupController billingSetupController = (BillingSetupController) obj;
                // Counts 500 ms sleeps, so the wait is capped at about 10 s; this loop blocks
                // whichever thread runs kind 0 for that long.
                int i2 = 0;
                // Wait up to 20 * 500 ms while the billing client is still connecting
                while (billingSetupController.billingClient.getConnectionState() == 1 && i2 < 20) {
                    try {
                        Thread.sleep(500L);
                    } catch (InterruptedException e) {
                        // An interrupt is only printed; the loop keeps sleeping and counting.
                        e.printStackTrace();
                    }
                    i2++;
                }
                // Checks run in this order: timeout (kind 1, code 10401), then a retryCount of 2
                // (kind 2, code 10400), then state 2 (kind 3, success), otherwise kind 4 with the
                // current state.
                if (i2 == 20) {
                    new Handler(Looper.getMainLooper()).post(new BillingTaskRunnable(billingSetupController, 1));
                    return;
                } else if (billingSetupController.retryCount == 2) {
                    new Handler(Looper.getMainLooper()).post(new BillingTaskRunnable(billingSetupController, 2));
                    return;
                } else if (billingSetupController.billingClient.getConnectionState() == 2) {
                    new Handler(Looper.getMainLooper()).post(new BillingTaskRunnable(billingSetupController, 3));
                    return;
                } else {
                    new Handler(Looper.getMainLooper()).post(new BillingTaskRunnable(billingSetupController, 4));
                    return;
                }
            case 1:
                ((BillingSetupController) obj).notifyError(10401);
                return;
            case 2:
                ((BillingSetupController) obj).notifyError(10400);
                return;
            case 3:
                BillingSetupController billingSetupController2 = (BillingSetupController) obj;
                if (billingSetupController2.listener != null) {
                    billingSetupController2.listener.onSuccess();
                    // The client reference is dropped only after onSuccess returns; with no
                    // listener it is kept.
                    billingSetupController2.billingClient = null;
                    return;
                }
                return;
            case 4:
                BillingSetupController billingSetupController3 = (BillingSetupController) obj;
                // The code is the state plus 1000, e.g. state 0 gives 1000 and state 3 gives 1003;
                // the state is read again here, so it may differ from the one seen in kind 0.
                billingSetupController3.notifyError(billingSetupController3.billingClient.getConnectionState() + 1000);
                return;
            default:
                // Any kind outside 0 to 4 casts the target to PurchaseFlowStartListener, and a
                // target of another type throws ClassCastException.
                BillingController.PurchaseFlowStartListener purchaseFlowStartListener = (BillingController.PurchaseFlowStartListener) obj;
                purchaseFlowStartListener.onPurchaseFlowStarted();
                return;
        }
    }
}
