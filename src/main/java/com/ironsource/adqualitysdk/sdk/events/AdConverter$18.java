/*
 * Passes the first list element, cast to AdParams, to AdConverter.getAdParamsSkip and returns its
 * result.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.response.AdParams;

final class AdConverter$18 implements ResolverBase.Function2 {
    @Override
    public final Object invoke(List<Object> args, CallContext context) {
        return AdConverter.getAdParamsSkip((AdParams) args.get(0));
    }
}
