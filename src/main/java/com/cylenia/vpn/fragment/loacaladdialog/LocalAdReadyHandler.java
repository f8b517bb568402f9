/*
 * Receives the local ad chosen by AdsLoader and starts it in the dialog's LocalAdView as an image
 * or a video, depending on the ad's type string.
 */
package com.cylenia.vpn.fragment.loacaladdialog;

import androidx.annotation.NonNull;

import com.cylenia.vpn.items.LocalAd;
import com.cylenia.vpn.utils.AppLogger;
import com.cylenia.vpn.utils.ads.AdsLoader;
import com.cylenia.vpn.views.localadview.LocalAdView;

public final class LocalAdReadyHandler implements AdsLoader.LocalAdReadyListener {
    public final LocalAdDialogFragment fragment;

    public LocalAdReadyHandler(@NonNull LocalAdDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLocalAdReady(LocalAd localAd) {
        // Only the first callback is handled; isAdLoaded is set even when the ad is null, so a
        // null delivery also blocks later ones.
        if (fragment.isAdLoaded) {
            AppLogger.logMessage("onAdReadyEvent: add already loaded");
        } else {
            fragment.isAdLoaded = true;
            if (localAd != null) {
                fragment.adUrl = localAd.link;
                // A type other than image or video stores the link but shows nothing.
                switch (localAd.type) {
                    case "image":
                        // skip is multiplied by 1000, so a skip of 5 passes 5000 as the image's
                        // display time.
                        long adTime = localAd.skip * 1000L;
                        LocalAdView adView1 = fragment.localAdView;
                        adView1.showImageAd(adTime, localAd.source, localAd.backgroundColor);
                        break;
                    case "video":
                        long skip = localAd.skip * 1000L;
                        fragment.localAdView.playVideoAd(localAd.source, skip, fragment.adQueueTime);
                        break;
                }
            }
        }
    }
}
