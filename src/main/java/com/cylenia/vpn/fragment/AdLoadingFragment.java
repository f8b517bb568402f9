/*
 * Runs the full-screen dialog shown while an ad loads before the VPN connects. onResume requests
 * an ad, restarts a 250 ms poll and attaches adResultListener. The listener's callbacks set
 * adLoaded and adDisplayed, then either connect at once or call showConnecting, whose 500 ms timer
 * connects once displayDeadline has passed. onPause saves what is left of loadDeadline and stops
 * both timers. onDestroy stops them again, may disconnect and schedules a cleanup action through
 * RxController.
 */
package com.cylenia.vpn.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.MainActivity;
import com.cylenia.vpn.common.AppActivity;
import com.cylenia.vpn.common.AppDialogFragment;
import com.cylenia.vpn.items.VpnController;
import com.cylenia.vpn.utils.Preferences;
import com.cylenia.vpn.utils.React;
import com.cylenia.vpn.utils.Statics;
import com.cylenia.vpn.utils.ads.AdResultEventListener;
import com.cylenia.vpn.utils.ads.AdsLoader;
import com.cylenia.vpn.utils.rx.RxController;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Timer;
import java.util.TimerTask;

import app.rx.ErrorConsumer;
import cylenia.tapjoy.AdProvider;
import cylenia.tapjoy.AdProvidersController;

import zerahide.vpn.R;

public class AdLoadingFragment extends AppDialogFragment {
    public static final String TAG = Statics.createTag("");
    public AdsLoader adsLoader;
    public View dialogView;
    public volatile boolean isPaused = false;
    /**
     * Time after which showConnecting's timer may connect; ad callbacks set it 2000 ms ahead, and
     * resume sets it from the queue-time preference.
     */
    public long displayDeadline = 0;
    public final AdResultEventListener adResultListener = new AdResultEventListener() {

        @Override
        public final void onAdLoaded() {
        }

        @Override
        public final void onAdDismissed() {
            // Callbacks after detachment are ignored; otherwise adLoaded is recorded so a later
            // onResume takes the same branch again.
            if (AdLoadingFragment.this.attached) {
                AdLoadingFragment.this.adLoaded = true;
                // With adDisplayed set, the connection waits 2 s behind the connecting text;
                // without it, connecting starts now.
                if (AdLoadingFragment.this.adDisplayed) {
                    AdLoadingFragment.this.displayDeadline = System.currentTimeMillis() + 2000;
                    AdLoadingFragment.this.showConnecting();
                    return;
                } else {
                    AdLoadingFragment.this.connectVpnAfterAd();
                    return;
                }
            }
        }

        // Kind 2 is the watched-ad (earned reward) event, kind 1 the unavailable one, as
        // VipRequiredDialog reads them.
        @Override
        public final void onAdError() {
            // On error adDisplayed is set, which sends a later dismissal or resume down the
            // delayed connecting path; the display_free_server_add preference is also cleared.
            if (AdLoadingFragment.this.attached) {
                AdLoadingFragment.this.adDisplayed = true;
                AdLoadingFragment.this.displayDeadline = System.currentTimeMillis() + 2000;
                ((AppActivity) AdLoadingFragment.this.requireActivity()).appCompositionRoot.getApiPreferences();
                Preferences.putBoolean2("display_free_server_add", false);
            }
        }

        @Override
        public final void onAdDisplayed() {
        }
    };
    public volatile boolean adDisplayed = false;
    public volatile boolean adLoaded = false;
    public Timer pollTimer = null;
    public Timer timeoutTimer = null;
    public long loadDeadline = 0;
    /**
     * Read only on resume in this class; while it stays 0, each resume issues a new ad request.
     */
    public volatile int queueStatus = 0;
    public volatile long remainingMillis = 0;

    public final void connectVpnAfterAd() {
        // Delegates connecting to AdLoadingAction kind 2 through React.runAsync; every connect
        // path in this class ends here.
        React.runAsync(new AdLoadingAction(this, 2));
    }

    public final boolean isAdReady() {
        AdProvider provider = AdProvidersController.getInstance().provider;
        // False when AdProvidersController has no provider set.
        return provider != null ? provider.isAdAvailable() : false;
    }

    public final void cancelPollTimer() {
        if (this.pollTimer != null) {
            this.pollTimer.cancel();
            this.pollTimer.purge();
        }
    }

    public final void cancelTimeoutTimer() {
        if (this.timeoutTimer != null) {
            try {
                this.timeoutTimer.cancel();
                this.timeoutTimer.purge();
            } catch (Exception e) {
            }
        }
    }

