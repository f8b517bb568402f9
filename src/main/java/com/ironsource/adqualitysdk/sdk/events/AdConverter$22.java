/*
 * Passes the first list element, cast to VastAdSource, to AdConverter.getVastSourceUrl and returns
 * its result unchanged.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.models.vast.VastAdSource;

final class AdConverter$22 implements ResolverBase.Function2 {
    @Override
    public final Object invoke(List<Object> args, CallContext context) {
        return AdConverter.getVastSourceUrl((VastAdSource) args.get(0));
    }
}
