/*
 * Passes a VideoAd, the first argument, and a VideoAdListener, the second, to
 * AdConverter.setVideoAdListener.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.VideoAd;
import net.pubnative.lite.sdk.vpaid.VideoAdListener;

final class AdConverter$25 implements ResolverBase.Function2 {
    @Override
    public final Object invoke(List<Object> args, CallContext context) {
        AdConverter.setVideoAdListener((VideoAd) args.get(0), (VideoAdListener) args.get(1));
        // The resolver gets null, since this call produces no value.
        return null;
    }
}
