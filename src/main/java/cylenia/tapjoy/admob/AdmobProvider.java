/*
 * Runs AdMob setup through the consent flow and keeps the reward ad objects in a map keyed by
 * reward type. initialize stores the activity and user id, sets initializing and requests a
 * consent info update. ConsentCallbacks and ConsentFormDismissCallback continue from there and
 * call handleFormError on failure, which clears initializing. The ad objects clear the map
 * themselves after a reward, a dismissal or a failure.
 */
package cylenia.tapjoy.admob;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.util.HashMap;
import java.util.Map;

import cylenia.tapjoy.AdEvent;
import cylenia.tapjoy.AdProvider;
import cylenia.tapjoy.AdProvidersController;

public class AdmobProvider extends AdProvider {
    public static AdmobProvider instance;

    public static AdmobProvider getInstance() {
        if (instance == null) {
            instance = new AdmobProvider();
        }

        return instance;
    }

    public Activity activity = null;
    public String userId = "";
    public final HashMap<String, AdmobVideoAd> videoAds = new HashMap<>();

    // state
    public ConsentInformation consentInformation;

    @Override
    public final void initialize(Activity activity, String userId) {
        // A second call while the consent flow runs only reports INITIALIZATION_IN_PROGRESS and
        // keeps the first activity and user id.
        if (initializing) {
            AdProvidersController.getInstance().sendEvent(AdEvent.INITIALIZATION_IN_PROGRESS);
            return;
        }

        this.activity = activity;
        this.userId = userId;

        this.initialized = false;
        this.initializing = true;

        AdProvidersController.getInstance().sendEvent(AdEvent.INITIALIZATION_STARTED);

        // Set tag for under age of consent. Here false means users are not under age
        // of consent.
        ConsentRequestParameters.Builder builder = new ConsentRequestParameters.Builder();
        builder.setTagForUnderAgeOfConsent(false);
        ConsentRequestParameters params = builder.build();
        this.consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        this.consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                new ConsentCallbacks(this),
                new ConsentCallbacks(this));
    }

    @Override
    public final boolean isAdAvailable() {
        // Only the "free" entry is checked; an ad held under "vip" reports false.
        AdmobVideoAd rewardVideo = videoAds.get("free");
        if (rewardVideo == null) {
            return false;
        }
        return !rewardVideo.loading && rewardVideo.ad != null;
    }

    @Override
    public final void load(String rewardType) {
        // An entry is added only while the map is empty and only for "free" or "vip", so load
        // keeps at most one ad in the map; other types add nothing. The entry is made before the
        // initialization checks, so a call that is rejected here still leaves the ad for the next
        // call.
        if (videoAds.size() == 0) {
            if ("free".equals(rewardType)) {
                videoAds.put(rewardType, new RewardedInterstitialVideoAd(activity, rewardType, userId));
            } else if ("vip".equals(rewardType)) {
                videoAds.put(rewardType, new RewardedInterstitialVideoAd(activity, rewardType, userId));
            }
        }

        if (initializing) {
            AdProvidersController.getInstance().sendEvent(AdEvent.INITIALIZATION_IN_PROGRESS);
            return;
        }

        if (!this.initialized) {
            AdProvidersController.getInstance().sendEvent(AdEvent.AD_PROVIDER_NOT_INITIALIZED);
            return;
        }

        for (Map.Entry<String, AdmobVideoAd> entry : videoAds.entrySet()) {
            entry.getValue().load();
            break;
        }
    }

    @Override
    public final void onPause(Activity activity) {
    }

    @Override
    public final void onResume(Activity activity, String userId) {
        // Restarts the whole consent flow on each resume unless one is already running, even when
        // the provider is already initialized.
        if (!initializing) {
            initialize(activity, userId);
        }
    }

    @Override
    public final void showOrLoad(String rewardType) {
        if (videoAds.size() == 0) {
            this.load(rewardType);
        } else {
            // When the map is not empty, a ready ad is shown with the given type, which may differ
            // from the type it was created for; an ad still loading or not yet loaded is ignored
            // without any event.
            boolean isReady = !getFirstAd().loading && getFirstAd().ad != null;
            if (isReady) {
                getFirstAd().show(rewardType);
            }
        }
    }

    public final AdmobVideoAd getFirstAd() {
        for (Map.Entry<String, AdmobVideoAd> entry : videoAds.entrySet()) {
            return entry.getValue();
        }
        return null;
    }

    public final void handleFormError(FormError formError) {
        AdProvidersController.getInstance().sendEventWithError(AdEvent.AD_PROVIDER_INIT_ERROR,
                formError.getErrorCode(),
                formError.getMessage());
        initializing = false;
    }
}
