/*
 * Takes a RewardedAdEventListenerNotifications and a rewarded EventListener from the argument
 * list, passes both to SmaatoBridge.bindRewardedEventListener, and returns null.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;

import java.util.List;

final class RewardedEventListenerBinding implements ResolverBase.Function2 {

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        final RewardedAdEventListenerNotifications rawInterface = (RewardedAdEventListenerNotifications) list.get(0);
        // EventListener here is the rewarded package's type, so a listener of another ad format's
        // EventListener type fails this cast.
        final EventListener rawListener = (EventListener) list.get(1);


        SmaatoBridge.bindRewardedEventListener(rawInterface, rawListener);

        return null;
    }
}
