/*
 * Casts the first argument to BannerView and returns the result of SmaatoBridge.wrapBannerView for
 * it; later elements are ignored.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.smaato.sdk.banner.widget.BannerView;

import java.util.List;

final class BannerViewFunction implements ResolverBase.Function2 {

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        BannerView raw = (BannerView) list.get(0);

        return SmaatoBridge.wrapBannerView(raw);
    }
}
