/*
 * Shows a full-screen dialog that plays a local ad supplied by the app's AdsLoader. From onStart,
 * a LocalAdReadyHandler registered with the loader pushes the ready ad into the LocalAdView, and a
 * LocalAdEventHandler turns view events into billing, link or broadcast actions. The
 * keep-screen-on flag is queued on in onStart. In onDismiss the loader listener is cleared, a
 * close event is broadcast, the player is released and the flag is queued off.
 */
package com.cylenia.vpn.fragment.loacaladdialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cylenia.vpn.common.AppActivity;
import com.cylenia.vpn.common.AppDialogFragment;
import com.cylenia.vpn.utils.React;
import com.cylenia.vpn.utils.ads.AdsLoader;
import com.cylenia.vpn.views.localadview.LocalAdView;

import zerahide.vpn.R;

public class LocalAdDialogFragment extends AppDialogFragment {
    public static final int PLACEHOLDER = 0;
    /**
     * Wall-clock deadline in milliseconds, computed in onCreate and passed to the ad view on
     * resume and to video playback; it stays 0 if the dialog was not ready when created.
     */
    public long adQueueTime;
    /**
     * Set by LocalAdReadyHandler on the first ready callback so later callbacks are ignored.
     */
    public boolean isAdLoaded = false;
    /**
     * Link of the current ad; it stays empty until an ad is delivered, and while it is empty,
     * clicks do nothing.
     */
    public String adUrl = "";
    public View rootView;
    public LocalAdView localAdView;

    /**
     * True only when the activity's composition root, its API preferences and the ads loader all
     * exist; lifecycle methods here check it before touching the loader or preferences.
     */
    public boolean isReadyToShow() {
        return ((AppActivity) getActivity()).activityCompositionRoot != null
                && ((AppActivity) getActivity()).activityCompositionRoot.appRoot.getApiPreferences() != null
                && getAdsLoader() != null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (isReadyToShow()) {
            // Example: a stored queue time of 5000 gives a deadline 5 seconds after the dialog is
            // created.
            adQueueTime = System.currentTimeMillis()
                    + ((AppActivity) getActivity()).activityCompositionRoot.appRoot.getApiPreferences()
                    .getLong("connection_ad_queue_time");
        } else {
            Throwable ex = new Throwable("Error starting dialog");
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_local_ad, container, false);
        localAdView = rootView.findViewById(R.id.local_ad_view);
        localAdView.setLocalAdEventListener(new LocalAdEventHandler(this));
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        localAdView.pauseAd();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isReadyToShow()) {
            localAdView.resumeAd(adQueueTime);
        } else {
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isReadyToShow()) {
            final boolean showInfo = isDeviceInfoEnabled();
            // The dialog is cancelable only when isDeviceInfoEnabled returns true.
            setCancelable(showInfo);
            AdsLoader adsLoader = getAdsLoader();
            adsLoader.localAdReadyListener = new LocalAdReadyHandler(this);
            // Deliver an ad that finished loading before the listener was set
            if (!adsLoader.updateInProgress && adsLoader.adResponse != null) {
                adsLoader.deliverLocalAd();
            }
        }
        React.runAsync(new ScreenFlagAction(this, true));
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        if (isReadyToShow()) {
            AdsLoader adsLoader = getAdsLoader();
            // The handler is detached first, so the following deliverLocalAd call runs with no
            // listener pointing at this closing dialog.
            adsLoader.localAdReadyListener = null;
            if (!adsLoader.updateInProgress && adsLoader.adResponse != null) {
                adsLoader.deliverLocalAd();
            }
            // Tell the ad module that the local ad dialog was closed
            Intent localIntent = new Intent("ad_module_event");
            localIntent.setPackage(getContext().getPackageName());
            localIntent.putExtra("code", 10);
            getContext().sendBroadcast(localIntent);
            localAdView.releasePlayer();
        }
        React.runAsync(new ScreenFlagAction(this, false));
        super.onDismiss(dialog);
    }

    @Override
    public int getTheme() {
        return R.style.FullScreenDialog;
    }
}
