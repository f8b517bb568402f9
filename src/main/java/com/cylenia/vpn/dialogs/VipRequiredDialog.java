/*
 * Full-screen dialog offering an ad for VIP connection time, a subscription, or a connection using
 * the remaining VIP balance. onResume either disconnects a running VPN or starts a background
 * check, then shows a progress indicator and attaches adListener to the AdsLoader. Results arrive
 * through stateReceiver, registered in onStart for "updated_app_info" and
 * "action_update_connection_state", which redraws the balance, reward and next-ad countdown from
 * Preferences. While balance remains, a Timer refreshes the time left every 500 ms. onPause stops
 * redrawing and the timer; onDestroy also detaches the ad listener and unregisters the receiver.
 */
package com.cylenia.vpn.dialogs;

import androidx.core.content.ContextCompat;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.common.AppDialogFragment;
import com.cylenia.vpn.items.VpnController;
import com.cylenia.vpn.utils.AppLogger;
import com.cylenia.vpn.utils.Preferences;
import com.cylenia.vpn.utils.Statics;
import com.cylenia.vpn.utils.TimeCounter;
import com.cylenia.vpn.utils.ads.AdResultEventListener;
import com.cylenia.vpn.utils.ads.AdsLoader;
import com.cylenia.vpn.utils.preferences.ApiPreferences;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Timer;
import java.util.TimerTask;

import zerahide.vpn.R;

public class VipRequiredDialog extends AppDialogFragment {
    public static final String TAG = Statics.makeTag("");

    public View rootView;

    /**
     * Set to the current time when an ad reports an error.
     */
    public long lastAdTime = 0;
    public int regionId = 0;
    /**
     * Becomes true on the first "updated_app_info" broadcast; until then the dialog content stays
     * invisible.
     */
    public boolean appInfoLoaded = false;
    /**
     * Set in onPause and cleared in onResume. While true, the receiver skips view updates and does
     * not switch to the subscription dialog.
     */
    public boolean paused = false;
    public boolean adRequested = false;

    /**
     * Kept so a running timer can be cancelled before a new one starts, and on pause and on
     * destroy.
     */
    public Timer refreshTimer;

    /**
     * Attached in onResume and detached in onDestroy. A displayed ad closes the progress
     * indicator.
     */
    public final AdResultEventListener adListener = new AdResultEventListener() {
        @Override
        public final void onAdError() {
            lastAdTime = System.currentTimeMillis();
        }

        @Override
        public final void onAdDisplayed() {
            dismissProgressDialog();
            if (adRequested) {
                AppClass.showToast(getString(R.string.ad_not_available_try_again));
            }
        }

        @Override
        public final void onAdDismissed() { }

        @Override
        public final void onAdLoaded() { }
    };

    public final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            Statics.checkIntent(intent);

            // Arriving app info ends the loading state. A VIP profile hands over to
            // VipRequiredRunnable mode 1 on a new thread and stops here. Otherwise, when ads for
            // VIP time are switched off and the dialog is not paused, it is replaced by the
            // subscription dialog.
            if(intent.getAction().equals("updated_app_info")) {
                appInfoLoaded = true;
                dismissProgressDialog();

                if(ApiPreferences.isVipProfile()) {
                    Thread thread = new Thread(new VipRequiredRunnable(VipRequiredDialog.this, 1));
                    thread.start();
                    return;
                }

                if (!Preferences.getBoolean2("vip_connection_ads_enabled") && !paused) {
                    // Ads for VIP connections are disabled
                    getDialog().dismiss();
                    getDialogFactory().showSubscriptionDialog();
                    return;
                }
            } else if (intent.getAction().equals("action_update_connection_state")) {
                // 600 is the default when the extra is missing, and it is the state onResume
                // checks before disconnecting. The disconnect started there therefore leads back
                // here to the background check.
                int state = intent.getIntExtra("state", 600);
                // Check again in background when the connection state becomes 600
                if (state == 600) {
                    Thread thread = new Thread(new VipRequiredRunnable(VipRequiredDialog.this, 0));
                    thread.start();
                }
            }

            if (paused) {
                // Views are not updated while paused
                return;
            }
            // Will update content in current state
            rootView.findViewById(R.id.dialog_content).setVisibility(appInfoLoaded ? View.VISIBLE : View.INVISIBLE);

