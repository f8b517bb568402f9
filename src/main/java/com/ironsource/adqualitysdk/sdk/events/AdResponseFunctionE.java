/*
 * Passes the AdResponse at index 0 to SmaatoBridge.wrapAdResponseE and returns the result; a null
 * element passes the cast unchanged.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.smaato.sdk.core.mvvm.model.AdResponse;

import java.util.List;

final class AdResponseFunctionE implements ResolverBase.Function2 {

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        AdResponse raw = (AdResponse) list.get(0);

        return SmaatoBridge.wrapAdResponseE(raw);
    }
}
