/*
 * Passes the first argument, cast to AdData, to AdConverter.getAdDataTitle and returns its result.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

import net.pubnative.lite.sdk.models.AdData;

final class AdConverter$3 implements ResolverBase.Function2 {
    @Override
    public final Object invoke(List<Object> args, CallContext context) {
        return AdConverter.getAdDataTitle((AdData) args.get(0));
    }
}