            // Whole hours are taken from the reward in milliseconds: 5,400,000 ms gives 1 and the
            // text " 1 h". Below one hour the minutes are used instead, and a zero reward leaves
            // the text empty. The leading space separates the amount inside the formatted string.
            int adRewardAmountHours = (int)(Preferences.getLong2("vip_connection_ad_reward_amount") / (1000 * 60 * 60));
            int adRewardAmountMins = TimeCounter.toMinutes(Preferences.getLong2("vip_connection_ad_reward_amount"));
            String adRewardTime = "";
            if(adRewardAmountHours > 0) {
                adRewardTime = " " + adRewardAmountHours + " h";
            } else if(adRewardAmountMins > 0){
                adRewardTime = " " + adRewardAmountMins + " min";
            }
            ((TextView)rootView.findViewById(R.id.ad_reward_info_text)).setText(String.format(getString(R.string.ad_for_vip_connection_reward), adRewardTime));

            // Calculate how many time left for balance
            long balance = Preferences.getLong2("vip_connection_balance");
            // The balance is read as an end time in milliseconds, so the time left is its distance
            // from now, clamped at 0 once that time has passed.
            long timeForVipConnections = Math.max(0, balance - System.currentTimeMillis());
            String hours = TimeCounter.formatDuration(timeForVipConnections);
            ((TextView)rootView.findViewById(R.id.time_left_for_vip_servers_message)).setText(getString(R.string.time_for_vip_conncetions));
            ((TextView)rootView.findViewById(R.id.time_left_for_vip_servers_time)).setText(hours);
            if (timeForVipConnections > 0) {
                rootView.findViewById(R.id.connect_to_vip_server).setEnabled(true);
                // Refresh the time left while there is balance
                if (refreshTimer != null) {
                    refreshTimer.cancel();
                    refreshTimer.purge();
                }
                refreshTimer = new Timer();
                refreshTimer.scheduleAtFixedRate(new TimeLeftTask(VipRequiredDialog.this), 0, 500);
            } else {
                rootView.findViewById(R.id.connect_to_vip_server).setEnabled(false);
            }

            if(!Preferences.getBoolean2("vip_connection_ad_limit_reached")) {
                rootView.findViewById(R.id.watch_ad_for_vip).setEnabled(true);
                ((Button) rootView.findViewById(R.id.watch_ad_for_vip)).setText(getString(R.string.watch_an_ad));
            }

