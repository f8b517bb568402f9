/*
 * Runs one reaction of the local ad dialog as an RxJava Action, chosen by an integer code. Code 0
 * opens the billing dialog, code 1 opens the ad's link, and any other value broadcasts an ad
 * module event. Instances are built by LocalAdEventHandler, and they reach the dialog fragment
 * through its fragment field.
 */
package com.cylenia.vpn.fragment.loacaladdialog;

import android.content.Intent;

import com.cylenia.vpn.utils.Statics;

import io.reactivex.rxjava3.functions.Action;

public final class LocalAdClickAction implements Action {
    public final int actionType;
    public final LocalAdEventHandler listener;

    public LocalAdClickAction(LocalAdEventHandler listener, int actionType) {
        this.actionType = actionType;
        this.listener = listener;
    }

    @Override
    public void run() {
        switch (actionType) {
            case 0:
                listener.fragment.getDialogFactory().showBillingDialog();
                break;
            case 1:
                Statics.openLink(listener.fragment.getContext(), listener.fragment.adUrl);
                break;
            // Every code other than 0 and 1 lands here; LocalAdEventHandler sends 2 when an ad
            // finishes.
            default:
                // Forward the ad event to the ad module
                Intent localIntent3 = new Intent("ad_module_event");
                localIntent3.setPackage(listener.fragment.getContext().getPackageName());
                localIntent3.putExtra("code", 27);
                listener.fragment.getContext().sendBroadcast(localIntent3);
                break;
        }
    }
}
