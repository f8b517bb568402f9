/*
 * Casts the first argument to InterstitialAdBase and returns
 * SmaatoBridge.wrapInterstitialAdBaseC's result; a null element passes the cast unchanged.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.smaato.sdk.interstitial.InterstitialAdBase;

import java.util.List;

final class InterstitialAdBaseFunctionC implements ResolverBase.Function2 {

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        InterstitialAdBase raw = (InterstitialAdBase) list.get(0);

        return SmaatoBridge.wrapInterstitialAdBaseC(raw);
    }
}
