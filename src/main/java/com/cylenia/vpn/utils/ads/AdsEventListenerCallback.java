/*
 * Receives callbacks from AdsEventListener, dispatched through AdCallbackDispatcher kinds 4 and
 * above.
 */
package com.cylenia.vpn.utils.ads;

public interface AdsEventListenerCallback {
    void onAdClosed();

    void onAdEvent();

    void onAdFailed();

    void onAdLoadSucceeded();

    void onAppInfoUpdated();
}
