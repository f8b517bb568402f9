/*
 * Wraps the IronSource rewarded-video SDK as an ad provider for two reward kinds, "free" and
 * "vip", and turns SDK callbacks into events sent through the AdProvidersController singleton.
 * initialize sets up the SDK once and registers rewardedListener, and SdkInitListener later
 * switches the initializing and initialized flags. load, showOrLoad and reportLoadedState store or
 * read rewardType and lead into loadVideo. loadVideo starts a new SDK load only while no load is
 * pending, guarded by loadPending. The listener callbacks read the current rewardType to pick the
 * free or vip event, and the two load callbacks clear loadPending and stop loadTimer.
 */
package cylenia.tapjoy.ironsource;

import android.app.Activity;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener;

import java.util.HashMap;

import cylenia.tapjoy.AdEvent;
import cylenia.tapjoy.AdLoadingTimer;
import cylenia.tapjoy.AdProvider;
import cylenia.tapjoy.AdProvidersController;

public class IronSourceProvider extends AdProvider {

    public static IronSourceProvider instance;

    public final String tag = getClass().getName();
    /**
     * Empty until load or showOrLoad sets it. While empty, reportLoadedState does nothing and
     * callbacks send no events. Any value other than "free" or "vip" also sends none.
     */
    public String rewardType = "";
    /**
     * Set to true when loadVideo asks the SDK for an ad, and cleared by onAdReady or
     * onAdLoadFailed. While it is true, later loadVideo calls still send a LOADING event but start
     * no new SDK load.
     */
    public boolean loadPending = false;

    /**
     * Times the current SDK load. loadVideo sets startTime, the load callback that fires sets
     * stopTime, and getLoadTime's result goes out with the broadcast load events.
     */
    public final AdLoadingTimer loadTimer = new AdLoadingTimer();

    @Override
    public final void initialize(Activity activity, String userId) {
        // A repeat call while the SDK is still starting only reports progress. It does not call
        // init again or register the listener a second time.
        if (initializing) {
            AdProvidersController.getInstance().sendEvent(AdEvent.INITIALIZATION_IN_PROGRESS);
            return;
        }

        // Once initialized, a repeat call announces completion again. reportLoadedState then
        // either reports the ready video for the stored reward type or starts loading one.
        if (initialized) {
            AdProvidersController.getInstance().sendEvent(AdEvent.INITIALIZATION_COMPLETED);
            reportLoadedState();
            return;
        }

        // The flag is set before init so that a call arriving before SdkInitListener fires takes
        // the in-progress branch above.
        initializing = true;
        AdProvidersController.getInstance().sendEvent(AdEvent.INITIALIZATION_STARTED);
        IronSource.setConsent(true);
        IronSource.setMetaData("do_not_sell", "true");
        IronSource.setUserId(userId);
        IronSource.shouldTrackNetworkState(activity, true);
        // The rewarded listener is registered before init, and only the REWARDED_VIDEO ad unit is
        // requested.
        IronSource.setLevelPlayRewardedVideoManualListener(rewardedListener);
        IronSource.init(activity, "YOUR_IRONSOURCE_APP_KEY", new SdkInitListener(this, activity), IronSource.AD_UNIT.REWARDED_VIDEO);

        new ISAdQualityConfig.Builder().setUserId(userId);
        // Ad quality starts right after the mediation SDK with the same app key, and onAdRewarded
        // later reports revenue through it.
        IronSourceAdQuality.getInstance().initialize(activity, "YOUR_IRONSOURCE_APP_KEY");
    }

    @Override
    public final boolean isAdAvailable() {
        // Asks the SDK directly instead of keeping a flag, so the answer reflects any ad loaded or
        // used up since the last check.
        return IronSource.isRewardedVideoAvailable();
    }

    @Override
    public final void onPause(Activity activity) {
        IronSource.onPause(activity);
    }

    @Override
    public final void onResume(Activity activity, String userId) {
        IronSource.onResume(activity);
    }

    @Override
    public final void showOrLoad(String type) {
        // Stored first so that callbacks from this show, or from the fallback load, pick the
        // matching free or vip event.
        rewardType = type;
        if (IronSource.isRewardedVideoAvailable()) {
            IronSource.setDynamicUserId("");
            // Earlier server parameters are cleared and replaced by one entry, "data" mapped to
            // the reward type. For example, showOrLoad("vip") sends {data=vip}.
            IronSource.clearRewardedVideoServerParameters();
            HashMap<String, String> params = new HashMap<>();
            params.put("data", rewardType);
            IronSource.setRewardedVideoServerParameters(params);
            IronSource.showRewardedVideo();
        } else {
            // With nothing ready, no show is attempted and loadVideo reports LOADING. When the ad
            // becomes ready, onAdReady only broadcasts LOADED, so showing it takes another
            // showOrLoad call.
            loadVideo();
        }
    }

