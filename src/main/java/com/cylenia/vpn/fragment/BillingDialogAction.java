/*
 * An RxJava Action for the billing dialog, with the step chosen by the construction code. Code 0
 * shows the progress dialog and then starts a VPN connection through the shared controller; any
 * other code dismisses the dialog.
 */
package com.cylenia.vpn.fragment;

import com.cylenia.vpn.AppClass;

import io.reactivex.rxjava3.functions.Action;

public final class BillingDialogAction implements Action {
    public final int action;
    public final GBillingDialog fragment;

    public BillingDialogAction(GBillingDialog gBillingDialog, int action) {
        this.action = action;
        this.fragment = gBillingDialog;
    }

    @Override // io.reactivex.rxjava3.functions.Action
    public final void run() {
        int i = this.action;
        GBillingDialog gBillingDialog = this.fragment;
        switch (i) {
            case 0:
                gBillingDialog.showProgressDialog();
                // The progress dialog is shown first so it is already visible when connect is
                // called.
                AppClass.vpnController.connect();
                return;
            default:
                gBillingDialog.dismissDialog();
                return;
        }
    }
}
