/*
 * Passes the first list element, cast to VideoClicks, to AdConverter.getVideoClicksTracking and
 * returns its result unchanged.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.models.vast.VideoClicks;

final class AdConverter$19 implements ResolverBase.Function2 {
    @Override
    public final Object invoke(List<Object> args, CallContext context) {
        return AdConverter.getVideoClicksTracking((VideoClicks) args.get(0));
    }
}
