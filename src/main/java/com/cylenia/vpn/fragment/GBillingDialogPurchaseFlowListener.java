/*
 * Passes the billing controller's purchase-flow callbacks to a GBillingDialog: flow start sets
 * purchaseInProgress so resuming shows progress, and an error shows the mapped API message through
 * the dialog.
 */
package com.cylenia.vpn.fragment;

import com.cylenia.google_billing.BillingController;
import com.cylenia.vpn.utils.ErrorHelper;

class GBillingDialogPurchaseFlowListener implements BillingController.PurchaseFlowStartListener {
    private final GBillingDialog dialog;

    public GBillingDialogPurchaseFlowListener(GBillingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPurchaseFlowStarted() {
        dialog.purchaseInProgress = true;
    }

    @Override
    public void onError(int errorCode) {
        dialog.showPurchaseError(ErrorHelper.getApiErrorCode(errorCode));
    }
}
