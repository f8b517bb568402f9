/*
 * Loads and shows an AdMob rewarded ad with a separate ad unit per reward type, following the same
 * steps as the interstitial ad but clearing its state inline rather than through a reset method.
 * load reports LOADING or LOADED for a pending or fresh ad and otherwise requests one. A load
 * failure clears the ad and the provider's map and reports the error code and message. show
 * attaches verification data and shows the ad, and an earned reward clears it again.
 */
package cylenia.tapjoy.admob;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions;

import cylenia.tapjoy.AdEvent;
import cylenia.tapjoy.AdProvidersController;

public class RewardedVideoAd extends AdmobVideoAd<RewardedAd> {
    public long lastLoadTime;

    /**
     * Passes null for activity, reward type and user id; the protected constructor means instances
     * come only from this package or from subclasses.
     */
    protected RewardedVideoAd() {
        super(null, null, null);
        lastLoadTime = 0;
    }

    @Override
    public final void load() {
        // While a request is pending, only the LOADING event is repeated.
        if (this.loading) {
            String.format("reward video is loading, type: %s", this.rewardType);
            if (this.rewardType.equals("free")) {
                AdProvidersController.getInstance().sendEvent(AdEvent.FREE_REWARD_VIDEO_LOADING);
            } else if (this.rewardType.equals("vip")) {
                AdProvidersController.getInstance().sendEvent(AdEvent.VIP_REWARD_VIDEO_LOADING);
            }
            return;
        }

        // a loaded video expires 50 minutes after last loading
        if (System.currentTimeMillis() - 60000 * 50 > this.lastLoadTime) {
            // Same fifty-minute window as the interstitial ad: 60000 * 50 ms is 3,000,000 ms, and
            // a lastLoadTime of 0 always clears the ad.
            this.ad = null;
            this.lastLoadTime = 0;
        }

        if (this.ad != null) {
            String.format("reward video is ready, type: %s", this.rewardType);
            if (this.rewardType.equals("free")) {
                AdProvidersController.getInstance().sendEvent(AdEvent.FREE_REWARD_VIDEO_LOADED);
            } else if (this.rewardType.equals("vip")) {
                AdProvidersController.getInstance().sendEvent(AdEvent.VIP_REWARD_VIDEO_LOADED);
            }
            return;
        }

        if (this.rewardType.equals("free")) {
            AdProvidersController.getInstance().sendEvent(AdEvent.FREE_REWARD_VIDEO_LOADING);
        } else if (this.rewardType.equals("vip")) {
            AdProvidersController.getInstance().sendEvent(AdEvent.VIP_REWARD_VIDEO_LOADING);
        }

        // Marked before the request so repeated calls take the early return above.
        this.loading = true;
        String id = "";

        // Each type selects its own ad unit id.
        if (this.rewardType.equals("free")) {
            id = "ca-app-pub-0000000000000000/2222222222";
        } else if (this.rewardType.equals("vip")) {
            id = "ca-app-pub-0000000000000000/3333333333";
        }

        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(activity, id, adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                String.format("onfailedToLoad: %s, error: %s", rewardType, loadAdError.toString());
                // Failure clears the ad, its timestamp and the whole provider map, so the next
                // load or showOrLoad starts from a new object.
                RewardedVideoAd.this.loading = false;
                RewardedVideoAd.this.ad = null;
                RewardedVideoAd.this.lastLoadTime = 0;

                AdmobProvider.getInstance().videoAds.clear();

                if (RewardedVideoAd.this.rewardType.equals("free")) {
                    AdProvidersController.getInstance().sendEventWithError(
                            AdEvent.FREE_REWARD_VIDEO_LOAD_ERROR,
                            loadAdError.getCode(),
                            loadAdError.getMessage());
                } else if (RewardedVideoAd.this.rewardType.equals("vip")) {
                    AdProvidersController.getInstance().sendEventWithError(
                            AdEvent.VIP_REWARD_VIDEO_LOAD_ERROR,
                            loadAdError.getCode(),
                            loadAdError.getMessage());
                }
            }
        });
    }

    @Override
    public final void show(String rewardType) {
        // The type given to show replaces the stored type and is sent as the verification custom
        // data along with the user id.
        this.rewardType = rewardType;
        ServerSideVerificationOptions verificationOptions = new ServerSideVerificationOptions.Builder()
                .setCustomData(this.rewardType)
                .setUserId(this.userId)
                .build();
        // Requires a loaded ad; show does not check for null itself.
        this.ad.setServerSideVerificationOptions(verificationOptions);

        this.ad.show(activity, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                // Earning the reward uses up the ad: it is cleared along with the whole provider
                // map before the event is sent.
                ad = null;
                lastLoadTime = 0;

                AdmobProvider.getInstance().videoAds.clear();

                if (rewardType.equals("free")) {
                    AdProvidersController.getInstance().sendEvent(AdEvent.FREE_REWARD_AD_EARNED_REWARD);
                } else if (rewardType.equals("vip")) {
                    AdProvidersController.getInstance().sendEvent(AdEvent.VIP_REWARD_AD_EARNED_REWARD);
                }
            }
        });
    }
}
