/*
 * Casts the first argument to InterstitialAdBase and returns what
 * SmaatoBridge.wrapInterstitialAdBase gives back for it; the call context is not read.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.smaato.sdk.interstitial.InterstitialAdBase;

import java.util.List;

final class InterstitialAdBaseFunction implements ResolverBase.Function2 {

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        InterstitialAdBase raw = (InterstitialAdBase) list.get(0);

        return SmaatoBridge.wrapInterstitialAdBase(raw);
    }
}
