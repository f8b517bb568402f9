/*
 * Connects a BillingClient and reports the result to a BillingSetupListener. The constructor
 * starts the connection at once, so creating an instance is enough to run a request. If the client
 * is already connecting, a BillingTaskRunnable runs on a new thread instead of a second
 * startConnection. After a service disconnect it reconnects up to two times, then reports code
 * 10400.
 */
package com.cylenia.google_billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

public class BillingSetupController {

    public BillingClient billingClient;

    public interface BillingSetupListener {
        void onSuccess();
        void onError(int responseCode);
    }

    public final BillingSetupListener listener;

    /**
     * Counts reconnects for this instance only; each operation creates a new controller, so the
     * count restarts at 0.
     */
    public int retryCount = 0;

    public BillingSetupController(BillingClient billingClient, BillingSetupListener listener) {
        this.billingClient = billingClient;
        this.listener = listener;
        startConnection();
    }

    /**
     * Synchronized on this instance, so a reconnect from the disconnect callback cannot overlap
     * another start on the same controller.
     */
    public final synchronized void startConnection() {
        if (billingClient == null) {
            return;
        }
        if (billingClient.getConnectionState() == BillingClient.ConnectionState.CONNECTING) {
            new Thread(new BillingTaskRunnable(this, 0)).start();
        } else {
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        if (listener != null) {
                            listener.onSuccess();
                            // Clearing the reference after success makes any later startConnection
                            // on this controller return early. For example, a disconnect after a
                            // finished query does not reconnect. It is cleared only when a
                            // listener exists.
                            billingClient = null;
                        }
                    } else {
                        notifyError(billingResult.getResponseCode());
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    // retryCount starts at 0, so the first and second disconnects reconnect, and
                    // the third reports 10400.
                    if (retryCount < 2) {
                        retryCount += 1;
                        startConnection();
                    } else {
                        // reconnect attempts used up
                        notifyError(10400);
                    }
                }
            });
        }
    }

    public final void notifyError(int responseCode) {
        if (listener != null) {
            listener.onError(responseCode);
        }
    }
}
