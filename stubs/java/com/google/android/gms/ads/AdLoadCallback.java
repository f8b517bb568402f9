// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not served:
// only the members the app calls. It loads and shows a plain placeholder ad and reports its events.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
