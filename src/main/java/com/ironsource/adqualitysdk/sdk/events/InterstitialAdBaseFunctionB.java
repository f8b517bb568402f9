/*
 * Passes the InterstitialAdBase at index 0 to SmaatoBridge.wrapInterstitialAdBaseB and returns
 * that call's result; elements after the first are ignored.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.smaato.sdk.interstitial.InterstitialAdBase;

import java.util.List;

final class InterstitialAdBaseFunctionB implements ResolverBase.Function2 {

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        InterstitialAdBase raw = (InterstitialAdBase) list.get(0);

        return SmaatoBridge.wrapInterstitialAdBaseB(raw);
    }
}
