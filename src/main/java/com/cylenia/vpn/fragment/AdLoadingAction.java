/*
 * Runs one step of the ad loading dialog as an RxJava Action, chosen by the code given at
 * construction. Code 0 is a poll tick that writes the countdown to the dialog. Once the deadline
 * has passed and either the ad is ready or seven more seconds have gone by, it stops polling. If
 * the dialog is neither paused nor already queued, it then posts a UI task that runs this class
 * again through the default branch. The default branch shows the ad when ready or the local ad
 * dialog otherwise, recording which in queueStatus. Code 1 drops the loader's result listener and
 * code 2 dismisses the dialog.
 */
package com.cylenia.vpn.fragment;

import android.widget.TextView;

import com.cylenia.vpn.utils.AppLogger;
import com.cylenia.vpn.utils.Statics;
import com.cylenia.vpn.utils.TimeCounter;
import com.cylenia.vpn.utils.ads.AdsLoader;
import com.cylenia.vpn.utils.preferences.ApiPreferences;

import io.reactivex.rxjava3.functions.Action;

import cylenia.tapjoy.AdProvider;
import cylenia.tapjoy.AdProvidersController;

import zerahide.vpn.R;

public final class AdLoadingAction implements Action {
    public final int action;
    public final AdLoadingFragment fragment;

    public AdLoadingAction(AdLoadingFragment adLoadingFragment, int action) {
        this.action = action;
        this.fragment = adLoadingFragment;
    }

    @Override // io.reactivex.rxjava3.functions.Action
    public final void run() {
        int i = this.action;
        final AdLoadingFragment adLoadingFragment = this.fragment;
        switch (i) {
            case 0:
                // A detached fragment has no view to update, so the poll is cancelled instead of
                // touching dialogView.
                if (!adLoadingFragment.attached) {
                    adLoadingFragment.cancelPollTimer();
                    return;
                }
                // The value turns negative after the deadline. For example, -3 means three seconds
                // late: the loading text is shown, but polling continues unless the ad is ready.
                int secondsLeft = TimeCounter.getSecondsUntil(adLoadingFragment.loadDeadline);
                String format = String.format(adLoadingFragment.getString(R.string.ad_showing_in), Integer.valueOf(secondsLeft));
                ((TextView) adLoadingFragment.dialogView.findViewById(R.id.incoming_ad_text)).setText(format);
                if (secondsLeft <= 0) {
                    ((TextView) adLoadingFragment.dialogView.findViewById(R.id.incoming_ad_text)).setText(adLoadingFragment.getString(R.string.loading_ad));
                    // This bounds the wait past the deadline. At -7 or beyond, polling stops even
                    // with no ready ad, and the default branch then falls back to the local ad
                    // dialog.
                    if (Math.abs(secondsLeft) >= 7L || adLoadingFragment.isAdReady()) {
                        adLoadingFragment.cancelPollTimer();
                        // A queueStatus of 0 means nothing has been queued yet. The default branch
                        // sets it to 1 or 2, so this check prevents a second queued show.
                        if (!adLoadingFragment.isPaused && adLoadingFragment.queueStatus == 0) {
                            // attached is checked again under the fragment's lock because it may
                            // have changed since the check at the top of this tick.
                            synchronized (adLoadingFragment) {
                                if (adLoadingFragment.attached) {
                                    Statics.runOnUiThread(new UiTaskRunnable(adLoadingFragment, 6));
                                }
                            }
                        }
                    }
                }
                return;
            case 1:
                AdsLoader adsLoader = adLoadingFragment.adsLoader;
                AppLogger.logMessage("UNREGISTER AD RESULT");
                // With the listener cleared, results from the loader no longer reach this
                // fragment.
                adsLoader.resultListener = null;
                return;
            case 2:
                adLoadingFragment.dismiss();
                return;
            default:
                AppLogger.logMessage("Free ad ready: " + adLoadingFragment.isAdReady());
                if (adLoadingFragment.isAdReady()) {
                    // 1 records that the ready ad is being shown; 2 below records that the local
                    // dialog was used instead.
                    adLoadingFragment.queueStatus = 1;
                    AdsLoader adsLoader2 = adLoadingFragment.adsLoader;
                    if (ApiPreferences.getPreferredNetworkType() == 3) {
                        adsLoader2.showLocalAdDialog();
                    } else {
                        // With no provider instance, this branch shows nothing while queueStatus
                        // stays 1.
                        AdProvider adProvider = AdProvidersController.getInstance().provider;
                        if (adProvider != null) {
                            adProvider.showOrLoad("free");
                        }
                    }
                } else {
                    adLoadingFragment.queueStatus = 2;
                    adLoadingFragment.adsLoader.showLocalAdDialog();
                }
                return;
        }
    }
}
