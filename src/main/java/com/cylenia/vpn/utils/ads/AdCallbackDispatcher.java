/*
 * Turns a kind number into one callback call on the object passed to accept, so Optional.ifPresent
 * fires a listener method only when the listener is non-null. Kinds 0 to 3 cast the object to
 * AdResultEventListener and call dismissed, displayed, error and loaded. Kinds 4 to 7 and any
 * other value cast it to AdsEventListenerCallback and call load-succeeded, event, closed, failed
 * and app-info-updated. Callers must pair each kind with the matching listener type, or the cast
 * throws ClassCastException.
 */
package com.cylenia.vpn.utils.ads;


import java.util.function.Consumer;

public final class AdCallbackDispatcher implements Consumer {
    public final int kind;

    public AdCallbackDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Every kind returns the default Consumer composition, so andThen runs this dispatch first and
     * then the given consumer.
     */
    public final Consumer andThen(Consumer consumer) {
        switch (this.kind) {
            case 0:
                return Consumer.super.andThen(consumer);
            case 1:
                return Consumer.super.andThen(consumer);
            case 2:
                return Consumer.super.andThen(consumer);
            case 3:
                return Consumer.super.andThen(consumer);
            case 4:
                return Consumer.super.andThen(consumer);
            case 5:
                return Consumer.super.andThen(consumer);
            case 6:
                return Consumer.super.andThen(consumer);
            case 7:
                return Consumer.super.andThen(consumer);
            default:
                return Consumer.super.andThen(consumer);
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((AdResultEventListener) obj).onAdDismissed();
                return;
            case 1:
                ((AdResultEventListener) obj).onAdDisplayed();
                return;
            case 2:
                ((AdResultEventListener) obj).onAdError();
                return;
            case 3:
                ((AdResultEventListener) obj).onAdLoaded();
                return;
            case 4:
                ((AdsEventListenerCallback) obj).onAdLoadSucceeded();
                return;
            case 5:
                ((AdsEventListenerCallback) obj).onAdEvent();
                return;
            case 6:
                ((AdsEventListenerCallback) obj).onAdClosed();
                return;
            case 7:
                ((AdsEventListenerCallback) obj).onAdFailed();
                return;
            default:
                ((AdsEventListenerCallback) obj).onAppInfoUpdated();
                return;
        }
    }
}
