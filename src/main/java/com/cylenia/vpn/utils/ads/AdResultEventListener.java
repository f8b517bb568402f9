/*
 * Receives ad results that AdsLoader relays through AdCallbackDispatcher kinds 0 to 3.
 */
package com.cylenia.vpn.utils.ads;

public interface AdResultEventListener {
    void onAdDismissed();

    void onAdDisplayed();

    void onAdError();

    void onAdLoaded();
}
