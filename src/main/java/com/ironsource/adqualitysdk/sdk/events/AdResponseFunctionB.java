/*
 * Casts the first argument to AdResponse and returns the result of SmaatoBridge.wrapAdResponseB
 * for it; the call context is not used.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.smaato.sdk.core.mvvm.model.AdResponse;

import java.util.List;

final class AdResponseFunctionB implements ResolverBase.Function2 {

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        AdResponse raw = (AdResponse) list.get(0);

        return SmaatoBridge.wrapAdResponseB(raw);
    }
}
