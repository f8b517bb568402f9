// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not served:
// only the members the app calls. It loads and shows a plain placeholder ad and reports its events.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
