/*
 * Passes the AdPresenter at index 0 of the argument list to SmaatoBridge.wrapAdPresenterB and
 * returns that call's result unchanged.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.smaato.sdk.core.ad.AdPresenter;

import java.util.List;

final class AdPresenterFunctionB implements ResolverBase.Function2 {

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        AdPresenter raw = (AdPresenter) list.get(0);

        return SmaatoBridge.wrapAdPresenterB(raw);
    }
}
