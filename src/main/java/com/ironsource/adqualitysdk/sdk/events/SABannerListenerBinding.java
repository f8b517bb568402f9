/*
 * Takes an SABannerAd and an SAInterface from the argument list, passes both to
 * SuperAwesomeBridge.bindBannerListener, and returns null.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

import tv.superawesome.sdk.publisher.SABannerAd;
import tv.superawesome.sdk.publisher.SAInterface;

final class SABannerListenerBinding implements ResolverBase.Function2 {

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        // Order is fixed: banner at index 0, interface at index 1, or the cast throws
        // ClassCastException.
        SABannerAd saBannerAd = (SABannerAd) list.get(0);
        SAInterface saInterface = (SAInterface) list.get(1);

        SuperAwesomeBridge.bindBannerListener(saBannerAd, saInterface);

        return null;
    }
}
