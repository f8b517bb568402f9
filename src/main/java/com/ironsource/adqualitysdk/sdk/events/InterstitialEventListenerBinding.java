/*
 * Takes an interstitial EventListenerNotificationsInterface and an interstitial EventListener from
 * the argument list, passes both to SmaatoBridge.bindInterstitialEventListener, and returns null.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotificationsInterface;

import java.util.List;

final class InterstitialEventListenerBinding implements ResolverBase.Function2 {

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        // EventListener here is the interstitial package's type, so a listener of another ad
        // format's EventListener type fails this cast.
        final EventListenerNotificationsInterface rawInterface = (EventListenerNotificationsInterface) list.get(0);
        final EventListener rawListener = (EventListener) list.get(1);


        SmaatoBridge.bindInterstitialEventListener(rawInterface, rawListener);

        return null;
    }
}
