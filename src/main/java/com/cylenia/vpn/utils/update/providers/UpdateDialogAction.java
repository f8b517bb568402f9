/*
 * Runs one of the two buttons of the dialog shown by GoogleAppUpdateProvider.startUpdate, chosen
 * by the action code given at construction. Code 0 opens the app's store page. Any other code
 * passes the provider's listener, when it is non-null, to a DialogEventConsumer with code 7.
 */
package com.cylenia.vpn.utils.update.providers;

import android.content.Intent;
import android.net.Uri;

import com.cylenia.vpn.dialogs.DialogEventConsumer;

import io.reactivex.rxjava3.functions.Action;

import java.util.Optional;

public final class UpdateDialogAction implements Action {
    public final GoogleAppUpdateProvider provider;
    public final int action;


    public UpdateDialogAction(final GoogleAppUpdateProvider provider, final int action){
        this.action = action;
        this.provider = provider;
    }

    @Override
    public final void run() {
        switch(action) {
            case 0:
                if(provider.getActivity() != null) {
                    final String appPackageName = provider.getActivity().getPackageName();
                    Intent appStoreIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + appPackageName));
                    Intent webIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));

                    // The market URI is tried first, and the https page only when no activity
                    // resolves the market URI. If neither resolves, or the activity is gone,
                    // nothing happens.
                    if(appStoreIntent.resolveActivity(provider.getActivity().getPackageManager()) != null) {
                        provider.getActivity().startActivity(appStoreIntent);
                    } else if(webIntent.resolveActivity(provider.getActivity().getPackageManager()) != null) {
                        provider.getActivity().startActivity(webIntent);
                    }
                }
                break;
            default:
                Optional.ofNullable(provider.listener).ifPresent(new DialogEventConsumer(7));
        }

    }

}
