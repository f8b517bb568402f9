/*
 * Passes the first argument, cast to Ad, to AdConverter.getAdType and returns its result.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

import net.pubnative.lite.sdk.models.Ad;

final class AdConverter$37 implements ResolverBase.Function2 {
    @Override
    public final Object invoke(List<Object> args, CallContext context) {
        return AdConverter.getAdType((Ad) args.get(0));
    }
}
