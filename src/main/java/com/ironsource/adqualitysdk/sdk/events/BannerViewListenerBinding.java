/*
 * Takes a BannerView and its BannerView.EventListener from the argument list, passes both to
 * SmaatoBridge.bindBannerEventListener, and returns null.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.smaato.sdk.banner.widget.BannerView;

import java.util.List;

final class BannerViewListenerBinding implements ResolverBase.Function2 {

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        // Index 0 must be the view and index 1 the listener; swapping them makes the cast throw
        // ClassCastException.
        final BannerView bannerView = (BannerView) list.get(0);
        final BannerView.EventListener realListener = (BannerView.EventListener) list.get(1);


        SmaatoBridge.bindBannerEventListener(bannerView, realListener);

        return null;
    }
}
