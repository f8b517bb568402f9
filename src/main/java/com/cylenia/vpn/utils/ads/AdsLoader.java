/*
 * Coordinates ads for one activity: it sets up an ad provider once app info exists, requests ads
 * unless a VPN is connected, and fetches local ad data for a dialog. Broadcasts that reach
 * adEventsReceiver call the inner callback, which either reruns setup on an app-info update or
 * relays the result to the current AdResultEventListener. Local ads flow from showLocalAdDialog
 * through the API reply into adResponse, after which deliverLocalAd picks an image for the screen
 * and hands it to localAdReadyListener. The updateInProgress flag keeps at most one local-ad
 * request in flight.
 */
package com.cylenia.vpn.utils.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.util.match.MatchPredicate;

import com.cylenia.vpn.dialogs.DialogFactory;
import com.cylenia.vpn.fragment.loacaladdialog.LocalAdDialogFragment;
import com.cylenia.vpn.items.LocalAd;
import com.cylenia.vpn.network.response.AdRequestResponse;
import com.cylenia.vpn.network.response.AdResponseListener;
import com.cylenia.vpn.network.response.AdSetItem;
import com.cylenia.vpn.utils.AppLogger;
import com.cylenia.vpn.utils.DeviceIdProvider;
import com.cylenia.vpn.utils.Preferences;
import com.cylenia.vpn.utils.json.Json;
import com.cylenia.vpn.utils.network.ApiComms;
import com.cylenia.vpn.utils.preferences.ApiPreferences;
import com.cylenia.vpn.vpn.VpnStatusUtil;

import java.util.Optional;

import java.util.List;

import cylenia.tapjoy.AdEvent;
import cylenia.tapjoy.AdProvider;
import cylenia.tapjoy.AdProvidersController;

import org.json.JSONException;
import org.json.JSONObject;

public class AdsLoader {
    public final Activity activity;
    public AdRequestResponse adResponse;
    public final ApiComms apiComms;
    public final ApiPreferences apiPreferences;
    public final DeviceIdProvider deviceIdProvider;
    public final DialogFactory dialogFactory;
    public final AdsEventListener adEventsReceiver;
    /**
     * Reads resultListener at call time, so a listener set or cleared later is honored and a null
     * listener drops the event.
     */
    public final AdsEventListenerCallback callback = new AdsEventListenerCallback() {
        @Override
        public void onAppInfoUpdated() {
            // An app-info update reruns setup, which can now pass its last_app_info_update check.
            AdsLoader.this.setupAdProvider();
        }

        @Override
        public void onAdEvent() {
            // A generic ad event reaches the result listener as onAdDisplayed; closed maps to
            // dismissed, failed to error, and load-succeeded to loaded.
            Optional.ofNullable(AdsLoader.this.resultListener).ifPresent(new AdCallbackDispatcher(1));
        }

        @Override
        public void onAdClosed() {
            Optional.ofNullable(AdsLoader.this.resultListener).ifPresent(new AdCallbackDispatcher(0));
        }

        @Override
        public void onAdFailed() {
            Optional.ofNullable(AdsLoader.this.resultListener).ifPresent(new AdCallbackDispatcher(2));
        }

        @Override
        public void onAdLoadSucceeded() {
            Optional.ofNullable(AdsLoader.this.resultListener).ifPresent(new AdCallbackDispatcher(3));
        }
    };
    public LocalAdReadyListener localAdReadyListener;
    public AdResultEventListener resultListener = null;
    /**
     * Set when a local-ads request starts and cleared only when its reply callback runs.
     */
    public boolean updateInProgress = false;
    public final VpnStatusUtil vpnStatusUtil;

    public AdsLoader(AppCompatActivity appCompatActivity, DeviceIdProvider deviceIdProvider, ApiPreferences apiPreferences, ApiComms apiComms, DialogFactory dialogFactory, VpnStatusUtil vpnStatusUtil) {
        this.activity = appCompatActivity;
        this.deviceIdProvider = deviceIdProvider;
        this.apiPreferences = apiPreferences;
        this.apiComms = apiComms;
        this.adEventsReceiver = new AdsEventListener(this.callback, apiPreferences);
        this.dialogFactory = dialogFactory;
        this.vpnStatusUtil = vpnStatusUtil;
    }

