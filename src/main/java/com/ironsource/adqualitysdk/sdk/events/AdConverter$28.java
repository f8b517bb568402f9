/*
 * Passes the first list element, cast to Wrapper, to AdConverter.getWrapperUrl and returns its
 * result.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.models.vast.Wrapper;

final class AdConverter$28 implements ResolverBase.Function2 {
    @Override
    public final Object invoke(List<Object> args, CallContext context) {
        return AdConverter.getWrapperUrl((Wrapper) args.get(0));
    }
}