    @Override
    public final void load(String type) {
        // Stored even if the method returns early below, so the reportLoadedState call made by a
        // later initialize uses this type.
        rewardType = type;
        if (initializing) {
            AdProvidersController.getInstance().sendEvent(AdEvent.INITIALIZATION_IN_PROGRESS);
            return;
        }

        if (!initialized) {
            AdProvidersController.getInstance().sendEvent(AdEvent.AD_PROVIDER_NOT_INITIALIZED);
            return;
        }

        loadVideo();
    }

    /**
     * Does nothing while rewardType is empty. Otherwise it sends the free or vip LOADED event if
     * the SDK holds a video, or hands off to loadVideo if not. Any other type with a ready video
     * sends nothing.
     */
    public final void reportLoadedState() {
        if (!rewardType.isEmpty()) {
            if (!IronSource.isRewardedVideoAvailable()) {
                loadVideo();
            } else {
                if (rewardType.equals("free")) {
                    AdProvidersController.getInstance().sendEvent(AdEvent.FREE_REWARD_VIDEO_LOADED);
                } else if (rewardType.equals("vip")) {
                    AdProvidersController.getInstance().sendEvent(AdEvent.VIP_REWARD_VIDEO_LOADED);
                }
            }
        }
    }

    public final void loadVideo() {
        if (IronSource.isRewardedVideoAvailable()) {
            // Already loaded: report the loaded state instead of loading again.
            if (rewardType.equals("free")) {
                // Success is reported as code 0 with an empty message. Unlike onAdReady, this path
                // sends no load time.
                AdProvidersController.getInstance().sendEventWithError(AdEvent.FREE_REWARD_VIDEO_LOADED, 0, "");
            } else if (rewardType.equals("vip")) {
                AdProvidersController.getInstance().sendEventWithError(AdEvent.VIP_REWARD_VIDEO_LOADED, 0, "");
            }
            return;
        }

        // The LOADING event goes out even when a load is already pending, so every request gets an
        // answer, but the pending check below stops a second SDK load.
        if (rewardType.equals("free")) {
            AdProvidersController.getInstance().sendEvent(AdEvent.FREE_REWARD_VIDEO_LOADING);
        } else if (rewardType.equals("vip")) {
            AdProvidersController.getInstance().sendEvent(AdEvent.VIP_REWARD_VIDEO_LOADING);
        }

        String.format("reward video is loading, type: %s", rewardType);

        // A load is already pending.
        if (loadPending) {
            return;
        }

        // The timer restarts only for a fresh load. stopTime stays 0 until a callback records
        // it.
        loadPending = true;
        loadTimer.startTime = System.currentTimeMillis();
        loadTimer.stopTime = 0L;
        // The result arrives later on rewardedListener, through onAdReady or onAdLoadFailed, and
        // both clear loadPending.
        IronSource.loadRewardedVideo();
    }