            boolean adLimitReached = Preferences.getBoolean2("vip_connection_ad_limit_reached");
            long timeTillNextAd = Preferences.getLong2("vip_connection_time_till_next_ad");
            // Truncated hours only decide whether at least one full hour is left; if so, the value
            // is rounded up, so 5,400,000 ms left shows 2 h rather than 1. Under an hour it stays
            // 0 and the minutes text is used.
            int hoursUntilNextAd = (int) ((timeTillNextAd - System.currentTimeMillis()) / (1000 * 60 * 60));
            if (hoursUntilNextAd > 0) {
                hoursUntilNextAd = new BigDecimal(timeTillNextAd - System.currentTimeMillis()).divide(
                            new BigDecimal(1000 * 60 * 60), RoundingMode.UP
                        ).intValue();
            }
            int minsUntilNextAd = TimeCounter.toMinutes(timeTillNextAd - System.currentTimeMillis());
            // The ad button is shown only when the limit has not been reached and the waiting time
            // has passed; otherwise the countdown replaces it.
            if(!adLimitReached && timeTillNextAd <= System.currentTimeMillis()) {
                rootView.findViewById(R.id.ad_available_in).setVisibility(View.GONE);
                rootView.findViewById(R.id.watch_ad_for_vip).setEnabled(true);
                rootView.findViewById(R.id.watch_ad_for_vip).setVisibility(View.VISIBLE);
                ((Button) rootView.findViewById(R.id.watch_ad_for_vip)).setText(getString(R.string.watch_an_ad));
            } else {
                String adAvailableTime = "";
                // With the limit reached and no waiting time left, the countdown text stays empty.
                if(timeTillNextAd > System.currentTimeMillis()) {
                    if (hoursUntilNextAd > 0) {
                        adAvailableTime = String.format(getString(R.string.ad_available_in), hoursUntilNextAd, "h");
                    } else {
                        // Rounds a last partial minute, such as 30 s left, up to 1 so the text
                        // never reads 0 min.
                        if(minsUntilNextAd == 0) minsUntilNextAd = 1;
                        adAvailableTime = String.format(getString(R.string.ad_available_in), minsUntilNextAd, "min");
                    }
                }

                rootView.findViewById(R.id.watch_ad_for_vip).setEnabled(false);
                rootView.findViewById(R.id.watch_ad_for_vip).setVisibility(View.GONE);
                rootView.findViewById(R.id.ad_available_in).setVisibility(View.VISIBLE);
                ((TextView) rootView.findViewById(R.id.ad_available_in)).setText(adAvailableTime);
            }
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Passed by DialogFactory.showVipRequiredDialog; 0 when the argument is absent.
        regionId = getArguments().getInt("regionId", 0);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.dialog_vip_required,  null, false);

        // Each button gets its own VipRequiredClickListener, with modes 0 to 3 in the order close,
        // watch ad, choose subscription, connect.
        rootView.findViewById(R.id.close_button).setOnClickListener(new VipRequiredClickListener(this, 0));
        rootView.findViewById(R.id.watch_ad_for_vip).setOnClickListener(new VipRequiredClickListener(this, 1));
        rootView.findViewById(R.id.choose_subscription_button).setOnClickListener(new VipRequiredClickListener(this, 2));
        rootView.findViewById(R.id.connect_to_vip_server).setOnClickListener(new VipRequiredClickListener(this, 3));

        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer.purge();
        }
        AdsLoader adsLoader = getAdsLoader();
        AppLogger.logMessage("UNREGISTER AD RESULT");
        // Detaching stops the AdsLoader from calling back into the destroyed dialog.
        adsLoader.resultListener = null;
        requireActivity().unregisterReceiver(stateReceiver);
    }

    @Override
    public final void onPause() {
        super.onPause();
        paused = true;
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer.purge();
        }
    }

    @Override
    public final int getTheme() {
        return R.style.FullScreenDialog;
    }

    @Override
    public final void onStart() {
        super.onStart();
        IntentFilter intentFilter = new IntentFilter("updated_app_info");
        intentFilter.addAction("action_update_connection_state");

        // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts sent from within this app.
        ContextCompat.registerReceiver(requireActivity(), stateReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        int screenWidth = getResources().getDisplayMetrics().widthPixels;

        getDialog().getWindow().setLayout(-1, -1);

        // The card is the screen width minus 32 dp, capped at 500 dp.
        rootView.findViewById(R.id.dialog_container).getLayoutParams().width = (int)Math.min(screenWidth - Statics.dpToPx(requireActivity(), 32f),
                Statics.dpToPx(requireActivity(), 500f));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Account state 3 sends the user straight to the subscription dialog without starting any
        // check.
        if(ApiPreferences.getAccountState() == 3) {
            getDialog().dismiss();
            getDialogFactory().showSubscriptionDialog();
            return;
        }

        paused = false;
        VpnController vpnController = AppClass.vpnController;
        // A running connection is disconnected first, and the resulting state 600 broadcast starts
        // the check. The check is therefore started directly only when nothing is connected.
        if(vpnController != null && vpnController.getState() != 600) {
            AppClass.vpnController.disconnect();
        } else {
            Thread thread = new Thread(new VipRequiredRunnable(this, 0));
            thread.start();
        }
        showProgressDialog();

        // Receive ad results
        getAdsLoader().resultListener = adListener;
    }

    /**
     * Runs on the Timer's own thread, so it only computes the remaining balance text and posts it
     * to the UI thread through TimeLeftTextRunnable for display.
     */
    static final class TimeLeftTask extends TimerTask {

        public final VipRequiredDialog dialog;

        public TimeLeftTask(VipRequiredDialog dialog) {
            super();
            this.dialog = dialog;
        }

        @Override
        public final void run() {
            long balance = Preferences.getLong2("vip_connection_balance");
            long timeForVipConnections = Math.max(0, balance - System.currentTimeMillis());
            String hours = TimeCounter.formatDuration(timeForVipConnections);
            Statics.runOnUiThread(new TimeLeftTextRunnable(this, hours));
        }
    }
}
