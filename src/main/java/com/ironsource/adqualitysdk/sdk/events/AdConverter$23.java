/*
 * Passes the first list element, cast to Companion, to AdConverter.getCompanionId and returns its
 * result.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.models.vast.Companion;

final class AdConverter$23 implements ResolverBase.Function2 {
    @Override
    public final Object invoke(List<Object> args, CallContext context) {
        return AdConverter.getCompanionId((Companion) args.get(0));
    }
}