    /**
     * Each callback reads rewardType when it fires. If load or showOrLoad is called again with a
     * new type before an earlier request's callback arrives, that callback sends the event for the
     * new type.
     */
    public final LevelPlayRewardedVideoManualListener rewardedListener = new LevelPlayRewardedVideoManualListener() {
        @Override
        public void onAdLoadFailed(IronSourceError error) {
            // Clearing loadPending lets the next loadVideo call try again. The failure is
            // broadcast with the SDK's error code and message plus the measured load time.
            loadPending = false;
            loadTimer.stopTime = System.currentTimeMillis();
            error.toString();

            if (rewardType.equals("free")) {
                AdProvidersController.getInstance().broadcastEvent(AdEvent.FREE_REWARD_VIDEO_LOAD_ERROR, error.getErrorCode(), error.getErrorMessage(), loadTimer.getLoadTime());
            } else if (rewardType.equals("vip")) {
                AdProvidersController.getInstance().broadcastEvent(AdEvent.VIP_REWARD_VIDEO_LOAD_ERROR, error.getErrorCode(), error.getErrorMessage(), loadTimer.getLoadTime());
            }
        }

        @Override
        public void onAdOpened(AdInfo info) {
            // Opening the ad counts as an impression for the current reward type.
            if (rewardType.equals("free")) {
                AdProvidersController.getInstance().sendEvent(AdEvent.FREE_REWARD_AD_IMPRESSION);
            } else if (rewardType.equals("vip")) {
                AdProvidersController.getInstance().sendEvent(AdEvent.VIP_REWARD_AD_IMPRESSION);
            }
        }

        @Override
        public void onAdShowFailed(IronSourceError error, AdInfo info) {
            // Show failures carry the SDK's code and message but no timing, since loadTimer only
            // measures loads.
            if (rewardType.equals("free")) {
                AdProvidersController.getInstance().sendEventWithError(AdEvent.FREE_REWARD_AD_SHOW_ERROR, error.getErrorCode(), error.getErrorMessage());
            } else if (rewardType.equals("vip")) {
                AdProvidersController.getInstance().sendEventWithError(AdEvent.VIP_REWARD_AD_SHOW_ERROR, error.getErrorCode(), error.getErrorMessage());
            }
        }

        @Override
        public void onAdClicked(Placement placement, AdInfo info) {
            if (rewardType.equals("free")) {
                AdProvidersController.getInstance().sendEvent(AdEvent.FREE_REWARD_AD_CLICKED);
            } else if (rewardType.equals("vip")) {
                AdProvidersController.getInstance().sendEvent(AdEvent.VIP_REWARD_AD_CLICKED);
            }
        }

        @Override
        public void onAdReady(AdInfo info) {
            info.toString();
            // Mirrors the failure path: the pending flag is cleared and stopTime recorded before
            // the event is broadcast.
            loadPending = false;

            loadTimer.stopTime = System.currentTimeMillis();

            if (rewardType.equals("free")) {
                // The AdInfo text goes in the message slot with code 0.
                AdProvidersController.getInstance().broadcastEvent(AdEvent.FREE_REWARD_VIDEO_LOADED, 0, info.toString(), loadTimer.getLoadTime());
            } else if (rewardType.equals("vip")) {
                AdProvidersController.getInstance().broadcastEvent(AdEvent.VIP_REWARD_VIDEO_LOADED, 0, info.toString(), loadTimer.getLoadTime());
            }
        }

        @Override
        public void onAdRewarded(Placement placement, AdInfo info) {
            // Revenue is reported to ad quality as self-mediated rewarded video under the
            // placement's name, before the reward event is sent.
            ISAdQualityCustomMediationRevenue.Builder revenue = new ISAdQualityCustomMediationRevenue.Builder()
                    .setMediationNetwork(ISAdQualityMediationNetwork.SELF_MEDIATED)
                    .setAdType(ISAdQualityAdType.REWARDED_VIDEO)
                    .setPlacement(placement.getPlacementName())
                    .setRevenue(info.getRevenue());
            IronSourceAdQuality.getInstance().sendCustomMediationRevenue(revenue.build());

            placement.toString();
            info.toString();

            if (rewardType.equals("free")) {
                AdProvidersController.getInstance().sendEvent(AdEvent.FREE_REWARD_AD_EARNED_REWARD);
            } else if (rewardType.equals("vip")) {
                AdProvidersController.getInstance().sendEvent(AdEvent.VIP_REWARD_AD_EARNED_REWARD);
            }
        }

        @Override
        public void onAdClosed (AdInfo info) {
            // Closing the ad sends the DISMISSED event for whichever type is stored now.
            if (rewardType.equals("free")) {
                AdProvidersController.getInstance().sendEvent(AdEvent.FREE_REWARD_AD_DISMISSED);
            } else if (rewardType.equals("vip")) {
                AdProvidersController.getInstance().sendEvent(AdEvent.VIP_REWARD_AD_DISMISSED);
            }
        }
    };

    /**
     * Keeps only the provider and activity passed in. On completion it sends
     * INITIALIZATION_COMPLETED, switches the provider's flags and resumes the SDK with that
     * activity.
     */
    private static class SdkInitListener implements InitializationListener {
        private final IronSourceProvider provider;
        private final Activity activity;

        public SdkInitListener(IronSourceProvider provider, Activity activity) {
            this.provider = provider;
            this.activity = activity;
        }

        @Override
        public void onInitializationComplete() {
            AdProvidersController.getInstance().sendEvent(AdEvent.INITIALIZATION_COMPLETED);
            provider.initializing = false;
            provider.initialized = true;
            // Resumes the SDK with the activity given to initialize, the same call onResume makes
            // for later lifecycle events.
            IronSource.onResume(activity);
        }
    }
}
