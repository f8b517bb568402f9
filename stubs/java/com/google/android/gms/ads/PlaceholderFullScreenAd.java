// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not served:
// only the members the app calls. It loads and shows a plain placeholder ad and reports its events.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions;

/**
 * The placeholder behind both rewarded ad kinds: showing it reports shown, impression, the
 * reward and the dismissal, in that order, on the main thread.
 */
public abstract class PlaceholderFullScreenAd {
    private FullScreenContentCallback callback;
    private ServerSideVerificationOptions verificationOptions;
    private boolean shown;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.verificationOptions = options;
    }

    public void show(Activity activity, final OnUserEarnedRewardListener rewardListener) {
        final FullScreenContentCallback cb = callback;
        if (shown) {
            if (cb != null) cb.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads"));
            return;
        }
        shown = true;
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (cb != null) {
                cb.onAdShowedFullScreenContent();
                cb.onAdImpression();
            }
            if (rewardListener != null) rewardListener.onUserEarnedReward(new RewardItem());
            if (cb != null) cb.onAdDismissedFullScreenContent();
        });
    }

    /** Loads a placeholder: a non-empty ad unit id gives an ad, an empty one a load error. */
    protected static <T> void deliver(String adUnitId, final T ad, final AdLoadCallback<T> callback) {
        final boolean ok = adUnitId != null && !adUnitId.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) return;
            if (ok) callback.onAdLoaded(ad);
            else callback.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit id", "com.google.android.gms.ads"));
        });
    }
}
