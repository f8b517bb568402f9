/*
 * Passes the first list element, cast to Wrapper, to AdConverter.getWrapperTracking and returns
 * its result.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.models.vast.Wrapper;

final class AdConverter$30 implements ResolverBase.Function2 {
    @Override
    public final Object invoke(List<Object> args, CallContext context) {
        return AdConverter.getWrapperTracking((Wrapper) args.get(0));
    }
}
