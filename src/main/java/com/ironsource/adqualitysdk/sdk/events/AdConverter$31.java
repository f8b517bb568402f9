/*
 * Passes the first list element, cast to CreativeParams, to AdConverter.getCreativeParamsId and
 * returns its result unchanged.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.models.vpaid.CreativeParams;

final class AdConverter$31 implements ResolverBase.Function2 {
    @Override
    public final Object invoke(List<Object> args, CallContext context) {
        return AdConverter.getCreativeParamsId((CreativeParams) args.get(0));
    }
}
