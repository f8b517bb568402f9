/*
 * Passes the first list element, cast to Creative, to AdConverter.getCreativeId and returns its
 * result.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.models.vast.Creative;

final class AdConverter$21 implements ResolverBase.Function2 {
    @Override
    public final Object invoke(List<Object> args, CallContext context) {
        return AdConverter.getCreativeId((Creative) args.get(0));
    }
}
