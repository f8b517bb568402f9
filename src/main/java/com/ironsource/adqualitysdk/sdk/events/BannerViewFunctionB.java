/*
 * Passes the BannerView at index 0 to SmaatoBridge.wrapBannerViewB and returns that result; any
 * other element type throws ClassCastException.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.smaato.sdk.banner.widget.BannerView;

import java.util.List;

final class BannerViewFunctionB implements ResolverBase.Function2 {

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        BannerView raw = (BannerView) list.get(0);

        return SmaatoBridge.wrapBannerViewB(raw);
    }
}
