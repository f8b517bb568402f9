/*
 * Records the Play Billing purchases found by a queued subscription check. Each acknowledged
 * purchase writes its token to google_active_subscription_token and queues an update. On every
 * path, including errors, it then stamps last_google_purchase_check, clears
 * subscriptionCheckInProgress and removes its own queue action.
 */
package com.cylenia.vpn.utils.network;

import com.android.billingclient.api.Purchase;
import com.cylenia.google_billing.BillingController;
import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.network.apiqueue.ApiQueueAction;
import com.cylenia.vpn.utils.AppLogger;
import com.cylenia.vpn.utils.ErrorHelper;
import com.cylenia.vpn.utils.Preferences;

import java.util.List;

class SubscriptionListListener implements BillingController.PurchaseListListener {
    public final ApiComms apiComms;
    public final String action;


    public SubscriptionListListener(ApiComms apiComms, String action) {
        this.apiComms = apiComms;
        this.action = action;
    }

    @Override
    public final void onPurchaseListReceived(List<Purchase> purchases) {

        // A null list and an empty list both take the logging branch.
        if (purchases != null && purchases.size() > 0) {
            for (int i = 0; i < purchases.size(); i++) {
                // Unacknowledged purchases are skipped. With several acknowledged purchases, the
                // stored token ends as the last one's and ACTION_UPDATE is queued once per
                // purchase: two acknowledged purchases give two enqueues.
                if (purchases.get(i).isAcknowledged()) {
                    Preferences.putString2("google_active_subscription_token",
                            purchases.get(i).getPurchaseToken());
                    AppClass.instance.apiQueue.enqueue(ApiQueueAction.ACTION_UPDATE);
                }
            }
        } else {
            AppLogger.logMessage("onPurchasesReceived: no active purchases");
        }
        Preferences.putLong2(System.currentTimeMillis(), "last_google_purchase_check");
        ApiComms.subscriptionCheckInProgress = false;
        AppClass.instance.apiQueue.removeAction(this.action);
    }

    @Override
    public final void onError(int errorCode) {

        AppLogger.logMessage(ErrorHelper.getApiErrorCode(errorCode));
        ErrorHelper.getApiErrorCode(errorCode);
        // The check time is stamped on failure too, so the stored time advances even when no list
        // arrived.
        Preferences.putLong2(System.currentTimeMillis(), "last_google_purchase_check");
        ApiComms.subscriptionCheckInProgress = false;
        AppClass.instance.apiQueue.removeAction(this.action);
    }
}
