/*
 * Handles a click for a DialogFactory. Mode 0 opens the billing dialog, and any other mode sends
 * the action_perform_reconnect broadcast with setPackage limiting delivery to this app's own
 * package.
 */
package com.cylenia.vpn.dialogs;

import android.content.Intent;
import android.view.View;

public final class DialogFactoryClickListener implements View.OnClickListener {
    public final int mode;
    public final DialogFactory factory;

    public DialogFactoryClickListener(DialogFactory factory, int mode) {
        this.mode = mode;
        this.factory = factory;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.factory.showBillingDialog();
                return;
            default:
                DialogFactory factory = this.factory;
                factory.getClass();
                factory.activity.sendBroadcast(new Intent("action_perform_reconnect").setPackage(factory.activity.getPackageName()));
                return;
        }
    }
}
