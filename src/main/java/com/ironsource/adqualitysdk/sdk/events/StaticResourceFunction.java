/*
 * Casts the first argument to StaticResource and returns what SmaatoBridge.wrapStaticResource
 * gives back for it; the call context is not read.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.smaato.sdk.video.vast.model.StaticResource;

import java.util.List;

final class StaticResourceFunction implements ResolverBase.Function2 {

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        StaticResource raw = (StaticResource) list.get(0);

        return SmaatoBridge.wrapStaticResource(raw);
    }
}
