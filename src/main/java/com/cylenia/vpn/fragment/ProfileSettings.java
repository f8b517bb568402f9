/*
 * Shows the account and subscription screen, filling its views from Preferences and from the
 * latest Google Play purchase. Each resume registers a receiver for login and app-info broadcasts,
 * queues an app-info update and asks BillingController for purchases. The purchase callback, the
 * receiver and pull-to-refresh all end by calling updateProfileUi, which rebuilds the rows from
 * Preferences and the purchase field. A purchased, acknowledged order on a device without a
 * session id queues license, login and update actions once per instance. The refresh spinner is
 * switched on when work is queued and switched off by the next received broadcast.
 */
package com.cylenia.vpn.fragment;

import androidx.core.content.ContextCompat;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.billingclient.api.AccountIdentifiers;
import com.android.billingclient.api.Purchase;
import com.cylenia.google_billing.BillingController;
import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.common.AppFragment;
import com.cylenia.vpn.network.apiqueue.ApiQueueAction;
import com.cylenia.vpn.utils.AppLogger;
import com.cylenia.vpn.utils.DeviceIdProvider;
import com.cylenia.vpn.utils.Preferences;
import com.cylenia.vpn.utils.Statics;
import com.cylenia.vpn.utils.network.ApiComms;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import zerahide.vpn.R;

public class ProfileSettings extends AppFragment {
    public static final String TAG = Statics.buildTag("");

    public View rootView;
    /**
     * Purchase from the latest billing query; onResume resets it to null, and updateProfileUi
     * reads it to decide whether a pending state is shown.
     */
    public Purchase purchase = null;
    /**
     * Set once the license actions have been queued, so later purchase callbacks on this fragment
     * instance don't queue them again.
     */
    public boolean licenseRequested = false;
    /**
     * Built once from purchaseListener and handed to BillingController; the strong
     * purchaseListener field is what keeps the listener reachable while only this weak reference
     * is passed on.
     */
    public WeakReference<BillingController.PurchaseListListener> purchaseListenerRef = null;
    public BillingController.PurchaseListListener purchaseListener = new BillingController.PurchaseListListener() {
        @Override
        public void onPurchaseListReceived(List<Purchase> purchases) {
            if (purchases != null) {
                if (purchases.size() > 0) {
                    // Every element is assigned in turn, so purchase ends as the last one in the
                    // list; a null or empty list leaves the previous value, which onResume sets to
                    // null.
                    for (int i = 0; i < purchases.size(); i++) {
                        purchase = purchases.get(i);
                    }
                }
            }

            if (purchase != null && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                // Only acknowledged purchases on a device without a session id lead to license
                // retrieval; unacknowledged ones are shown as pending by updateProfileUi instead.
                if (purchase.isAcknowledged() && !Preferences.hasSid()) {
                    if (!licenseRequested) {
                        swipeRefresh.setRefreshing(true);
                        licenseRequested = true;
                        // The actions go into the queue in this order: license first, then login,
                        // then the app-info update.
                        AppClass.instance.apiQueue.enqueue(ApiQueueAction.ACTION_GET_LICENSE);
                        AppClass.instance.apiQueue.enqueue(ApiQueueAction.ACTION_LOGIN);
                        // While this stored time is 0, updateProfileUi keeps the subscribe button
                        // hidden in the not-subscribed case.
                        Preferences.putLong2(0, "last_app_info_update");
                        AppClass.instance.apiQueue.enqueue(ApiQueueAction.ACTION_UPDATE);
                    }
                }
            }

            // Runs even when nothing was queued, so a pending or unsubscribed state is shown right
            // after the query.
            updateProfileUi();
        }

        @Override
        public void onError(int responseCode) {

        }
    };
    public SwipeRefreshLayout swipeRefresh;
    public final BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Statics.logIntent(intent);

            // Broadcasts can arrive after the fragment has left its activity, so views are touched
            // only while it is still available.
            if (isDetachedOrUnavailable()) {
                return;
            }

            // Either registered action ends the spinner started in onResume or by pull-to-refresh.
            swipeRefresh.setRefreshing(false);

            if (intent.getAction().equals("login_result")) {
                if (!intent.hasExtra("error")) {
                    // The success toast appears only when the result has no error extra and the
                    // stored state now needs a license login.
                    if (Preferences.needsLicenseLogin()) {
                        AppClass.showToast(getString(R.string.sign_in_success));
                    }
                }
            } else if (intent.getAction().equals("updated_app_info")) {
                dismissProgressDialog();
            }

