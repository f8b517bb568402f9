/*
 * Passes the first list element, cast to StaticResource, to AdConverter.getStaticResourceUrl and
 * returns its result unchanged.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.models.vast.StaticResource;

final class AdConverter$27 implements ResolverBase.Function2 {
    @Override
    public final Object invoke(List<Object> args, CallContext context) {
        return AdConverter.getStaticResourceUrl((StaticResource) args.get(0));
    }
}
