/*
 * Passes the AdPresenter at index 0 to SmaatoBridge.wrapAdPresenterC and returns its result; any
 * further list elements are ignored.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.smaato.sdk.core.ad.AdPresenter;

import java.util.List;

final class AdPresenterFunctionC implements ResolverBase.Function2 {

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        AdPresenter raw = (AdPresenter) list.get(0);

        return SmaatoBridge.wrapAdPresenterC(raw);
    }
}