            updateProfileUi();
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_profile_settings, null, false);

        rootView.findViewById(R.id.back_button).setOnClickListener(new ProfileSettingsClickListener(this, 1 /* back */));

        swipeRefresh = rootView.findViewById(R.id.swiperefresh);
        // Pull-to-refresh zeroes the stored update time before queuing the update; the spinner
        // stays on until the receiver gets a broadcast.
        swipeRefresh.setOnRefreshListener(() -> {
            Preferences.putLong2(0L, "last_app_info_update");
            AppClass.instance.apiQueue.enqueue(ApiQueueAction.ACTION_UPDATE);
        });

        rootView.findViewById(R.id.profile_sign_in).setOnClickListener(new ProfileSettingsClickListener(this, 2 /* sign in */));

        rootView.findViewById(R.id.profile_application_id_container).setOnClickListener(new ProfileSettingsClickListener(this, 3 /* application id */));

        rootView.findViewById(R.id.profile_profile_id_container).setOnClickListener(new MainMenuClickListener(0 /* profile id */));

        rootView.findViewById(R.id.redeem_token_button).setOnClickListener(new ProfileSettingsClickListener(this, 4 /* redeem */));

        rootView.findViewById(R.id.register_button).setOnClickListener(new MainMenuClickListener(1 /* signup */));

        rootView.findViewById(R.id.edit_username_password_button).setOnClickListener(new MainMenuClickListener(2 /* edit username password */));

        rootView.findViewById(R.id.delete_account_button).setOnClickListener(new MainMenuClickListener(3 /* delete */));

        Statics.setStatusBar(requireActivity(), R.color.white, true);

        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // unregisterReceiver throws IllegalArgumentException when the receiver isn't registered,
        // so the failure is swallowed.
        try {
            requireActivity().unregisterReceiver(statusReceiver);
        } catch (Exception e) {
        }

        // After this, the fragment no longer holds the listener strongly, and the weak reference
        // given to BillingController may clear.
        purchaseListener = null;
    }

    @Override
    public final void onResume() {
        super.onResume();

        final IntentFilter intentFilter = new IntentFilter("login_result");
        intentFilter.addAction("updated_app_info");
        try {
            // Removing any earlier registration first keeps the receiver registered at most once
            // across repeated resumes.
            requireActivity().unregisterReceiver(statusReceiver);
        } catch (Exception e) {
        }
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app.
        ContextCompat.registerReceiver(requireActivity(), statusReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        if (ApiComms.loginInProgress || ApiComms.appInfoUpdateInProgress) {
            swipeRefresh.setRefreshing(true);
        } else {
            swipeRefresh.setRefreshing(false);
        }

        // Each resume forces a fresh app-info update by zeroing the stored time and queuing the
        // action.
        Preferences.putLong2(0, "last_app_info_update");
        AppClass.instance.apiQueue.enqueue(ApiQueueAction.ACTION_UPDATE);

        // The spinner is forced on here because an update was just queued, whatever the flags
        // above showed.
        swipeRefresh.setRefreshing(true);

        updateProfileUi();

        // Cleared so a purchase from an earlier resume isn't shown if the new query returns
        // nothing.
        purchase = null;
        // Created only on the first resume; later resumes reuse the same weak reference.
        if (purchaseListenerRef == null) {
            purchaseListenerRef = new WeakReference<>(purchaseListener);
        }
        BillingController.getInstance(requireActivity()).queryPurchases(purchaseListenerRef);
    }

    public final void updateProfileUi() {
        // Called from the billing callback and the broadcast receiver, which may run after the
        // view is gone.
        if (isDetachedOrUnavailable()) {
            return;
        }

        ((TextView) rootView.findViewById(R.id.vip_status_value)).setText(getString(Preferences.getBoolean2("is_vip_profile") ? R.string.active : R.string.not_active));

        String profileSubscriptionStatus = "";

        // A stored end of 0 means the server reports no subscription, so the local purchase
        // decides whether a pending status is shown.
        if (Preferences.getLong2("info_subscription_end") == 0) {
            if (this.purchase != null) {
                // Any state other than PURCHASED, for example PENDING, is reported as a pending
                // payment.
                if (this.purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                    AppLogger.logAppError("checkPurchasedItems:  Purchase pending");
                    profileSubscriptionStatus = getString(R.string.payment_pending);
                } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
                    if (this.purchase.getAccountIdentifiers().getObfuscatedAccountId().equals(String.valueOf(Preferences.getInt2("info_profile_id")))) {
                        AppLogger.logAppError("checkPurchasedItems:  Purchase not acknowledged!");
                        profileSubscriptionStatus = getString(R.string.profile_status_pending);
                    } else if (this.purchase.getAccountIdentifiers().getObfuscatedAccountId().equals(Preferences.getString2("license_data_id"))) {
                        AppLogger.logAppError("checkPurchasedItems:  Purchase not acknowledged!");
                        profileSubscriptionStatus = getString(R.string.profile_status_pending);
                    }
                }
            }

            if (!profileSubscriptionStatus.isEmpty()) {
                rootView.findViewById(R.id.profile_subscription_status_container_separator).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.profile_subscription_status_container).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.profile_subscription_status_container).setClickable(false);

                rootView.findViewById(R.id.profile_subscribe_button).setVisibility(View.GONE);
            } else {
                profileSubscriptionStatus = getString(R.string.not_subscribed);

                // The subscribe button and clickable status row appear only once the stored
                // app-info update time is nonzero.
                if (Preferences.getLong2("last_app_info_update") != 0) {
                    rootView.findViewById(R.id.profile_subscribe_button).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.profile_subscription_status_container_separator).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.profile_subscription_status_container).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.profile_subscription_status_container).setClickable(true);
                    rootView.findViewById(R.id.profile_subscription_status_container).setOnClickListener(new ProfileSettingsClickListener(this, 0 /* subscribe */));
                } else {
                    rootView.findViewById(R.id.profile_subscribe_button).setVisibility(View.GONE);
                    rootView.findViewById(R.id.profile_subscription_status_container).setClickable(false);
                }
            }
        } else {
            // A positive value is an end time in seconds; -1 means unlimited access.
            if ((Preferences.getLong2("info_subscription_end") > 0) || (Preferences.getLong2("info_subscription_end") == -1)) {
                rootView.findViewById(R.id.profile_subscription_status_container_separator).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.profile_subscription_status_container).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.profile_subscription_status_container).setClickable(false);

                rootView.findViewById(R.id.profile_subscribe_button).setVisibility(View.GONE);

                if (Preferences.getLong2("info_subscription_end") > 0) {
                    // The seconds are multiplied by 1000 for Date, so 1,700,000,000 becomes
                    // 1,700,000,000,000 ms, formatted with the device's default time zone.
                    profileSubscriptionStatus = getString(R.string.vip_access_active_till) + " " + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Preferences.getLong2("info_subscription_end") * 1000L));
                } else {
                    profileSubscriptionStatus = getString(R.string.unlimited_access);
                }
            } else {
                // Any other negative value leaves the status text empty, the row not clickable and
                // the subscribe button hidden.
                rootView.findViewById(R.id.profile_subscription_status_container).setClickable(false);

                rootView.findViewById(R.id.profile_subscribe_button).setVisibility(View.GONE);
            }
        }

        // Registration is offered only while no session id is stored; account deletion only when a
        // license login is required.
        rootView.findViewById(R.id.register_wrap).setVisibility(Preferences.hasSid() ? View.GONE : View.VISIBLE);

        rootView.findViewById(R.id.delete_account_wrap).setVisibility(Preferences.needsLicenseLogin() ? View.VISIBLE : View.GONE);

        ((TextView) rootView.findViewById(R.id.profile_subscription_status_value)).setText(profileSubscriptionStatus);

        ((TextView) rootView.findViewById(R.id.profile_application_id)).setText(new DeviceIdProvider().getDeviceId(requireActivity()));

        // A positive profile id is shown with the username in parentheses when one is stored, for
        // example 42 and "user1" give "42 (user1)".
        if (Preferences.getInt2("info_profile_id") > 0) {
            rootView.findViewById(R.id.profile_profile_id_container_wrap).setVisibility(View.VISIBLE);

            StringBuilder uid = new StringBuilder(String.valueOf(Preferences.getInt2("info_profile_id")));
            if (!Preferences.getString2("username").isEmpty()) {
                uid.append(" (").append(Preferences.getString2("username")).append(")");
            }

            ((TextView) rootView.findViewById(R.id.profile_profile_id)).setText(uid.toString());
        } else {
            rootView.findViewById(R.id.profile_profile_id_container_wrap).setVisibility(View.GONE);
        }

        // The same row acts as sign-in or sign-out; the arrow is hidden but keeps its space when
        // signed in.
        if (!Preferences.needsLicenseLogin()) {
            ((TextView) rootView.findViewById(R.id.profile_sign_in_text)).setText(getString(R.string.sign_in));
            rootView.findViewById(R.id.profile_sign_in_arrow).setVisibility(View.VISIBLE);
        } else {
            ((TextView) rootView.findViewById(R.id.profile_sign_in_text)).setText(getString(R.string.sign_out));
            rootView.findViewById(R.id.profile_sign_in_arrow).setVisibility(View.INVISIBLE);
        }

        rootView.findViewById(R.id.redeem_token_wrap).setVisibility(Preferences.hasSid() ? View.VISIBLE : View.GONE);

        // With a session id: a license login without a username offers to create one, no license
        // login and no username hides the row, and every other case offers a password change.
        if (Preferences.hasSid()) {
            if (Preferences.getBoolean2("license_login") && Preferences.getString2("username").isEmpty()) {
                rootView.findViewById(R.id.edit_username_password_wrap).setVisibility(View.VISIBLE);

                ((TextView) rootView.findViewById(R.id.edit_username_password_button_title)).setText(getString(R.string.create_username_password));
                ((TextView) rootView.findViewById(R.id.edit_username_password_button_description)).setText(getString(R.string.create_username_password_description));
            } else if (!Preferences.needsLicenseLogin() && Preferences.getString2("username").isEmpty())
            {
                rootView.findViewById(R.id.edit_username_password_wrap).setVisibility(View.GONE);
            } else {
                rootView.findViewById(R.id.edit_username_password_wrap).setVisibility(View.VISIBLE);

                ((TextView) rootView.findViewById(R.id.edit_username_password_button_title)).setText(getString(R.string.change_password));
                ((TextView) rootView.findViewById(R.id.edit_username_password_button_description)).setText(getString(R.string.change_password_description));
            }
        } else {
            rootView.findViewById(R.id.edit_username_password_wrap).setVisibility(View.GONE);
        }
    }
}
