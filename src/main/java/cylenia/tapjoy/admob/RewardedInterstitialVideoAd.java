/*
 * Loads and shows one AdMob rewarded interstitial ad and reports each stage as an AdEvent for the
 * "free" or "vip" type. load reports LOADING while a request is pending and reuses a loaded ad
 * younger than fifty minutes. Otherwise it starts a request whose callback stores the ad, attaches
 * fullScreenCallback and broadcasts the result with the load time. show attaches server-side
 * verification data and shows the ad; reward, dismissal, show failure and load failure all call
 * reset, which drops the ad and empties the provider's map so the next request builds a new
 * object. Types other than "free" and "vip" send no events.
 */
package cylenia.tapjoy.admob;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import java.util.Objects;

import cylenia.tapjoy.AdEvent;
import cylenia.tapjoy.AdLoadingTimer;
import cylenia.tapjoy.AdProvidersController;

public class RewardedInterstitialVideoAd extends AdmobVideoAd<RewardedInterstitialAd> {
    /**
     * Zero means no loaded ad; it is set when a load succeeds and cleared by reset and by expiry.
     */
    public long lastLoadTime = 0;
    /**
     * Timed from the start of a request to its success or failure; the result goes out as the
     * adLoadTime extra.
     */
    public final AdLoadingTimer loadingTimer = new AdLoadingTimer();

    public RewardedInterstitialVideoAd(Activity activity, String rewardType, String userId) {
        super(activity, rewardType, userId);
    }

