/*
 * Passes the first argument, cast to VideoAd, to AdConverter.getVideoAdId and returns its result.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.VideoAd;

final class AdConverter$12 implements ResolverBase.Function2 {
    @Override
    public final Object invoke(List<Object> args, CallContext context) {
        return AdConverter.getVideoAdId((VideoAd) args.get(0));
    }
}