    public final void requestAd(String type) {
        // While a VPN is connected, no provider call is made; a broadcast with code 23, error -1
        // and message "Vpn in use" is sent instead, which AdsEventListener handles like any ad
        // module event.
        if (this.vpnStatusUtil.isVpnConnected()) {
            Intent intent = new Intent("ad_module_event");
            // setPackage limits delivery to receivers in this app's own package.
            intent.setPackage(this.activity.getPackageName());
            // the comparison result is not used
            type.equals("vip");
            intent.putExtra("code", 23);
            intent.putExtra("errorCode", -1);
            intent.putExtra("message", "Vpn in use");
            this.activity.sendBroadcast(intent);
            return;
        }
        AdProvidersController instance = AdProvidersController.getInstance();
        AdProvider provider = instance.provider;
        // Without an initialized provider, an AD_PROVIDER_NOT_INITIALIZED event is sent instead of
        // loading.
        if (provider != null) {
            provider.load(type);
        } else {
            instance.sendEvent(AdEvent.AD_PROVIDER_NOT_INITIALIZED);
        }
    }

    /**
     * Does nothing unless a listener is waiting and the last response exists with no error.
     */
    public final void deliverLocalAd() {
        if (this.localAdReadyListener != null) {
            AdRequestResponse adRequestResponse = this.adResponse;
            if (adRequestResponse != null && adRequestResponse.error == null) {
                Activity activity = this.activity;
                int widthPixels = activity.getResources().getDisplayMetrics().widthPixels;
                int heightPixels = activity.getResources().getDisplayMetrics().heightPixels;
                // Configuration orientation 1 is portrait, which matches items tagged p; any other
                // value matches items tagged l.
                boolean portrait = activity.getResources().getConfiguration().orientation == 1;
                String orientation = portrait ? "p" : "l";
                LocalAd localAd = new LocalAd();
                localAd.link = this.adResponse.link;
                localAd.type = this.adResponse.type;
                localAd.skip = this.adResponse.skip;
                localAd.backgroundColor = this.adResponse.background;
                if (this.adResponse.set != null) {
                    for (int index = 0; index < this.adResponse.set.length(); index++) {
                        try {
                            // An item with a missing or wrongly typed field throws JSONException
                            // and is skipped, and the loop moves on.
                            JSONObject item = this.adResponse.set.getJSONObject(index);
                            int width = item.getInt("width");
                            int height = item.getInt("height");
                            // An item of the current orientation must fit the screen and beat the
                            // current pick in height or width. For example, on a 1080x1920
                            // portrait screen a p 1200x2000 item is too large, and after p
                            // 720x1280 is picked a later p 1080x1800 replaces it.
                            if (orientation.equals(item.getString("orientation")) && width <= widthPixels && height <= heightPixels && (localAd.height < height || localAd.width < width)) {
                                localAd.width = width;
                                localAd.height = height;
                                localAd.source = item.getString("source");
                                localAd.orientation = item.getString("orientation");
                            }
                        } catch (JSONException e) {
                        }
                    }
                }
                // When no item fit, the set is parsed again and filtered by orientation; the item
                // found is taken.
                if (localAd.source == null) {
                    // String.valueOf turns a null set into the text null before parsing, and a
                    // null list from the parser is handled below.
                    List parseAdSetItems = (List) Json.parseAdSetItems(String.valueOf(this.adResponse.set));
                    AdSetItem adSetItem = null;
                    if (parseAdSetItems != null) {
                        // min uses AdSetItem's own compareTo, so the order defined there decides
                        // which matching item is taken; an empty result leaves localAd without a
                        // source.
                        adSetItem = (AdSetItem) parseAdSetItems.stream().filter(new MatchPredicate(orientation, 0)).min((first, second) -> ((AdSetItem) first).compareTo(second)).orElse(null);
                    }
                    if (adSetItem != null) {
                        localAd.width = adSetItem.width;
                        localAd.height = adSetItem.height;
                        localAd.source = adSetItem.source;
                        localAd.orientation = adSetItem.orientation;
                    }
                }
                // The listener gets the ad even when no source was found, so it must cope with a
                // null source.
                this.localAdReadyListener.onLocalAdReady(localAd);
            }
        }
    }

