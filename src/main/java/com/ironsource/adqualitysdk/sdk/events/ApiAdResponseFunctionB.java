/*
 * Passes the ApiAdResponse at index 0 to SmaatoBridge.wrapApiAdResponseB and returns that result;
 * the call context is not used.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.smaato.sdk.core.api.ApiAdResponse;

import java.util.List;

final class ApiAdResponseFunctionB implements ResolverBase.Function2 {

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        ApiAdResponse raw = (ApiAdResponse) list.get(0);

        return SmaatoBridge.wrapApiAdResponseB(raw);
    }
}