    @Override
    public final void load() {
        // A second call during a pending request only repeats the LOADING event and sends no new
        // request.
        if (this.loading) {
            String.format("reward interstitial video is loading, type: %s", this.rewardType);
            if (this.rewardType.equals("free")) {
                AdProvidersController.getInstance().sendEvent(AdEvent.FREE_REWARD_VIDEO_LOADING);
            } else if (this.rewardType.equals("vip")) {
                AdProvidersController.getInstance().sendEvent(AdEvent.VIP_REWARD_VIDEO_LOADING);
            }
            return;
        }

        // reward_interstitial video will be expired if
        // 50 minutes passed after last loading
        if (System.currentTimeMillis() - 60000 * 50 > lastLoadTime) {
            // 60000 * 50 is 3,000,000 ms. With lastLoadTime at 0, as in a new object, the test is
            // true for any current clock, so ad is cleared before the check below; an ad loaded at
            // 1,000,000,000 ms is kept until the clock passes 1,003,000,000.
            this.ad = null;
            this.lastLoadTime = 0;
        }

        // A still-fresh ad is reported as LOADED again without a new request.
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

        // The timer is restarted here, just before the request, and stopped in either load
        // callback.
        this.loadingTimer.startTime = System.currentTimeMillis();
        this.loadingTimer.stopTime = 0L;

        // Set before the request so a call to load before the callback arrives takes the early
        // return above.
        this.loading = true;
        String id = "ca-app-pub-0000000000000000/1111111111";

        AdRequest adRequest = new AdRequest.Builder().build();

        RewardedInterstitialAd.load(activity, id, adRequest, new RewardedInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
                // The ad is held for show and for the 50-minute expiry check in load, and reports
                // its screen events through fullScreenCallback.
                loading = false;
                loadingTimer.stopTime = System.currentTimeMillis();
                ad = rewardedInterstitialAd;
                lastLoadTime = System.currentTimeMillis();
                ad.setFullScreenContentCallback(fullScreenCallback);

                // broadcastEvent adds the load time as an extra only when it is positive.
                if (rewardType.equals("free")) {
                    AdProvidersController.getInstance().broadcastEvent(
                            AdEvent.FREE_REWARD_VIDEO_LOADED, 0, "", loadingTimer.getLoadTime());
                } else if (rewardType.equals("vip")) {
                    AdProvidersController.getInstance().broadcastEvent(
                            AdEvent.VIP_REWARD_VIDEO_LOADED, 0, "", loadingTimer.getLoadTime());
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                String.format("onfailedToLoad: %s, error: %s", rewardType, loadAdError.toString());
                loading = false;

                loadingTimer.stopTime = System.currentTimeMillis();
                // reset empties the provider's map, so this object is dropped and the next
                // showOrLoad or load creates a new one.
                reset();

                if (rewardType.equals("free")) {
                    AdProvidersController.getInstance().broadcastEvent(
                            AdEvent.FREE_REWARD_VIDEO_LOAD_ERROR,
                            loadAdError.getCode(),
                            loadAdError.getMessage(),
                            loadingTimer.getLoadTime());
                } else if (rewardType.equals("vip")) {
                    AdProvidersController.getInstance().broadcastEvent(
                            AdEvent.VIP_REWARD_VIDEO_LOAD_ERROR,
                            loadAdError.getCode(),
                            loadAdError.getMessage(),
                            loadingTimer.getLoadTime());
                }
            }
        });
    }

    @Override
    public final void show(String rewardType) {
        // The type passed to show replaces the stored one, so the reward and screen events that
        // follow report under this type.
        this.rewardType = rewardType;
        ServerSideVerificationOptions verificationOptions = new ServerSideVerificationOptions.Builder()
                .setCustomData(this.rewardType)
                .setUserId(this.userId)
                .build();

        // ad must not be null here; the provider's showOrLoad only calls show after checking that
        // a loaded ad exists.
        this.ad.setServerSideVerificationOptions(verificationOptions);

        this.ad.show(activity, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                // Clearing before the event means a new ad must be loaded before the next show.
                reset();
                if (rewardType.equals("free")) {
                    AdProvidersController.getInstance().sendEvent(AdEvent.FREE_REWARD_AD_EARNED_REWARD);
                } else if (rewardType.equals("vip")) {
                    AdProvidersController.getInstance().sendEvent(AdEvent.VIP_REWARD_AD_EARNED_REWARD);
                }
            }
        });
    }

    // SHOW
    public final FullScreenContentCallback fullScreenCallback = new FullScreenContentCallback() {

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            if (rewardType.equals("free")) {
                AdProvidersController.getInstance().sendEvent(AdEvent.FREE_REWARD_AD_CLICKED);
            } else if (rewardType.equals("vip")) {
                AdProvidersController.getInstance().sendEvent(AdEvent.VIP_REWARD_AD_CLICKED);
            }
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent();
            // Dismissal also clears the ad and the provider's map, covering the case where the
            // user closes the ad without earning the reward.
            reset();
            if (rewardType.equals("free")) {
                AdProvidersController.getInstance().sendEvent(AdEvent.FREE_REWARD_AD_DISMISSED);
            } else if (rewardType.equals("vip")) {
                AdProvidersController.getInstance().sendEvent(AdEvent.VIP_REWARD_AD_DISMISSED);
            }
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            super.onAdFailedToShowFullScreenContent(adError);
            adError.getDomain();
            adError.getMessage();
            Objects.toString(adError.getCause());
            adError.getCode();
            // A failed show discards the ad as well, so the next attempt starts a fresh load.
            reset();
            if (rewardType.equals("free")) {
                AdProvidersController.getInstance().sendEventWithError(
                        AdEvent.FREE_REWARD_AD_SHOW_ERROR,
                        adError.getCode(),
                        adError.getMessage());
            } else if (rewardType.equals("vip")) {
                AdProvidersController.getInstance().sendEventWithError(
                        AdEvent.VIP_REWARD_AD_SHOW_ERROR,
                        adError.getCode(),
                        adError.getMessage());
            }
        }

        @Override
        public void onAdImpression() {
            super.onAdImpression();
            if (rewardType.equals("free")) {
                AdProvidersController.getInstance().sendEvent(AdEvent.FREE_REWARD_AD_IMPRESSION);
            } else if (rewardType.equals("vip")) {
                AdProvidersController.getInstance().sendEvent(AdEvent.VIP_REWARD_AD_IMPRESSION);
            }
        }

        @Override
        public void onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent();
            if (rewardType.equals("free")) {
                AdProvidersController.getInstance().sendEvent(AdEvent.FREE_REWARD_AD_SHOWED_FULL_SCREEN);
            } else if (rewardType.equals("vip")) {
                AdProvidersController.getInstance().sendEvent(AdEvent.VIP_REWARD_AD_SHOWED_FULL_SCREEN);
            }
        }
    };

    /**
     * Clears the whole provider map, not just this type's entry, through the provider singleton;
     * the object itself keeps its loading flag.
     */
    public final void reset() {
        this.ad = null;
        this.lastLoadTime = 0;

        AdmobProvider.getInstance().videoAds.clear();
    }
}