    public final void showConnecting() {
        ((TextView) this.dialogView.findViewById(R.id.loading_ad_text)).setText(R.string.connecting);
        this.dialogView.findViewById(R.id.incoming_ad_text).setVisibility(8);
        this.dialogView.findViewById(R.id.cancel_ad).setVisibility(8);
        // Stops any earlier timeout timer before a new one is made, so repeated calls leave one
        // task running.
        cancelTimeoutTimer();
        this.timeoutTimer = new Timer();
        // Ticks every 500 ms on the Timer's own thread, starting immediately; with displayDeadline
        // 2000 ms ahead, ticks up to 1500 ms do nothing and the tick near 2000 ms connects.
        this.timeoutTimer.scheduleAtFixedRate(new TimerTask() {

            @Override
            public final void run() {
                // Connect once the display deadline has passed
                if (Math.max(0L, AdLoadingFragment.this.displayDeadline - System.currentTimeMillis()) == 0) {
                    // If no controller exists yet, one is set up from the fragment's context, and
                    // its tracker is started before connecting.
                    if (AppClass.vpnController == null) {
                        MainActivity.setupVpnController(AdLoadingFragment.this.requireContext());
                    }
                    VpnController vpnController = AppClass.vpnController;
                    if (vpnController != null) {
                        vpnController.initTracker();
                    }
                    AdLoadingFragment.this.cancelTimeoutTimer();
                    AdLoadingFragment.this.connectVpnAfterAd();
                }
            }
        }, 0L, 500L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects straight away when a controller exists and its state is anything but 605; ad
        // loading still proceeds afterwards.
        if (AppClass.vpnController != null && AppClass.vpnController.getState() != 605) {
            connectVpnAfterAd();
        }
        // The ad-loading deadline is 4500 ms after creation; pauses stretch it through
        // remainingMillis.
        this.loadDeadline = System.currentTimeMillis() + 4500;
        this.adsLoader = getAdsLoader();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.dialogView = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_connection_ads, (ViewGroup) null, false);
        this.dialogView.findViewById(R.id.dialog_root_view).setOnClickListener(new AdLoadingClickListener(this, 0));
        this.dialogView.findViewById(R.id.cancel_ad).setOnClickListener(new AdLoadingClickListener(this, 1));
        return this.dialogView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        cancelTimeoutTimer();
        cancelPollTimer();
        // Disconnects only when adDisplayed is false and displayDeadline is still ahead of the
        // clock.
        if (!this.adDisplayed && this.displayDeadline > System.currentTimeMillis()) {
            VpnController vpnController = AppClass.vpnController;
            if (vpnController != null) {
                vpnController.disconnect();
            }
        }
        RxController controller = this.rxController;
        // AdLoadingAction kind 1 runs on the controller's scheduler with results observed on the
        // main thread; errors go to ErrorConsumer and the subscription is kept in
        // controller.disposables.
        Disposable disposable = Completable.fromAction(new AdLoadingAction(this, 1))
                .subscribeOn(controller.schedulerProvider.scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> { }, new ErrorConsumer(controller, 1));
        controller.disposables.add(disposable);
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.isPaused = true;
        // Negative once the deadline has passed, in which case onResume leaves loadDeadline
        // unchanged.
        this.remainingMillis = this.loadDeadline - System.currentTimeMillis();
        cancelTimeoutTimer();
        cancelPollTimer();
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.isPaused = false;
        if (this.adLoaded) {
            if (this.adDisplayed) {
                showConnecting();
            } else {
                connectVpnAfterAd();
            }
        }
        if (this.queueStatus == 0) {
            // Each request restarts displayDeadline from the connection_ad_queue_time preference,
            // added as milliseconds to currentTimeMillis.
            this.displayDeadline = System.currentTimeMillis() + Preferences.getLong2("connection_ad_queue_time");
            this.adsLoader.requestAd("free");
        }
        if (this.remainingMillis > 0) {
            // Example: paused with 1200 ms left and resumed later, the deadline becomes the resume
            // time plus 1200 ms.
            this.loadDeadline = System.currentTimeMillis() + this.remainingMillis;
        }
        cancelPollTimer();
        this.pollTimer = new Timer();
        this.pollTimer.scheduleAtFixedRate(new TimerTask() {

            @Override
            public final void run() {
                Statics.runOnUiThread(new UiTaskRunnable(AdLoadingFragment.this, 0));
            }
        }, 0L, 250L);
        this.adsLoader.resultListener = this.adResultListener;
    }

    @Override
    public final void onStart() {
        super.onStart();
        int width = getResources().getDisplayMetrics().widthPixels;
        getDialog().getWindow().setLayout(-1, -1);
        View dc = this.dialogView.findViewById(R.id.dialog_container);
        // Container width is the smaller of the screen width minus 32 dp and 300 dp; on a 720 px
        // screen at density 2, 656 px against 600 px gives 600 px.
        dc.getLayoutParams().width = (int) Math.min(width - Statics.dpToPx(requireActivity(), 32.0F), Statics.dpToPx(requireActivity(), 300.0F));
        if (isDeviceInfoEnabled()) {
            this.dialogView.findViewById(R.id.cancel_ad).requestFocus();
        }
        Bundle screenBundle = new Bundle();
        screenBundle.putString("screen_name", "LocalAdDialogFragment");
        FirebaseAnalytics.getInstance(AppClass.instance).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, screenBundle);
    }

    @Override
    public final int getTheme() {
        return R.style.FullScreenDialog;
    }
}