    /**
     * Skips VIP profiles, and runs only after app info has been updated at least once, meaning
     * last_app_info_update is above 0.
     */
    public final void setupAdProvider() {
        this.apiPreferences.getClass();
        if (ApiPreferences.isVipProfile()) {
            AppLogger.logMessage("User is VIP. Ad provider not loading");
        } else if (Preferences.getLong2("last_app_info_update") <= 0) {
            AppLogger.logMessage("app info was not updated");
        } else {
            boolean hasProvider = true;
            if (AdProvidersController.getInstance().provider == null) {
                hasProvider = false;
            }
            // A provider is selected only when none exists and no VPN is connected; an existing
            // provider goes straight to requestAd.
            if (!hasProvider) {
                if (this.vpnStatusUtil.isVpnConnected()) {
                    AppLogger.logMessage("Connected to vpn. Provider not loading");
                    return;
                }
                StringBuilder sb = new StringBuilder();
                sb.append("setupAdProvider number: ");
                this.apiPreferences.getClass();
                sb.append(ApiPreferences.getPreferredNetworkType());
                AppLogger.logMessage(sb.toString());
                AdProvidersController instance = AdProvidersController.getInstance();
                String deviceId = this.deviceIdProvider.getDeviceId();
                this.apiPreferences.getClass();
                int preferredNetworkType = ApiPreferences.getPreferredNetworkType();
                // The controller is given the activity before selectProvider runs.
                instance.activity = this.activity;
                try {
                    instance.selectProvider(preferredNetworkType, deviceId);
                } catch (SecurityException | NoClassDefFoundError e) {
                    instance.sendEventWithError(AdEvent.AD_PROVIDER_INIT_ERROR, 0, String.format("Provider nr: %d error: %s", new Object[]{Integer.valueOf(preferredNetworkType), e.getMessage()}));
                }
            }
            // Reached after a selection attempt even when it failed, in which case requestAd sends
            // AD_PROVIDER_NOT_INITIALIZED because no provider was set.
            requestAd("free");
        }
    }

    /**
     * Starts a local-ad fetch unless one is already running, then replaces any existing
     * LocalAdDialogFragment with a new one, so the dialog opens before the reply arrives.
     */
    public final void showLocalAdDialog() {
        if (this.updateInProgress) {
            AppLogger.logMessage("local ad update in progress");
        } else {
            this.updateInProgress = true;
            // The reply (null after an error) becomes the current response, and the ad is offered
            // to the waiting listener.
            AdResponseListener responseCallback = response -> {
                this.adResponse = response;
                this.updateInProgress = false;
                deliverLocalAd();
            };
            this.apiComms.getLocalAdsInfo(responseCallback);
        }
        FragmentTransaction transaction = this.dialogFactory.fragmentManager().beginTransaction();
        FragmentManager fragmentManager = this.dialogFactory.fragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag("LocalAdDialogFragment");
        // An old dialog with the same tag is removed in the transaction and, if it is a
        // DialogFragment, dismissed, so only one copy stays.
        if (fragment != null) {
            transaction.remove(fragment);
            if (fragment instanceof DialogFragment) {
                ((DialogFragment) fragment).dismiss();
            }
        }
        Bundle bundle = new Bundle();
        LocalAdDialogFragment localAdDialogFragment = new LocalAdDialogFragment();
        // The new dialog gets an empty argument bundle.
        localAdDialogFragment.setArguments(bundle);
        DialogFactory.showDialog(localAdDialogFragment, transaction, "LocalAdDialogFragment");
    }

    /**
     * deliverLocalAd calls this with the chosen LocalAd once the local-ads reply has been stored.
     */
    public interface LocalAdReadyListener {
        void onLocalAdReady(LocalAd localAd);
    }
}
