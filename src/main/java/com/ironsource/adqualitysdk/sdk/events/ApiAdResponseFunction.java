/*
 * Casts the first argument to ApiAdResponse and returns what SmaatoBridge.wrapApiAdResponse gives
 * back for it, ignoring later elements.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.smaato.sdk.core.api.ApiAdResponse;

import java.util.List;

final class ApiAdResponseFunction implements ResolverBase.Function2 {

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        ApiAdResponse raw = (ApiAdResponse) list.get(0);

        return SmaatoBridge.wrapApiAdResponse(raw);
    }
}
